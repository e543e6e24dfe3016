/*
 * Binds the views of the activity_race_to_control_case layout to typed fields, so a screen can
 * reach its two map views, scroll view, list and text views without doing its own id lookups. Both
 * inflate methods end in bind, and bind can also be given a root that was inflated elsewhere. bind
 * is the only caller of the private constructor, so every instance holds all fifteen views plus
 * the root. A layout lacking any of those views fails inside bind with a NullPointerException that
 * names the id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.gallevan.xh.lib_basic.view.MapRelativelayout;
import com.gallevan.xh.m_task.R;

public final class ActivityRaceToControlCaseBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; bind casts the given root to
   * ConstraintLayout, so a layout whose top view has another class throws ClassCastException, but
   * only after every lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and named after its layout id in camel case, so bmapView_shsfd
   * becomes bmapViewShsfd; its type follows the view's class in the layout, so changing that class
   * means changing the field type here as well.
   */
  @NonNull
  public final TextureMapView bmapView;

  @NonNull
  public final MapRelativelayout bmapViewShsfd;

  @NonNull
  public final LinearLayout llLookUp;

  @NonNull
  public final RecyclerView lvWallOrder;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCaseMoney;

  @NonNull
  public final TextView tvCaseOrder;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvConmpanyInfo;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvLookup;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWallTotalForests;

  /**
   * No checks are done here, because bind has already rejected every null; arguments are stored in
   * the same order as the fields.
   */
  private ActivityRaceToControlCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextureMapView bmapView, @NonNull MapRelativelayout bmapViewShsfd,
      @NonNull LinearLayout llLookUp, @NonNull RecyclerView lvWallOrder,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvCaseMoney,
      @NonNull TextView tvCaseOrder, @NonNull TextView tvCompanyName,
      @NonNull TextView tvConmpanyInfo, @NonNull TextView tvDeliveryTime,
      @NonNull TextView tvLookup, @NonNull TextView tvMoney, @NonNull TextView tvState,
      @NonNull TextView tvTime, @NonNull TextView tvWallTotalForests) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.bmapViewShsfd = bmapViewShsfd;
    this.llLookUp = llLookUp;
    this.lvWallOrder = lvWallOrder;
    this.scrollView = scrollView;
    this.tvCaseMoney = tvCaseMoney;
    this.tvCaseOrder = tvCaseOrder;
    this.tvCompanyName = tvCompanyName;
    this.tvConmpanyInfo = tvConmpanyInfo;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvLookup = tvLookup;
    this.tvMoney = tvMoney;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvWallTotalForests = tvWallTotalForests;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRaceToControlCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false, so the parent can still supply layout params while
   * the result stays the layout's own root and not the parent; attaching is then done by hand. If
   * attachToParent is true, parent must be non-null, because parent.addView throws
   * NullPointerException on null.
   */
  @NonNull
  public static ActivityRaceToControlCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_race_to_control_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the alphabetical order of the field names, not in layout order, and stop at the
   * first miss; a layout lacking both tv_state and tv_time reports only tv_state.
   */
  @NonNull
  public static ActivityRaceToControlCaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bmapView;
      // findChildViewById returns null when no view below the root has the id, which lets each
      // step test and break; a view of another class under the id throws ClassCastException at
      // this assignment.
      TextureMapView bmapView = ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.bmapView_shsfd;
      MapRelativelayout bmapViewShsfd = ViewBindings.findChildViewById(rootView, id);
      if (bmapViewShsfd == null) {
        break missingId;
      }

      id = R.id.ll_lookUp;
      LinearLayout llLookUp = ViewBindings.findChildViewById(rootView, id);
      if (llLookUp == null) {
        break missingId;
      }

      id = R.id.lv_wallOrder;
      RecyclerView lvWallOrder = ViewBindings.findChildViewById(rootView, id);
      if (lvWallOrder == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_case_money;
      TextView tvCaseMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseMoney == null) {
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

      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_lookup;
      TextView tvLookup = ViewBindings.findChildViewById(rootView, id);
      if (tvLookup == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_wall_total_forests;
      TextView tvWallTotalForests = ViewBindings.findChildViewById(rootView, id);
      if (tvWallTotalForests == null) {
        break missingId;
      }

      return new ActivityRaceToControlCaseBinding((ConstraintLayout) rootView, bmapView,
          bmapViewShsfd, llLookUp, lvWallOrder, scrollView, tvCaseMoney, tvCaseOrder, tvCompanyName,
          tvConmpanyInfo, tvDeliveryTime, tvLookup, tvMoney, tvState, tvTime, tvWallTotalForests);
    }
    // Turns the id left by the failing step into a resource name of the form package:id/entry, for
    // example ending in id/tv_money when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
