/*
 * Shows each City_list entry by its city name in the single text line of the platform's simple
 * list row, through the shared CommonAdapter base.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;

import com.gallevan.qianliyan.modle.City_list;
import com.gallevan.qianliyan.utils.CommonAdapter;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

/** The hot cities by name. */
public class LocationHotCityGradAdapter extends CommonAdapter<City_list> {
    public LocationHotCityGradAdapter(Context context, List<City_list> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }

    @Override
    public void convert(ViewHolder holder, City_list item) {
        holder.setText(android.R.id.text1, item.getCity_name());
    }
}
