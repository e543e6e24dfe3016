/*
 * Shows the given strings in a ListView inside a focusable, wrap-content popup with an opaque
 * white background. A tap reports the item's index in the list to the listener and then closes the
 * popup.
 */
package com.gallevan.qianliyan.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/** A drop-down list of choices; a tap tells the listener its position and closes the list. */
public class BusinessSelectpPopWindow extends PopupWindow {
    public BusinessSelectpPopWindow(Context context, List<String> items, IOnItemSelectListener listener) {
        super(new ListView(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView list = (ListView) getContentView();
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The listener is called before dismiss and without a null check, so one must always
            // be given.
            listener.onItemClick(position);
            dismiss();
        });
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    public interface IOnItemSelectListener {
        void onItemClick(int pos);
    }
}
