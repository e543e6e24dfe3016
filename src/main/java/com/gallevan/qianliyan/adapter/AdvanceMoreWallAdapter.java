/*
 * Shows walls as rows of address and area. It uses the same item_lv_advertise_case_wall row as
 * AdvertiseCaseWallListViewAdapter but fills only those two texts.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.modle.AdvanceMoreWall;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

/**
 * 描述：
 * 广告数据列表的adapter
 */
public class AdvanceMoreWallAdapter extends BaseAdapter {
    private Context context;

    /**
     * Held as passed; a null list makes getCount throw.
     */
    private List<AdvanceMoreWall> wallInfoList;
    private LayoutInflater inflater;

    public AdvanceMoreWallAdapter(Context context, List<AdvanceMoreWall> wallInfoList) {
        this.context = context;
        this.wallInfoList = wallInfoList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return wallInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index, not the wall.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_lv_advertise_case_wall, parent, false);
        }
        TextView tvAddress=ViewHolder.get(convertView,R.id.tv_address);
        TextView tvForests=ViewHolder.get(convertView,R.id.tv_forests);
        AdvanceMoreWall wall=wallInfoList.get(position);
        tvAddress.setText(wall.getWall_address());
        // The area gets a ㎡ suffix, so "12.5" becomes 12.5㎡; unlike the wall list adapter, no 媒体面积
        // label is put in front.
        tvForests.setText(wall.getWall_forests()+"㎡");
        return convertView;
    }
}
