package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.View;

/**
 * 适配器抽象类
**/
public abstract class RollingTextAdapter {
    /**
     * @return 要展示的view的个数
     */
    public abstract int getCount();

    /**
     * @param context
     * @param convertView 缓存的view
     * @param position 是第几个在滚动的view，从0开始
     * @return
     */
    public abstract View getView(Context context, View convertView, int position);
}
