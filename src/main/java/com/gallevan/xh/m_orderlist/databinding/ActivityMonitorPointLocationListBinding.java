/*
 * Binds the activity_monitor_point_location_list layout, which holds a RecyclerView inside a
 * SmartRefreshLayout among its five required children, to typed fields. Both inflate overloads end
 * in bind. bind looks up every child by id and either builds the binding through the private
 * constructor or throws, naming the first id it could not find.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMonitorPointLocationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout mmLlLlSx;

  @NonNull
  public final ImageView mpLlImg1;

  @NonNull
  public final RecyclerView mpLlList;

  @NonNull
  public final LinearLayout mpLlLl1;

  @NonNull
  public final SmartRefreshLayout mpLlSrLayout;

  /**
   * Private, so instances come only from bind, after each of the five views has been found.
   */
  private ActivityMonitorPointLocationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout mmLlLlSx, @NonNull ImageView mpLlImg1, @NonNull RecyclerView mpLlList,
      @NonNull LinearLayout mpLlLl1, @NonNull SmartRefreshLayout mpLlSrLayout) {
    this.rootView = rootView;
    this.mmLlLlSx = mmLlLlSx;
    this.mpLlImg1 = mpLlImg1;
    this.mpLlList = mpLlList;
    this.mpLlLl1 = mpLlLl1;
    this.mpLlSrLayout = mpLlSrLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorPointLocationListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorPointLocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation. Attaching is done by hand below,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_monitor_point_location_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorPointLocationListBinding bind(@NonNull View rootView) {
    // Each step stores its id here before searching, so a break leaves the id of the first missing
    // view for the error message.
    int id;
    missingId: {
      id = R.id.mm_ll_ll_sx;
      // The checks run in a fixed order, starting with mm_ll_ll_sx; if both this view and
      // mp_ll_list are absent, only mm_ll_ll_sx is reported.
      LinearLayout mmLlLlSx = ViewBindings.findChildViewById(rootView, id);
      if (mmLlLlSx == null) {
        break missingId;
      }

      id = R.id.mp_ll_img_1;
      ImageView mpLlImg1 = ViewBindings.findChildViewById(rootView, id);
      if (mpLlImg1 == null) {
        break missingId;
      }

      id = R.id.mp_ll_list;
      RecyclerView mpLlList = ViewBindings.findChildViewById(rootView, id);
      if (mpLlList == null) {
        break missingId;
      }

      id = R.id.mp_ll_ll_1;
      LinearLayout mpLlLl1 = ViewBindings.findChildViewById(rootView, id);
      if (mpLlLl1 == null) {
        break missingId;
      }

      id = R.id.mp_ll_sr_layout;
      SmartRefreshLayout mpLlSrLayout = ViewBindings.findChildViewById(rootView, id);
      if (mpLlSrLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityMonitorPointLocationListBinding((ConstraintLayout) rootView, mmLlLlSx,
          mpLlImg1, mpLlList, mpLlLl1, mpLlSrLayout);
    }
    // Turns the numeric id into its resource name, such as package:id/mp_ll_sr_layout when only
    // the refresh layout is missing, so the exception names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
