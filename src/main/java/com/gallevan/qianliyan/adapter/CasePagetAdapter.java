/*
 * Serves the monitor's two pager pages from a fixed array, open cases first and my cases second.
 * The pager asks getItem for a page by position and getCount for how many pages exist.
 */
package com.gallevan.qianliyan.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.gallevan.qianliyan.fragment.MonitorUnfinishCaseFragment;
import com.gallevan.qianliyan.fragment.MonitorMyCaseFragment;

/** The monitor's pages: open cases, my cases. */
public class CasePagetAdapter extends FragmentPagerAdapter {
    /**
     * Both fragments are built together with the adapter, and getItem hands back the same instance
     * every time.
     */
    private final Fragment[] fragments = {new MonitorUnfinishCaseFragment(), new MonitorMyCaseFragment()};

    public CasePagetAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
