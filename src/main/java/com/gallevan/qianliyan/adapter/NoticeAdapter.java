/*
 * Feeds notice entries to a NoticeView. getCount and getItem expose the entries, getView inflates
 * a new item_notice view, and setItem fills such a view from one entry. setItem looks up ids that
 * exist in the view from getView, so the two are called in that order.
 */
package com.gallevan.qianliyan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.modle.NoticeEntity;
import com.gallevan.qianliyan.view.NoticeView;

import java.util.List;

import org.xutils.x;

public class NoticeAdapter {

    private List<NoticeEntity.Result> mDatas;

    public NoticeAdapter(final List<NoticeEntity.Result> datas) {
        // Null or empty input fails at construction with a RuntimeException, so a new adapter
        // holds at least one entry.
        mDatas = datas;
        if (mDatas == null || mDatas.isEmpty()) {
            throw new RuntimeException("nothing to show");
        }
    }

    public int getCount() {
        return mDatas.size();
    }

    public NoticeEntity.Result getItem(final int position) {
        return mDatas.get(position);
    }

    public View getView(final NoticeView container) {
        // No parent is passed, so each call creates a new view that is not attached to anything.
        return LayoutInflater.from(container.getContext()).inflate(R.layout.item_notice, null);
    }

    public void setItem(final View view, final NoticeEntity.Result data) {
        TextView head = (TextView) view.findViewById(R.id.tv_notice_head);
        TextView contont = (TextView) view.findViewById(R.id.tv_notice_content);
        TextView time = (TextView) view.findViewById(R.id.tv_notice_time);
        ImageView avatar = (ImageView) view.findViewById(R.id.iv_notice_head);

        // The avatar path is the entry's new_user_account appended to the upload path on the
        // backend host.
        x.image().bind(avatar, "http://app-backend.example/Public/Uploads/" + data.getNew_user_account());

        time.setText(data.getTime());
        // The content line is fixed text wrapped around the customer name and the money amount in
        // yuan.
        contont.setText("通过下载" + data.getCustomer_name() + "获得" + data.getNew_upload_money() + "元");
        head.setText(data.getNickname());
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView tag = (TextView) view.findViewById(R.id.tag);
    }

}
