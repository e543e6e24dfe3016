/*
 * Binds the wall entries of an ad detail to rows showing a photo, the address, the wall number and
 * a date. It uses the list passed to the constructor directly and reuses recycled row views,
 * writing every field on each bind so no old content stays.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.modle.AdsDeteilModle;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

import org.xutils.x;

public class AdsDetailListAdapter extends BaseAdapter {

    /**
     * Must not be null, because getCount and getView read it without a check.
     */
    private List<AdsDeteilModle.Wall> list;
    private Context  context;

    public AdsDetailListAdapter(List<AdsDeteilModle.Wall> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView ==null){
            convertView = View.inflate(context, R.layout.ads_detail_list_item, null);
        }
        ImageView iv_ads_detail = ViewHolder.get(convertView,R.id.iv_ads_detail);
        TextView tvCaseAddress = ViewHolder.get(convertView,R.id.tv_case_address);
        TextView tvCaseNum = ViewHolder.get(convertView,R.id.tv_case_num);
        TextView tvCaseEndTime = ViewHolder.get(convertView,R.id.tv_case_end_time);
        // The wall's attach file name is appended to a fixed uploads prefix, and xUtils loads the
        // image asynchronously into the row's image view.
        x.image().bind(iv_ads_detail, "http://app-server.example/Public/Uploads/" + list.get(position).getWall_attach_file());
        tvCaseAddress.setText(list.get(position).getWall_address());
        tvCaseNum.setText(list.get(position).getWall_number());
        // The view named for the end time is filled with the wall's add time.
        tvCaseEndTime.setText(list.get(position).getWall_add_time());
        return convertView;
    }
}
