/*
 * Binds the map layout's two views to fields: bind finds bai_du_map_view and bai_du_map_view_13_1
 * under the given root, in that order, and either builds the binding or throws naming the first
 * absent id.
 */
package com.gallevan.xh.m_task.databinding;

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
import com.gallevan.xh.m_task.R;

public final class ActivityConstructionDetailBdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as com.amap.api.maps.MapView; the binding only stores the reference and drives none of
   * its lifecycle.
   */
  @NonNull
  public final MapView baiDuMapView;

  @NonNull
  public final TextView baiDuMapView131;

  private ActivityConstructionDetailBdBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapView baiDuMapView, @NonNull TextView baiDuMapView131) {
    this.rootView = rootView;
    this.baiDuMapView = baiDuMapView;
    this.baiDuMapView131 = baiDuMapView131;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConstructionDetailBdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConstructionDetailBdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root; attaching is done by hand
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_construction_detail_bd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConstructionDetailBdBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bai_du_map_view;
      MapView baiDuMapView = ViewBindings.findChildViewById(rootView, id);
      if (baiDuMapView == null) {
        break missingId;
      }

      id = R.id.bai_du_map_view_13_1;
      TextView baiDuMapView131 = ViewBindings.findChildViewById(rootView, id);
      if (baiDuMapView131 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or else a ClassCastException
      // occurs.
      return new ActivityConstructionDetailBdBinding((ConstraintLayout) rootView, baiDuMapView,
          baiDuMapView131);
    }
    // Reached only through a break; id still holds whichever of the two ids was not found, and it
    // is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
