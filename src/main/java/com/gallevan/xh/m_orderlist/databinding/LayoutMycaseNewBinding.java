/*
 * Binds the layout_mycase_new layout, a LinearLayout with three TextViews, to typed fields for
 * direct access. Callers get an instance from inflate, which creates the tree and forwards its
 * root, or from bind on an existing tree. bind checks the three IDs in a fixed order and throws on
 * the first absent one. Only a complete set yields the holder, which keeps the root for getRoot.
 */
package com.gallevan.xh.m_orderlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevan.xh.m_orderlist.R;

public final class LayoutMycaseNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCaseMoney;

  @NonNull
  public final TextView tvCaseOrder;

  @NonNull
  public final TextView tvOrderStatus;

  private LayoutMycaseNewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCaseMoney,
      @NonNull TextView tvCaseOrder, @NonNull TextView tvOrderStatus) {
    this.rootView = rootView;
    this.tvCaseMoney = tvCaseMoney;
    this.tvCaseOrder = tvCaseOrder;
    this.tvOrderStatus = tvOrderStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMycaseNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMycaseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root layout params for that parent,
    // while keeping the returned view as the root that bind expects. A true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_mycase_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMycaseNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The order here fixes which ID an error names. With tv_caseMoney present and both other
      // views missing, the message ends in id/tv_caseOrder.
      id = R.id.tv_caseMoney;
      TextView tvCaseMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseMoney == null) {
        break missingId;
      }

      id = R.id.tv_caseOrder;
      TextView tvCaseOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseOrder == null) {
        break missingId;
      }

      id = R.id.tv_orderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      // The cast ties the binding to a LinearLayout top element; any other root class fails here
      // even though every child was found.
      return new LayoutMycaseNewBinding((LinearLayout) rootView, tvCaseMoney, tvCaseOrder,
          tvOrderStatus);
    }
    // Reached only through a break, so id identifies the missing view that the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
