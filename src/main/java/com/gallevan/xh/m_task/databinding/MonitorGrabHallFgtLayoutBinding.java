/*
 * Exposes the RecyclerView and SmartRefreshLayout of monitor_grab_hall_fgt_layout under a
 * LinearLayout root. Instances come only from inflate or bind; bind requires both ids to be
 * present and the root to be a LinearLayout, and otherwise throws before any object exists.
 */
package com.gallevan.xh.m_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevan.xh.m_task.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MonitorGrabHallFgtLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView monitorGrabRecyclerView;

  @NonNull
  public final SmartRefreshLayout monitorGrabRefreshLayout;

  private MonitorGrabHallFgtLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView monitorGrabRecyclerView,
      @NonNull SmartRefreshLayout monitorGrabRefreshLayout) {
    this.rootView = rootView;
    this.monitorGrabRecyclerView = monitorGrabRecyclerView;
    this.monitorGrabRefreshLayout = monitorGrabRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitorGrabHallFgtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorGrabHallFgtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value the layout root; a non-null parent is used only for
    // LayoutParams.
    View root = inflater.inflate(R.layout.monitor_grab_hall_fgt_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorGrabHallFgtLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.monitor_grab_recycler_view;
      RecyclerView monitorGrabRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (monitorGrabRecyclerView == null) {
        break missingId;
      }

      id = R.id.monitor_grab_refresh_layout;
      // The SmartRefreshLayout from the scwang refresh library is looked up like the platform
      // views; only the assigned type differs, and a mismatch throws ClassCastException.
      SmartRefreshLayout monitorGrabRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (monitorGrabRefreshLayout == null) {
        break missingId;
      }

      return new MonitorGrabHallFgtLayoutBinding((LinearLayout) rootView, monitorGrabRecyclerView,
          monitorGrabRefreshLayout);
    }
    // id holds whichever of the two lookups failed, the recycler view's id being checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
