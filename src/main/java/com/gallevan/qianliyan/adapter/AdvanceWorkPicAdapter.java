/*
 * Binds each AdvanceWorkPic into a layout_casepicitem row, showing the monitor address as text and
 * loading an image with xUtils.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.modle.AdvanceWorkPic;
import com.gallevan.qianliyan.utils.CommonAdapter;
import com.gallevan.qianliyan.utils.ViewHolder;

import org.xutils.x;

import java.util.List;

/** The monitor's photos of a wall, with their addresses. */
public class AdvanceWorkPicAdapter extends CommonAdapter<AdvanceWorkPic> {
    public AdvanceWorkPicAdapter(Context context, List<AdvanceWorkPic> list) {
        super(context, R.layout.layout_casepicitem, list);
    }

    @Override
    public void convert(ViewHolder holder, AdvanceWorkPic item) {
        holder.setText(R.id.txt_wallList_wallAdress, item.getMonitor_address());
        // The picture field is appended to the fixed Uploads folder address, so a value a.jpg is
        // requested as a.jpg in that folder.
        x.image().bind(holder.getView(R.id.iv_wallList_wallIv), "http://app-server.example/Public/Uploads/" + item.getMonitor_picture());
    }
}
