/*
 * Base list adapter over a List<T>: getView inflates layoutId only when no view is offered for
 * reuse, stores a ViewHolder in that view's tag, then calls the subclass's convert to bind the
 * item at that position. Subclasses supply only convert.
 */
package com.gallevan.qianliyan.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    private final int layoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        this.layoutId = layoutId;
        mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows nothing instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an item's id changes when rows are inserted or removed
        // before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
            // The holder is made only on inflation and reused views keep it, so convert must set
            // every field it touches each time.
            convertView.setTag(new ViewHolder(convertView));
        }
        convert((ViewHolder) convertView.getTag(), getItem(position));
        return convertView;
    }

    public abstract void convert(ViewHolder holder, T item);
}
