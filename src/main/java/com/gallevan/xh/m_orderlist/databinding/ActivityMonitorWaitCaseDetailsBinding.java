/*
 * Binds the activity_monitor_wait_case_details layout to typed fields: a ConstraintLayout root and
 * ten children. The children include a com.amap.api.maps MapView, a MapRelativelayout from the
 * lib_basic module, a NestedScrollView, a RecyclerView, a LinearLayout and five TextViews. The
 * inflate overloads build the tree from the layout resource and delegate to bind, the only place
 * ids are resolved; bind can also take a tree inflated elsewhere. An instance exists only after
 * all ten lookups succeed, so every field can be used without null checks.
 */
package com.gallevan.xh.m_orderlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.gallevan.xh.lib_basic.view.MapRelativelayout;
import com.gallevan.xh.m_orderlist.R;

/**
 * A view binding class for the layout activity_monitor_wait_case_details.xml.
 */
public final class ActivityMonitorWaitCaseDetailsBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout monitorLlSsD;

  @NonNull
  public final MapView monitorMapView;

  /**
   * bind requires the view under monitor_mapView_rl to be a MapRelativelayout; the typed
   * assignment from findChildViewById throws ClassCastException for any other view class.
   */
  @NonNull
  public final MapRelativelayout monitorMapViewRl;

  @NonNull
  public final NestedScrollView monitorMapViewSll;

  @NonNull
  public final RecyclerView monitorRecyclerView;

  @NonNull
  public final TextView tvCaseOrder;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvConmpanyInfo;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderStatus;

  /**
   * Only bind calls this. Five TextView parameters sit in a row, so two swapped arguments would
   * compile and show text in the wrong view; keep the call in bind in the same order as this list.
   */
  private ActivityMonitorWaitCaseDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout monitorLlSsD, @NonNull MapView monitorMapView,
      @NonNull MapRelativelayout monitorMapViewRl, @NonNull NestedScrollView monitorMapViewSll,
      @NonNull RecyclerView monitorRecyclerView, @NonNull TextView tvCaseOrder,
      @NonNull TextView tvCompanyName, @NonNull TextView tvConmpanyInfo, @NonNull TextView tvMoney,
      @NonNull TextView tvOrderStatus) {
    this.rootView = rootView;
    this.monitorLlSsD = monitorLlSsD;
    this.monitorMapView = monitorMapView;
    this.monitorMapViewRl = monitorMapViewRl;
    this.monitorMapViewSll = monitorMapViewSll;
    this.monitorRecyclerView = monitorRecyclerView;
    this.tvCaseOrder = tvCaseOrder;
    this.tvCompanyName = tvCompanyName;
    this.tvConmpanyInfo = tvConmpanyInfo;
    this.tvMoney = tvMoney;
    this.tvOrderStatus = tvOrderStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorWaitCaseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorWaitCaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent contribute LayoutParams, while the addView below
    // does the actual attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_monitor_wait_case_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if it throws, the root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorWaitCaseDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked in field order. Example: if both monitor_mapView_rl and tv_money were
    // absent, the first two lookups succeed, and the third sets id to R.id.monitor_mapView_rl and
    // breaks. tv_money is never searched, so only the map layout's id is reported.
    missingId: {
      id = R.id.monitor_ll_ss_d;
      LinearLayout monitorLlSsD = ViewBindings.findChildViewById(rootView, id);
      if (monitorLlSsD == null) {
        break missingId;
      }

      id = R.id.monitor_mapView;
      MapView monitorMapView = ViewBindings.findChildViewById(rootView, id);
      if (monitorMapView == null) {
        break missingId;
      }

      id = R.id.monitor_mapView_rl;
      MapRelativelayout monitorMapViewRl = ViewBindings.findChildViewById(rootView, id);
      if (monitorMapViewRl == null) {
        break missingId;
      }

      id = R.id.monitor_mapView_sll;
      NestedScrollView monitorMapViewSll = ViewBindings.findChildViewById(rootView, id);
      if (monitorMapViewSll == null) {
        break missingId;
      }

      id = R.id.monitor_recycler_view;
      RecyclerView monitorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (monitorRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_caseOrder;
      TextView tvCaseOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseOrder == null) {
        break missingId;
      }

      id = R.id.tv_companyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_conmpanyInfo;
      TextView tvConmpanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvConmpanyInfo == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_orderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      return new ActivityMonitorWaitCaseDetailsBinding((ConstraintLayout) rootView, monitorLlSsD,
          monitorMapView, monitorMapViewRl, monitorMapViewSll, monitorRecyclerView, tvCaseOrder,
          tvCompanyName, tvConmpanyInfo, tvMoney, tvOrderStatus);
    }
    // getResourceName converts the kept id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
