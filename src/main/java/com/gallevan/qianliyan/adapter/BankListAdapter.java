/*
 * Shows each bank name as one line of the platform's single-text row, in the order the list holds
 * them.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** The banks to choose from. */
public class BankListAdapter extends ArrayAdapter<String> {
    public BankListAdapter(Context context, List<String> banks) {
        super(context, android.R.layout.simple_list_item_1, banks);
    }
}
