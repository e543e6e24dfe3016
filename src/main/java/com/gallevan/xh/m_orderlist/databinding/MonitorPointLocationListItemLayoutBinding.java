/*
 * Binds the monitor_point_location_list_item_layout layout to typed fields: a LinearLayout and
 * four TextViews under a ConstraintLayout root. inflate builds the tree from the resource and
 * hands it to bind, and bind also accepts a tree inflated elsewhere. bind finds the five children
 * in declaration order and fails on the first absent one, naming it. The holder is built only from
 * a complete set and keeps the root for getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevan.xh.m_orderlist.R;

public final class MonitorPointLocationListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout found under the root, separate from the ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout mmLlListItemLl1;

  @NonNull
  public final TextView mmLlListItemTv1;

  @NonNull
  public final TextView mmLlListItemTv2;

  @NonNull
  public final TextView mmLlListItemTv3;

  @NonNull
  public final TextView mmLlListItemTv4;

  private MonitorPointLocationListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout mmLlListItemLl1, @NonNull TextView mmLlListItemTv1,
      @NonNull TextView mmLlListItemTv2, @NonNull TextView mmLlListItemTv3,
      @NonNull TextView mmLlListItemTv4) {
    this.rootView = rootView;
    this.mmLlListItemLl1 = mmLlListItemLl1;
    this.mmLlListItemTv1 = mmLlListItemTv1;
    this.mmLlListItemTv2 = mmLlListItemTv2;
    this.mmLlListItemTv3 = mmLlListItemTv3;
    this.mmLlListItemTv4 = mmLlListItemTv4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitorPointLocationListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorPointLocationListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the container while the root stays
    // unattached. That keeps the returned view as the ConstraintLayout root that bind casts.
    View root = inflater.inflate(R.layout.monitor_point_location_list_item_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must not be null; the one-argument overload only
      // passes null together with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorPointLocationListItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookup order decides the reported ID. If mm_ll_list_item_tv_2 and mm_ll_list_item_tv_4 are
      // both missing, the search stops at tv_2 and the message names it, while tv_3 and tv_4 are
      // never searched.
      id = R.id.mm_ll_list_item_ll_1;
      LinearLayout mmLlListItemLl1 = ViewBindings.findChildViewById(rootView, id);
      if (mmLlListItemLl1 == null) {
        break missingId;
      }

      id = R.id.mm_ll_list_item_tv_1;
      TextView mmLlListItemTv1 = ViewBindings.findChildViewById(rootView, id);
      if (mmLlListItemTv1 == null) {
        break missingId;
      }

      id = R.id.mm_ll_list_item_tv_2;
      TextView mmLlListItemTv2 = ViewBindings.findChildViewById(rootView, id);
      if (mmLlListItemTv2 == null) {
        break missingId;
      }

      id = R.id.mm_ll_list_item_tv_3;
      TextView mmLlListItemTv3 = ViewBindings.findChildViewById(rootView, id);
      if (mmLlListItemTv3 == null) {
        break missingId;
      }

      id = R.id.mm_ll_list_item_tv_4;
      TextView mmLlListItemTv4 = ViewBindings.findChildViewById(rootView, id);
      if (mmLlListItemTv4 == null) {
        break missingId;
      }

      // All five children were found when control reaches here; the cast then requires the top
      // element to be a ConstraintLayout.
      return new MonitorPointLocationListItemLayoutBinding((ConstraintLayout) rootView,
          mmLlListItemLl1, mmLlListItemTv1, mmLlListItemTv2, mmLlListItemTv3, mmLlListItemTv4);
    }
    // The break leaves id at the failing step's value, which getResourceName turns into the
    // readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
