/*
 * Binds the activity_monitor_point_location_order layout, which has a TabLayout, a RecyclerView
 * and a SmartRefreshLayout among its five required children, to typed fields. inflate builds the
 * tree and delegates to bind. bind checks each child id in turn and either returns a fully
 * populated binding or throws for the first child that is absent. Callers use getRoot for the root
 * view and the public fields for the children.
 */
package com.gallevan.xh.m_orderlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevan.xh.m_orderlist.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMonitorPointLocationOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mpLoImg1;

  @NonNull
  public final RecyclerView mpLoList;

  @NonNull
  public final LinearLayout mpLoLl1;

  @NonNull
  public final SmartRefreshLayout mpLoSrLayout;

  @NonNull
  public final TabLayout mpLoTabLayout;

  /**
   * Private, so only bind constructs instances, and it does so only once every view has been found
   * non-null.
   */
  private ActivityMonitorPointLocationOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mpLoImg1, @NonNull RecyclerView mpLoList, @NonNull LinearLayout mpLoLl1,
      @NonNull SmartRefreshLayout mpLoSrLayout, @NonNull TabLayout mpLoTabLayout) {
    this.rootView = rootView;
    this.mpLoImg1 = mpLoImg1;
    this.mpLoList = mpLoList;
    this.mpLoLl1 = mpLoLl1;
    this.mpLoSrLayout = mpLoSrLayout;
    this.mpLoTabLayout = mpLoTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorPointLocationOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent with attaching off, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorPointLocationOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and parent only shapes the root's layout params. When
    // attachToParent is true, the root is added below and parent must not be null.
    View root = inflater.inflate(R.layout.activity_monitor_point_location_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorPointLocationOrderBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still names the view whose lookup returned
    // null.
    int id;
    missingId: {
      id = R.id.mp_lo_img_1;
      // The lookup covers only descendants of rootView; a null here stops the sequence at once, so
      // later views such as mp_lo_tab_layout are not checked.
      ImageView mpLoImg1 = ViewBindings.findChildViewById(rootView, id);
      if (mpLoImg1 == null) {
        break missingId;
      }

      id = R.id.mp_lo_list;
      RecyclerView mpLoList = ViewBindings.findChildViewById(rootView, id);
      if (mpLoList == null) {
        break missingId;
      }

      id = R.id.mp_lo_ll_1;
      LinearLayout mpLoLl1 = ViewBindings.findChildViewById(rootView, id);
      if (mpLoLl1 == null) {
        break missingId;
      }

      id = R.id.mp_lo_sr_layout;
      SmartRefreshLayout mpLoSrLayout = ViewBindings.findChildViewById(rootView, id);
      if (mpLoSrLayout == null) {
        break missingId;
      }

      id = R.id.mp_lo_tab_layout;
      TabLayout mpLoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mpLoTabLayout == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ActivityMonitorPointLocationOrderBinding((ConstraintLayout) rootView, mpLoImg1,
          mpLoList, mpLoLl1, mpLoSrLayout, mpLoTabLayout);
    }
    // Only reached by a break. For example, if mp_lo_img_1 is found but mp_lo_list is not, id
    // holds R.id.mp_lo_list and the message ends with package:id/mp_lo_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
