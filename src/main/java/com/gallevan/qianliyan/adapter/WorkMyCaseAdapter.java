/*
 * Supplies a ViewPager with four fragment pages created once in the constructor. The order is
 * WorkCaseAllFragmentNew, WorkAcceptCaseFragment, WorkFinishCaseFragment, then
 * WorkWaitCaseFragment, and a page index maps straight to a list index.
 */
package com.gallevan.qianliyan.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.gallevan.qianliyan.fragment.WorkAcceptCaseFragment;
import com.gallevan.qianliyan.fragment.WorkCaseAllFragmentNew;
import com.gallevan.qianliyan.fragment.WorkFinishCaseFragment;
import com.gallevan.qianliyan.fragment.WorkWaitCaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * tabViewPager适配器
 */
public class WorkMyCaseAdapter extends FragmentStatePagerAdapter {

	private List<Fragment> mFragments;

	public WorkMyCaseAdapter(FragmentManager fm) {
		super(fm);
		initFragment();
	}

	/**
	 * The order of this list sets the page order. getCount is the list size, so adding a fragment
	 * here adds a page.
	 */
	private void initFragment() {
		mFragments = new ArrayList<>();
		mFragments.add(new WorkCaseAllFragmentNew());
		mFragments.add(new WorkAcceptCaseFragment());
		mFragments.add(new WorkFinishCaseFragment());
		mFragments.add(new WorkWaitCaseFragment());
	}


	@Override
	public Fragment getItem(int position) {
		// Returns the same prebuilt instance on every call rather than creating a new fragment.
		return mFragments.get(position);
	}

	@Override
	public int getCount() {
		return mFragments.size();
	}

	@Override
	public int getItemPosition(Object object) {
		//返回POSITION_NONE，notifyDataSetChanged时重新加载所有页面
		return POSITION_NONE;
	}
}
