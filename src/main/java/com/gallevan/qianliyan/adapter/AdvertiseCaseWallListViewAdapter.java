/*
 * Lists the walls of a secondary ad case, each row with an address, the media area and a select
 * button that opens AdsListActivity for that wall. A tag of 1 limits the list to at most two rows
 * as a short preview, and any other tag shows every wall. A click puts the wall id and build order
 * id in a Bundle and passes it, with AdsListActivity, to overlay from BaseMyAdapter.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.activity.AdsListActivity;
import com.gallevan.qianliyan.base.BaseMyAdapter;
import com.gallevan.qianliyan.modle.AdsSecondaryCaseDetail;
import com.gallevan.qianliyan.modle.AdvanceBuildPic;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

/**
 * 描述：
 * 广告数据列表的adapter
 */
public class AdvertiseCaseWallListViewAdapter extends BaseMyAdapter {

    private LayoutInflater inflater;

    private List<AdsSecondaryCaseDetail.WallInfo> wallInfoList;
    private List<AdvanceBuildPic> imageList;


    /**
     * 为1时最多显示两条
     */
    private int tag;

    public AdvertiseCaseWallListViewAdapter(Context context, List<AdsSecondaryCaseDetail.WallInfo> wallInfoList,
                                            int tag) {
        super(context);
        this.wallInfoList = wallInfoList;
        this.tag = tag;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        // With tag 1, 5 walls give 2 rows, 1 wall gives 1 and none gives 0, so getView only sees
        // positions below that count.
        if (tag == 1) {
            if (wallInfoList.size() > 1) {
                return 2;
            } else {
                return wallInfoList.size();
            }
        } else {
            return wallInfoList.size();
        }
    }

    @Override
    public Object getItem(int position) {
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
        TextView tvAddress = ViewHolder.get(convertView, R.id.tv_address);
        TextView tvForests = ViewHolder.get(convertView, R.id.tv_forests);
        TextView tvSelect = ViewHolder.get(convertView, R.id.tv_select);
        final AdsSecondaryCaseDetail.WallInfo wallInfo = wallInfoList.get(position);
        tvAddress.setText(wallInfo.getWall_address());
        tvForests.setText("媒体面积：" + wallInfo.getWall_forests() + "㎡");


        // A new listener is set on each bind, so a recycled row's button always refers to the wall
        // it now shows; wallInfo is final so the anonymous class can capture it.
        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The two values go under the keys wall_detail_id and build_order_id.
                bundle.putString("wall_detail_id", wallInfo.getId());
                bundle.putString("build_order_id", wallInfo.getBuild_order_id());
                overlay(AdsListActivity.class, bundle);
            }
        });


        return convertView;
    }
}
