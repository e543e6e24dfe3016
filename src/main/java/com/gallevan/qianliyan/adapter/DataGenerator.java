/*
 * Supplies the five bottom-tab pages and their tab headers, all keyed by one position from 0 to 4.
 * getFragments builds one page per tab, and getTabView builds the icon-and-label view for a tab. A
 * tab at position i shows mTabRes[i] and mTabTitle[i] and belongs to fragments[i].
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gallevan.qianliyan.R;
import com.gallevan.xh.m_home.fragment.HomeFragment;
import com.gallevan.xh.m_my.fmt.NewMyFragment;
import com.gallevan.xh.m_orderlist.fmt.OrderListFragment;
import com.gallevan.xh.m_release.fmt.ReleaseFragment;
import com.gallevan.xh.m_task.fmt.TaskFragment;

public class DataGenerator {
    /**
     * Parallel to mTabTitle and to the fragment order in getFragments, so adding or reordering a
     * tab means changing all three together.
     */
    public static final int[] mTabRes = {R.drawable.tab_mian_index, R.drawable.tab_mian_near,R.drawable.qly_home_zj, R.drawable.tab_mian_order, R.drawable.tab_mian_my};
    public static final String[] mTabTitle = {"首页", "任务需求", "", "订单列表", "我的"};

    /**
     * Each call creates new fragment instances and does not reuse those from an earlier call.
     */
    public static Fragment[] getFragments(){
        HomeFragment homeFragment = new HomeFragment();
        TaskFragment taskFragment =new TaskFragment();
        ReleaseFragment releaseFragment = new ReleaseFragment();

        OrderListFragment orderListFragment = new OrderListFragment();
        NewMyFragment newMyFragment  = new NewMyFragment();
        Fragment[] fragments = new Fragment[5];
        fragments[0] = homeFragment;
        fragments[1] = taskFragment;
        fragments[2] = releaseFragment;
        fragments[3] = orderListFragment;
        fragments[4] = newMyFragment;
        return fragments;

    }

    /**
     * Any position outside 0 to 4 throws ArrayIndexOutOfBoundsException at the array reads below.
     */
    public static View getTabView(Context context, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.tab_customview, null);
        ImageView tabImage = (ImageView) view.findViewById(R.id.tab_image);
        tabImage.setImageResource(mTabRes[position]);
        TextView textView = (TextView) view.findViewById(R.id.tab_text);
        textView.setText(mTabTitle[position]);
        return view;
    }
}
