/*
 * An empty fragment with no view or behaviour of its own.
 */
package com.gallevan.qianliyan.fragment;

import androidx.fragment.app.Fragment;

public class EyeFragment extends Fragment {
}
