/*
 * Shows each LaXinAllModle.Result by its name in the single text line of the platform's simple
 * list row, with the shared CommonAdapter base holding the list.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;

import com.gallevan.qianliyan.modle.LaXinAllModle;
import com.gallevan.qianliyan.utils.CommonAdapter;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

/** Promotions by name. */
public class LaXinListAdapter extends CommonAdapter<LaXinAllModle.Result> {
    public LaXinListAdapter(Context context, List<LaXinAllModle.Result> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }

    @Override
    public void convert(ViewHolder holder, LaXinAllModle.Result item) {
        holder.setText(android.R.id.text1, item.getName());
    }
}
