/*
 * Serves the two message pages from a fixed array, mine at position 0 and the system's at position
 * 1, and builds both fragments along with the adapter.
 */
package com.gallevan.qianliyan.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.gallevan.qianliyan.fragment.MyInfoFragment;
import com.gallevan.qianliyan.fragment.SystemInfoFragment;

/** The message pages: mine, the system's. */
public class InfoAdapter extends FragmentPagerAdapter {
    private final Fragment[] fragments = {new MyInfoFragment(), new SystemInfoFragment()};

    public InfoAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A position other than 0 or 1 throws ArrayIndexOutOfBoundsException.
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
