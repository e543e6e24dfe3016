/*
 * Gives typed, non-null access to the FrameLayout and TabLayout inside the activity_monitor_order
 * layout. inflate builds the layout and hands it to bind, which finds both children by id and
 * throws with the resource name of the first one missing.
 */
package com.gallevan.xh.m_orderlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevan.xh.m_orderlist.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMonitorOrderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout monitorFmtLayout;

    @NonNull
    public final TabLayout monitorFmtTabLayoutM;

    /**
     * Private, so instances only come from bind after both lookups succeed.
     */
    private ActivityMonitorOrderBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull FrameLayout monitorFmtLayout, @NonNull TabLayout monitorFmtTabLayoutM) {
        this.rootView = rootView;
        this.monitorFmtLayout = monitorFmtLayout;
        this.monitorFmtTabLayoutM = monitorFmtTabLayoutM;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMonitorOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since the view is added with
     * parent.addView after unattached inflation.
     */
    @NonNull
    public static ActivityMonitorOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_monitor_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMonitorOrderBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        missingId:
        {
            // Checked first, so if both views are absent the message names monitor_fmt_layout.
            id = R.id.monitor_fmt_layout;
            FrameLayout monitorFmtLayout = ViewBindings.findChildViewById(rootView, id);
            if (monitorFmtLayout == null) {
                break missingId;
            }

            id = R.id.monitor_fmt_tab_layout_m;
            TabLayout monitorFmtTabLayoutM = ViewBindings.findChildViewById(rootView, id);
            if (monitorFmtTabLayoutM == null) {
                break missingId;
            }

            // Requires the layout's root to be a ConstraintLayout, otherwise the cast throws
            // ClassCastException.
            return new ActivityMonitorOrderBinding((ConstraintLayout) rootView, monitorFmtLayout,
                    monitorFmtTabLayoutM);
        }
        // Reached only by breaking out of the labelled block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
