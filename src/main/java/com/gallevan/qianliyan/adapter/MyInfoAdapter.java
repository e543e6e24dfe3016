/*
 * Lists messages with a creation time, a time and the content, and shows one of two indicator
 * views depending on the read flag. Rows come from layout_myinfoitem_new and are reused when the
 * list view supplies one.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.modle.MyInfo;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

public class MyInfoAdapter extends BaseAdapter {
    private List<MyInfo> myInfoList;
    private LayoutInflater inflater;
    private Context context;

    public MyInfoAdapter(Context context, List<MyInfo> myInfoList) {
        this.context = context;
        this.myInfoList = myInfoList;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return myInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the MyInfo object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_myinfoitem_new, parent, false);
        }

        TextView tv_infoTime = ViewHolder.get(convertView, R.id.tv_infoTime);
        TextView tv_time = ViewHolder.get(convertView, R.id.tv_time);
        TextView tv_content = ViewHolder.get(convertView, R.id.tv_content);
        TextView iv_status = ViewHolder.get(convertView, R.id.iv_status);
        TextView txt_info_weiDu = ViewHolder.get(convertView, R.id.txt_info_weiDu);

        MyInfo myInfo = myInfoList.get(position);

        // An is_read of exactly "1" shows txt_info_weiDu and hides iv_status, and any other value,
        // null included, does the reverse. Both branches set both views, so a recycled row never
        // keeps the previous row's indicator.
        if ("1".equals(myInfo.getIs_read())) {
            txt_info_weiDu.setVisibility(View.VISIBLE);
            iv_status.setVisibility(View.GONE);
        } else {
            iv_status.setVisibility(View.VISIBLE);
            txt_info_weiDu.setVisibility(View.GONE);

        }
        myInfo.getIs_read();

        // getCreate_time1 and getTime fill two separate time fields; neither is formatted here.
        tv_infoTime.setText(myInfo.getCreate_time1());
        tv_time.setText(myInfo.getTime());
        tv_content.setText(myInfo.getContents());

        return convertView;
    }
}
