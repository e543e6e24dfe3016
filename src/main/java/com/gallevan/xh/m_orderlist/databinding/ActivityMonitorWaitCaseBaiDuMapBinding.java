/*
 * Binds the activity_monitor_wait_case_bai_du_map layout: its ConstraintLayout root, one TextView
 * and one MapView from the com.amap.api.maps package. The inflate overloads build the view tree
 * and pass it to bind. bind looks up both ids in turn and either returns a fully populated
 * instance or throws, naming the first id it could not find.
 */
package com.gallevan.xh.m_orderlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.gallevan.xh.m_orderlist.R;

/**
 * A view binding class for the layout activity_monitor_wait_case_bai_du_map.xml.
 */
public final class ActivityMonitorWaitCaseBaiDuMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView baiDuMap13B;

  /**
   * Typed as the com.amap.api.maps MapView, so code reading this field gets that library's map API
   * directly.
   */
  @NonNull
  public final MapView baiDuMapView;

  private ActivityMonitorWaitCaseBaiDuMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView baiDuMap13B, @NonNull MapView baiDuMapView) {
    this.rootView = rootView;
    this.baiDuMap13B = baiDuMap13B;
    this.baiDuMapView = baiDuMapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorWaitCaseBaiDuMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorWaitCaseBaiDuMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams here; addView below does the attaching, and
    // it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_monitor_wait_case_bai_du_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorWaitCaseBaiDuMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The text view is checked first and the map second, so a layout lacking both ids makes the
    // exception name bai_du_map_13_b.
    missingId: {
      id = R.id.bai_du_map_13_b;
      TextView baiDuMap13B = ViewBindings.findChildViewById(rootView, id);
      if (baiDuMap13B == null) {
        break missingId;
      }

      id = R.id.bai_du_map_view;
      MapView baiDuMapView = ViewBindings.findChildViewById(rootView, id);
      if (baiDuMapView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree passed to bind is not topped by a
      // ConstraintLayout.
      return new ActivityMonitorWaitCaseBaiDuMapBinding((ConstraintLayout) rootView, baiDuMap13B,
          baiDuMapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
