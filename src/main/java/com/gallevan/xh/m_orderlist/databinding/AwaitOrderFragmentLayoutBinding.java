/*
 * Binds the await_order_fragment_layout views to typed fields: a text field, a RecyclerView, a
 * SmartRefreshLayout and a search TextView, all under a LinearLayout root. inflate builds the tree
 * and passes its root to bind; bind can also be called on a tree already inflated elsewhere. bind
 * resolves the four children in declaration order and builds the holder only if none is missing.
 * The first absent ID becomes a NullPointerException that names it.
 */
package com.gallevan.xh.m_orderlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevan.xh.m_orderlist.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AwaitOrderFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText awaitOrderEt;

  @NonNull
  public final RecyclerView awaitOrderRecyclerView;

  @NonNull
  public final SmartRefreshLayout awaitOrderRefreshLayout;

  @NonNull
  public final TextView awaitOrderTvSearch;

  private AwaitOrderFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText awaitOrderEt, @NonNull RecyclerView awaitOrderRecyclerView,
      @NonNull SmartRefreshLayout awaitOrderRefreshLayout, @NonNull TextView awaitOrderTvSearch) {
    this.rootView = rootView;
    this.awaitOrderEt = awaitOrderEt;
    this.awaitOrderRecyclerView = awaitOrderRecyclerView;
    this.awaitOrderRefreshLayout = awaitOrderRefreshLayout;
    this.awaitOrderTvSearch = awaitOrderTvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwaitOrderFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwaitOrderFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while not attaching yields layout params fitted to that
    // parent, and keeps the returned view as the layout's own LinearLayout root, which the cast in
    // bind needs.
    View root = inflater.inflate(R.layout.await_order_fragment_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the one-argument inflate always
      // passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwaitOrderFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // If several IDs are missing, only the first in this order is reported. For example, with
      // the edit text present but both the recycler view and the search text absent, the message
      // names await_order_recycler_view.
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
      // The SmartRefreshLayout class comes from the refresh library, so the view under this ID
      // must be an instance of it for the assignment to succeed.
      SmartRefreshLayout awaitOrderRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (awaitOrderRefreshLayout == null) {
        break missingId;
      }

      id = R.id.await_order_tv_search;
      TextView awaitOrderTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (awaitOrderTvSearch == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; another root type fails
      // here after all four lookups have passed.
      return new AwaitOrderFragmentLayoutBinding((LinearLayout) rootView, awaitOrderEt,
          awaitOrderRecyclerView, awaitOrderRefreshLayout, awaitOrderTvSearch);
    }
    // id holds the ID that caused the break, converted into a package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
