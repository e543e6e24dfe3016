/*
 * Copies each shop's name into the adapter once, at construction, and shows the names one per
 * line.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.gallevan.qianliyan.modle.WbMyShopListModel;

import java.util.List;

/** The shops of one county, by name. */
public class MyShopListItemAdapter extends ArrayAdapter<String> {
    public MyShopListItemAdapter(Context context, List<WbMyShopListModel.Shop> shops) {
        // With no backing list given, add() fills the adapter's own list, so later changes to
        // shops do not appear here.
        super(context, android.R.layout.simple_list_item_1);
        for (WbMyShopListModel.Shop shop : shops) add(shop.getName());
    }
}
