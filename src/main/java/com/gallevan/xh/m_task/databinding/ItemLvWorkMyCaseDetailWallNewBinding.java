/*
 * Holds typed references to the LinearLayout root and the four TextViews of layout
 * item_lv_work_my_case_detail_wall_new. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor, so any instance has every view resolved. Callers read the
 * public fields directly; nothing here sets text or listens for input.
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

public final class ItemLvWorkMyCaseDetailWallNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWallAccount;

  @NonNull
  public final TextView tvWallDz;

  @NonNull
  public final TextView tvWallStatus;

  @NonNull
  public final TextView tvWallUp;

  private ItemLvWorkMyCaseDetailWallNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWallAccount, @NonNull TextView tvWallDz, @NonNull TextView tvWallStatus,
      @NonNull TextView tvWallUp) {
    this.rootView = rootView;
    this.tvWallAccount = tvWallAccount;
    this.tvWallDz = tvWallDz;
    this.tvWallStatus = tvWallStatus;
    this.tvWallUp = tvWallUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLvWorkMyCaseDetailWallNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so layout_
    // attributes on the XML root are dropped until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvWorkMyCaseDetailWallNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent; a given
    // parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.item_lv_work_my_case_detail_wall_new, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLvWorkMyCaseDetailWallNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_wall_account;
      TextView tvWallAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvWallAccount == null) {
        break missingId;
      }

      // Ids are checked in order, so a root lacking both tv_wall_dz and tv_wall_up breaks out here
      // and the error names tv_wall_dz.
      id = R.id.tv_wall_dz;
      TextView tvWallDz = ViewBindings.findChildViewById(rootView, id);
      if (tvWallDz == null) {
        break missingId;
      }

      id = R.id.tv_wall_status;
      TextView tvWallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWallStatus == null) {
        break missingId;
      }

      id = R.id.tv_wall_up;
      TextView tvWallUp = ViewBindings.findChildViewById(rootView, id);
      if (tvWallUp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemLvWorkMyCaseDetailWallNewBinding((LinearLayout) rootView, tvWallAccount,
          tvWallDz, tvWallStatus, tvWallUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
