/*
 * Binds the LinearLayout root of monitoring_order_fragment_item to its three TextViews. inflate
 * produces the root, and bind looks the three ids up in order and either returns a complete
 * binding or throws naming the first missing id.
 */
package com.gallevan.xh.m_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevan.xh.m_task.R;

public final class MonitoringOrderFragmentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCaseMoney;

  @NonNull
  public final TextView tvCaseOrder;

  @NonNull
  public final TextView tvIntroduction;

  private MonitoringOrderFragmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCaseMoney, @NonNull TextView tvCaseOrder,
      @NonNull TextView tvIntroduction) {
    this.rootView = rootView;
    this.tvCaseMoney = tvCaseMoney;
    this.tvCaseOrder = tvCaseOrder;
    this.tvIntroduction = tvIntroduction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitoringOrderFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitoringOrderFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent only shapes LayoutParams; attachToParent true then needs it non-null for
    // addView below.
    View root = inflater.inflate(R.layout.monitoring_order_fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitoringOrderFragmentItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The id keeps the mixed casing tv_caseMoney, which is also how it would appear in the error
      // message.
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

      // With tv_caseMoney and tv_caseOrder found but tv_introduction absent, the block breaks here
      // and the message names tv_introduction.
      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      // A root other than a LinearLayout fails this cast with ClassCastException.
      return new MonitoringOrderFragmentItemBinding((LinearLayout) rootView, tvCaseMoney,
          tvCaseOrder, tvIntroduction);
    }
    // Reached only by break, so id always holds the id of a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
