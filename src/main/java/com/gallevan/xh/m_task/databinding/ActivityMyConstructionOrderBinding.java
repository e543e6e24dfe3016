/*
 * Binds the activity_my_construction_order layout, rooted at a ConstraintLayout, to a
 * RecyclerView, a SmartRefreshLayout and a TabLayout found under it by id. Both inflate overloads
 * lead to bind, which finds the three views in order and builds the binding only if all exist.
 * Otherwise it throws with the resource name of the first missing id, and the private constructor
 * just stores the views.
 */
package com.gallevan.xh.m_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevan.xh.m_task.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyConstructionOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mcoRecyclerView;

  @NonNull
  public final SmartRefreshLayout mcoRefreshLayout;

  @NonNull
  public final TabLayout mcoTabLayout;

  private ActivityMyConstructionOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mcoRecyclerView, @NonNull SmartRefreshLayout mcoRefreshLayout,
      @NonNull TabLayout mcoTabLayout) {
    this.rootView = rootView;
    this.mcoRecyclerView = mcoRecyclerView;
    this.mcoRefreshLayout = mcoRefreshLayout;
    this.mcoTabLayout = mcoTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyConstructionOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyConstructionOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root itself, which bind needs, while
    // parent still shapes its layout params; because the root is added by hand afterwards,
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_construction_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyConstructionOrderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // If both mco_recycler_view and mco_tab_layout are missing, the error names
      // mco_recycler_view, since it is looked up first.
      id = R.id.mco_recycler_view;
      RecyclerView mcoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mcoRecyclerView == null) {
        break missingId;
      }

      id = R.id.mco_refresh_layout;
      SmartRefreshLayout mcoRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mcoRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mco_tab_layout;
      TabLayout mcoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mcoTabLayout == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root element is a ConstraintLayout.
      return new ActivityMyConstructionOrderBinding((ConstraintLayout) rootView, mcoRecyclerView,
          mcoRefreshLayout, mcoTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
