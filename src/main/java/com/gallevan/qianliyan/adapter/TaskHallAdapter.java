/*
 * Serves the task hall's three pager pages from a fixed array: construction, monitoring and
 * promotion, in that order.
 */
package com.gallevan.qianliyan.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.gallevan.qianliyan.fragment.WorkCaseFragment;
import com.gallevan.qianliyan.fragment.MonitorUnfinishCaseFragment;
import com.gallevan.qianliyan.fragment.LaXinCaseFragment;

/** The task hall's pages: construction, monitoring, promotion. */
public class TaskHallAdapter extends FragmentPagerAdapter {
    /**
     * This array builds its own MonitorUnfinishCaseFragment, separate from the one in
     * CasePagetAdapter. Positions outside 0 to 2 throw.
     */
    private final Fragment[] fragments = {new WorkCaseFragment(), new MonitorUnfinishCaseFragment(), new LaXinCaseFragment()};

    public TaskHallAdapter(FragmentManager fm) {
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
