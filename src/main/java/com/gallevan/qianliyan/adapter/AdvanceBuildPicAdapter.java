/*
 * Binds build pictures to rows that show the photo, the monitor address and the monitor point,
 * reusing recycled row views. getItem hands back the position index, not the AdvanceBuildPic.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.modle.AdvanceBuildPic;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

import org.xutils.x;

public class AdvanceBuildPicAdapter extends BaseAdapter {
    private Context context;

    /**
     * Held by reference and must not be null, because getCount reads it without a check.
     */
    private List<AdvanceBuildPic> imageList;
    private LayoutInflater inflater;

    public AdvanceBuildPicAdapter(Context context, List<AdvanceBuildPic> imageList) {
        this.context = context;
        this.imageList = imageList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return imageList.size();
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
            convertView = inflater.inflate(R.layout.layout_casepicitem, parent, false);
        }
        ImageView ivWallPic = ViewHolder.get(convertView, R.id.iv_wallList_wallIv);
        TextView tvAddress = ViewHolder.get(convertView, R.id.txt_wallList_wallAdress);
        TextView tvState = ViewHolder.get(convertView, R.id.txt_wallList_wallState);
        AdvanceBuildPic pic = imageList.get(position);
        // The picture name is appended to a fixed uploads prefix, and xUtils loads the image
        // asynchronously.
        x.image().bind(ivWallPic, "http://app-server.example/Public/Uploads/" + pic.getBuild_picture());
        tvAddress.setText(pic.getMonitor_address());
        // Logs the row's monitor point through Dlog every time the row is bound.
        Dlog.e("这是经纬度 ："+pic.getMonitor_point());
        // The view named for the state shows monitor_point, the same value that was just logged.
        tvState.setText(pic.getMonitor_point());
        return convertView;
    }
}
