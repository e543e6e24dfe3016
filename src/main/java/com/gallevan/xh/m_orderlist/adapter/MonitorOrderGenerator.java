/*
 * Builds the two fragments and the matching custom tab views for a two-tab layout, pairing
 * fragments and titles by array index.
 */
package com.gallevan.xh.m_orderlist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gallevan.xh.m_orderlist.R;
import com.gallevan.xh.m_orderlist.fmt.AwaitOrderFragment;
import com.gallevan.xh.m_orderlist.fmt.MyMonitorOrderFragment;

public class MonitorOrderGenerator {

    public static final String[] mTabTitle = {"待接订单", "我的订单"};

    /**
     * Each call creates new fragment instances, and indexes 0 and 1 line up with mTabTitle entries
     * 0 and 1.
     */
    public static Fragment[] getFragments() {
        Fragment[] fragments = new Fragment[2];
        fragments[0] = new AwaitOrderFragment();
        fragments[1] = new MyMonitorOrderFragment();
        return fragments;
    }

    /**
     * position must be 0 or 1, and inflating with a null root leaves the returned view without
     * layout params from a parent.
     */
    public static View getTabView(Context context, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.tab_custom_view_order, null);
        TextView mTabTextView = (TextView) view.findViewById(R.id.tab_text);
        mTabTextView.setText(mTabTitle[position]);
        return view;
    }

}
