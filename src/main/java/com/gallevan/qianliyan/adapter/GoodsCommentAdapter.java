/*
 * Binds each review's content text into the single text line of the platform's simple list row;
 * the shared CommonAdapter base supplies the list and the view holder.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;

import com.gallevan.qianliyan.modle.GoodsComment;
import com.gallevan.qianliyan.utils.CommonAdapter;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

/** A goods' reviews. */
public class GoodsCommentAdapter extends CommonAdapter<GoodsComment> {
    public GoodsCommentAdapter(Context context, List<GoodsComment> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }

    @Override
    public void convert(ViewHolder holder, GoodsComment item) {
        holder.setText(android.R.id.text1, item.getContent());
    }
}
