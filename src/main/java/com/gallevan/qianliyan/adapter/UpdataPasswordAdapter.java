/*
 * Serves the two password pages from a fixed array, the sign-in page at position 0 and the payment
 * page at position 1, and builds both fragments along with the adapter.
 */
package com.gallevan.qianliyan.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.gallevan.qianliyan.fragment.LoginPasswordFragment;
import com.gallevan.qianliyan.fragment.PaymentCadeFragment;

/** The password pages: sign-in password, payment password. */
public class UpdataPasswordAdapter extends FragmentPagerAdapter {
    private final Fragment[] fragments = {new LoginPasswordFragment(), new PaymentCadeFragment()};

    public UpdataPasswordAdapter(FragmentManager fm) {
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
