/*
 * Inflates the case-picture row for each image and has xUtils load the picture into its image
 * view. The address is a fixed upload prefix with the image's stored path added to its end.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.modle.Image;
import com.gallevan.qianliyan.utils.CommonAdapter;
import com.gallevan.qianliyan.utils.ViewHolder;

import org.xutils.x;

import java.util.List;

/** A wall's photos. */
public class MorePictureAdapter extends CommonAdapter<Image> {
    public MorePictureAdapter(Context context, List<Image> list) {
        super(context, R.layout.layout_casepicitem, list);
    }

    @Override
    public void convert(ViewHolder holder, Image item) {
        // The path is appended unchanged, so it has to be relative to the upload folder.
        x.image().bind(holder.getView(R.id.iv_wallList_wallIv), "http://app-server.example/Public/Uploads/" + item.getImages());
    }
}
