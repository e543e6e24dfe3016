/*
 * Supplies the personal-orders pager with five fragments, built once in the constructor in fixed
 * tab order: all orders, work cases, to be shipped, to be received and to be evaluated. getItem
 * returns those held instances rather than creating new ones.
 */
package com.gallevan.qianliyan.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.gallevan.qianliyan.fragment.ShopCaseAllFragmentNew;
import com.gallevan.qianliyan.fragment.ShopToBeEvaluatedFragment;
import com.gallevan.qianliyan.fragment.ShopToBeReceivedFragment;
import com.gallevan.qianliyan.fragment.ShopToBeShippedFragment;
import com.gallevan.qianliyan.fragment.WorkCaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人订单适配器
**/
public class ShopCaseAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;

    public ShopCaseAdapter(FragmentManager fm) {
        super(fm);
        initFragment();
    }

    private void initFragment() {
        mFragments = new ArrayList<>();
        mFragments.add(new ShopCaseAllFragmentNew());
        mFragments.add(new WorkCaseFragment());
        mFragments.add(new ShopToBeShippedFragment());
        mFragments.add(new ShopToBeReceivedFragment());
        mFragments.add(new ShopToBeEvaluatedFragment());
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so it
        // removes and re-adds the pages; getItem then returns the same held fragment objects
        // again.
        return POSITION_NONE;
    }

}
