/*
 * Supplies a two-tab order screen with its page fragments, and builds tab header views from one
 * shared layout with a title picked by index.
 */
package com.gallevan.xh.m_task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gallevan.xh.m_task.R;
import com.gallevan.xh.m_task.fmt.ConstructionOrderFragment;

public class DataOrderGenerator {

    public static final String[] mTabTitle = {"施工订单", "监测订单"};

    public static final String[] mMyTabTitle = {"全部订单", "已接订单", "完成订单", "待接订单"};

    /**
     * Each call builds new instances; the second page comes from an ARouter route path and is cast
     * to Fragment.
     */
    public static Fragment[] getFragments() {
        return new Fragment[]{
                new ConstructionOrderFragment(),
                (Fragment) ARouter.getInstance().build("/dj/AwaitOrderFragment").navigation(),
        };
    }

    public static View getTabView(Context context, int index) {
        View v = LayoutInflater.from(context).inflate(R.layout.tab_custom_view_order, null);
        TextView tab_text = v.findViewById(R.id.tab_text);
        // index must be 0 or 1 here, and 0 to 3 in getMyTabView, or the array access throws.
        tab_text.setText(mTabTitle[index]);
        return v;
    }

    public static View getMyTabView(Context context, int index) {
        View v = LayoutInflater.from(context).inflate(R.layout.tab_custom_view_order, null);
        TextView tab_text = v.findViewById(R.id.tab_text);
        tab_text.setText(mMyTabTitle[index]);
        return v;
    }
}
