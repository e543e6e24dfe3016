/*
 * Binds the monitor_point_location_list_pop layout, a LinearLayout holding an ImageView and a
 * RecyclerView, to typed fields. inflate creates the tree and forwards its root to bind; bind
 * alone wraps a tree that already exists. bind resolves both children in order, throws naming the
 * first missing one, and otherwise builds the holder.
 */
package com.gallevan.xh.m_orderlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevan.xh.m_orderlist.R;

public final class MonitorPointLocationListPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mpLlpImg;

  @NonNull
  public final RecyclerView mpLlpRecyclerView;

  private MonitorPointLocationListPopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mpLlpImg, @NonNull RecyclerView mpLlpRecyclerView) {
    this.rootView = rootView;
    this.mpLlpImg = mpLlpImg;
    this.mpLlpRecyclerView = mpLlpRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitorPointLocationListPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorPointLocationListPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done afterwards so bind receives
    // the LinearLayout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.monitor_point_location_list_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorPointLocationListPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // With both views absent, only mp_llp_img is reported, because the lookup breaks before
      // reaching the recycler view.
      id = R.id.mp_llp_img;
      ImageView mpLlpImg = ViewBindings.findChildViewById(rootView, id);
      if (mpLlpImg == null) {
        break missingId;
      }

      id = R.id.mp_llp_recycler_view;
      RecyclerView mpLlpRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mpLlpRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, checked after both
      // children were found.
      return new MonitorPointLocationListPopBinding((LinearLayout) rootView, mpLlpImg,
          mpLlpRecyclerView);
    }
    // id is the ID of the view that was not found, turned into a package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
