/*
 * Supplies four fixed tab labels and inflates a custom tab view that shows the label at a given
 * position.
 */
package com.gallevan.xh.m_orderlist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gallevan.xh.m_orderlist.R;

public class MediaPointOrderGenerator {

    public static final String[] mMyTabTitle = {"全部", "待审核", "审核通过", "被驳回"};


    /**
     * position must be 0 to 3, otherwise indexing mMyTabTitle throws
     * ArrayIndexOutOfBoundsException.
     */
    public static View getMyTabView(Context context, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.tab_custom_view_order, null);
        TextView mTabTextView = (TextView) view.findViewById(R.id.tab_text);
        mTabTextView.setText(mMyTabTitle[position]);
        return view;
    }

}
