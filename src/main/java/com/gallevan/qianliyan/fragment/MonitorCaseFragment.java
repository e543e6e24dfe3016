/*
 * Empty AndroidX Fragment holding only a public no-argument constructor.
 */
package com.gallevan.qianliyan.fragment;

import androidx.fragment.app.Fragment;

public class MonitorCaseFragment extends Fragment {

    public MonitorCaseFragment() {
    }
}
