/*
 * Binds the activity_order_received_map_navigation layout: a ConstraintLayout root, a
 * com.amap.api.maps MapView and one TextView. inflate builds the view tree and hands it to bind.
 * bind resolves both ids in order and returns an instance only when each one is present; otherwise
 * it throws, naming the missing id.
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
 * A view binding class for the layout activity_order_received_map_navigation.xml.
 */
public final class ActivityOrderReceivedMapNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up before the text view, so a layout lacking both ids reports or_mn_map_view, not the
   * text view's id.
   */
  @NonNull
  public final MapView orMnMapView;

  @NonNull
  public final TextView orMnMapView13S;

  private ActivityOrderReceivedMapNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapView orMnMapView, @NonNull TextView orMnMapView13S) {
    this.rootView = rootView;
    this.orMnMapView = orMnMapView;
    this.orMnMapView13S = orMnMapView13S;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderReceivedMapNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderReceivedMapNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attaching is done by addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_received_map_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderReceivedMapNavigationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.or_mn_map_view;
      MapView orMnMapView = ViewBindings.findChildViewById(rootView, id);
      if (orMnMapView == null) {
        break missingId;
      }

      id = R.id.or_mn_map_view_13_s;
      TextView orMnMapView13S = ViewBindings.findChildViewById(rootView, id);
      if (orMnMapView13S == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a tree whose top view is not a
      // ConstraintLayout.
      return new ActivityOrderReceivedMapNavigationBinding((ConstraintLayout) rootView, orMnMapView,
          orMnMapView13S);
    }
    // id holds the id of the lookup that returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
