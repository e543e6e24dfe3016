/*
 * Builds custom order-tab views, labelling each from the fixed mMyTabTitle table by tab index.
 */
package com.gallevan.xh.m_home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gallevan.xh.m_home.R;

public class DataOrderGenerator {

    // 订单状态 1..4 (tab position + 1)
    public static final String[] mMyTabTitle = {"全部", "待支付", "查看中", "已结束"};

    /**
     * index must be 0 to 3, or the array read throws; inflating with a null parent drops the
     * layout root's layout params.
     */
    public static View getMyTabView(Context context, int index) {
        View v = LayoutInflater.from(context).inflate(R.layout.tab_custom_view_order, null);
        TextView tab_text = v.findViewById(R.id.tab_text);
        tab_text.setText(mMyTabTitle[index]);
        return v;
    }
}
