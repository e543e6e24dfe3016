/*
 * Binds the nine views of the activity_region_price layout to typed fields: three LinearLayouts,
 * four TextViews, a RecyclerView and a SmartRefreshLayout. The inflate methods inflate the layout
 * and pass its root to bind. bind looks up each id and stops with a NullPointerException at the
 * first view that is missing. bind is the only path to the private constructor, so every binding
 * holds all nine views and the ConstraintLayout root.
 */
package com.gallevan.xh.m_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevan.xh.m_task.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRegionPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llProvince;

  @NonNull
  public final LinearLayout rpLl1;

  /**
   * rpLl2 takes the TextView class of the layout's view under rp_ll_2; if that view's class
   * changes, this type and the lookup in bind must change with it.
   */
  @NonNull
  public final TextView rpLl2;

  /**
   * Shows no rows until the caller sets a layout manager and an adapter, which this class never
   * does.
   */
  @NonNull
  public final RecyclerView rpRecyclerView;

  @NonNull
  public final SmartRefreshLayout rpSrLayout;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvRegionPriceAdd;

  private ActivityRegionPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCity, @NonNull LinearLayout llProvince, @NonNull LinearLayout rpLl1,
      @NonNull TextView rpLl2, @NonNull RecyclerView rpRecyclerView,
      @NonNull SmartRefreshLayout rpSrLayout, @NonNull TextView tvCity, @NonNull TextView tvProvince,
      @NonNull TextView tvRegionPriceAdd) {
    this.rootView = rootView;
    this.llCity = llCity;
    this.llProvince = llProvince;
    this.rpLl1 = rpLl1;
    this.rpLl2 = rpLl2;
    this.rpRecyclerView = rpRecyclerView;
    this.rpSrLayout = rpSrLayout;
    this.tvCity = tvCity;
    this.tvProvince = tvProvince;
    this.tvRegionPriceAdd = tvRegionPriceAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegionPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is kept false so the inflated root, not the parent, is bound; attachToParent true
   * then adds it by hand and needs a non-null parent.
   */
  @NonNull
  public static ActivityRegionPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_region_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the alphabetical order of the field names; a layout missing both
   * ll_province and tv_city reports ll_province, and tv_city is never checked.
   */
  @NonNull
  public static ActivityRegionPriceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_city;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_province;
      LinearLayout llProvince = ViewBindings.findChildViewById(rootView, id);
      if (llProvince == null) {
        break missingId;
      }

      id = R.id.rp_ll_1;
      LinearLayout rpLl1 = ViewBindings.findChildViewById(rootView, id);
      if (rpLl1 == null) {
        break missingId;
      }

      id = R.id.rp_ll_2;
      TextView rpLl2 = ViewBindings.findChildViewById(rootView, id);
      if (rpLl2 == null) {
        break missingId;
      }

      id = R.id.rp_recycler_view;
      RecyclerView rpRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rpRecyclerView == null) {
        break missingId;
      }

      id = R.id.rp_sr_layout;
      SmartRefreshLayout rpSrLayout = ViewBindings.findChildViewById(rootView, id);
      if (rpSrLayout == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_region_price_add;
      TextView tvRegionPriceAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionPriceAdd == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new ActivityRegionPriceBinding((ConstraintLayout) rootView, llCity, llProvince, rpLl1,
          rpLl2, rpRecyclerView, rpSrLayout, tvCity, tvProvince, tvRegionPriceAdd);
    }
    // getResourceName turns the failing id into a string ending in id/ and the entry name, such as
    // id/rp_sr_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
