/*
 * Shows each order string as one line of the platform's simple list row. Unlike the other
 * adapters, it takes the list before the context.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** All orders, one line each. */
public class MyOrderAllAdapter extends ArrayAdapter<String> {
    public MyOrderAllAdapter(List<String> list, Context context) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
