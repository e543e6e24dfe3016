/*
 * Binds each goods category's name into the single text line of the platform's simple list row,
 * through the shared CommonAdapter base.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;

import com.gallevan.qianliyan.modle.GoodsManageModel;
import com.gallevan.qianliyan.utils.CommonAdapter;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

/** The shop's goods categories by name. */
public class GoodsManageNameAdapter extends CommonAdapter<GoodsManageModel> {
    public GoodsManageNameAdapter(Context context, List<GoodsManageModel> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }

    @Override
    public void convert(ViewHolder holder, GoodsManageModel item) {
        // Only the name is shown; no other field of the model is read.
        holder.setText(android.R.id.text1, item.getName());
    }
}
