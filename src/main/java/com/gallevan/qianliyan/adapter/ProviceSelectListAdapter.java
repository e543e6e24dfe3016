/*
 * Shows each Province by its province name in the single text line of the platform's simple list
 * row, through the shared CommonAdapter base.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;

import com.gallevan.qianliyan.modle.Province;
import com.gallevan.qianliyan.utils.CommonAdapter;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

/** Provinces by name. */
public class ProviceSelectListAdapter extends CommonAdapter<Province> {
    public ProviceSelectListAdapter(Context context, List<Province> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }

    @Override
    public void convert(ViewHolder holder, Province item) {
        holder.setText(android.R.id.text1, item.getProvince_name());
    }
}
