/*
 * Finds child views of one row view by id, with an unchecked cast to whatever type the caller
 * assigns. setText returns the holder so that calls can chain.
 */
package com.gallevan.qianliyan.utils;

import android.view.View;
import android.widget.TextView;

public class ViewHolder {
    private final View convertView;

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        return (T) view.findViewById(id);
    }

    public <T extends View> T getView(int id) {
        return get(convertView, id);
    }

    public ViewHolder setText(int id, CharSequence text) {
        ((TextView) get(convertView, id)).setText(text);
        return this;
    }
}
