package com.gallevan.qianliyan.fragment;

import android.support.v4.app.Fragment;

public class MonitorCaseFragment extends Fragment {

    public MonitorCaseFragment() {
    }
}
