/*
 * Lists City_list entries through CommonAdapter with the caller's layout, writing only each city's
 * name into the tvCity view.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.modle.City_list;
import com.gallevan.qianliyan.utils.CommonAdapter;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

public class MeituanAdapter extends CommonAdapter<City_list> {

    public MeituanAdapter(Context context, int layoutId, List<City_list> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, City_list item) {
        holder.setText(R.id.tvCity, item.getCity_name());
    }
}
