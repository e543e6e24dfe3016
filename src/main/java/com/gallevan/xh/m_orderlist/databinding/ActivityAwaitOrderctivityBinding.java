/*
 * Gives typed, non-null access to four children of the activity_await_orderctivity layout: an
 * EditText, a RecyclerView, a SmartRefreshLayout and a TextView. inflate creates the layout and
 * passes its root to bind. bind finds each child by id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. The constructor is private and only
 * bind calls it, so every instance has all four views set.
 */
package com.gallevan.xh.m_orderlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevan.xh.m_orderlist.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAwaitOrderctivityBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText awaitOrderEt;

    @NonNull
    public final RecyclerView awaitOrderRecyclerView;

    @NonNull
    public final SmartRefreshLayout awaitOrderRefreshLayout;

    @NonNull
    public final TextView awaitOrderTvSearch;

    private ActivityAwaitOrderctivityBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull EditText awaitOrderEt, @NonNull RecyclerView awaitOrderRecyclerView, @NonNull SmartRefreshLayout awaitOrderRefreshLayout, @NonNull TextView awaitOrderTvSearch) {
        this.rootView = rootView;
        this.awaitOrderEt = awaitOrderEt;
        this.awaitOrderRecyclerView = awaitOrderRecyclerView;
        this.awaitOrderRefreshLayout = awaitOrderRefreshLayout;
        this.awaitOrderTvSearch = awaitOrderTvSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAwaitOrderctivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached and then added by hand when attachToParent is true, so in
     * that case parent must be non-null or addView throws NullPointerException.
     */
    @NonNull
    public static ActivityAwaitOrderctivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_await_orderctivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a view tree inflated elsewhere too, provided all four ids are found beneath
     * rootView.
     */
    @NonNull
    public static ActivityAwaitOrderctivityBinding bind(@NonNull View rootView) {
        // id always holds the id of the most recent lookup, so after a break it names the view
        // that was missing.
        int id;
        // Breaking out of this labelled block is the only route to the exception, and the return
        // inside is the only successful exit.
        missingId:
        {
            id = R.id.await_order_et;
            EditText awaitOrderEt = ViewBindings.findChildViewById(rootView, id);
            if (awaitOrderEt == null) {
                break missingId;
            }

            id = R.id.await_order_recycler_view;
            RecyclerView awaitOrderRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (awaitOrderRecyclerView == null) {
                break missingId;
            }

            id = R.id.await_order_refresh_layout;
            SmartRefreshLayout awaitOrderRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (awaitOrderRefreshLayout == null) {
                break missingId;
            }

            id = R.id.await_order_tv_search;
            TextView awaitOrderTvSearch = ViewBindings.findChildViewById(rootView, id);
            if (awaitOrderTvSearch == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout, otherwise it throws
            // ClassCastException.
            return new ActivityAwaitOrderctivityBinding((ConstraintLayout) rootView, awaitOrderEt,
                    awaitOrderRecyclerView, awaitOrderRefreshLayout, awaitOrderTvSearch);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
