/*
 * Wraps the LinearLayout root of item_lv_work_unfinished_case_detail_wall and its one TextView,
 * tv_wall_name, which bind resolves once and callers then read through the public field.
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

public final class ItemLvWorkUnfinishedCaseDetailWallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWallName;

  private ItemLvWorkUnfinishedCaseDetailWallBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWallName) {
    this.rootView = rootView;
    this.tvWallName = tvWallName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLvWorkUnfinishedCaseDetailWallBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvWorkUnfinishedCaseDetailWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching keeps the return value the inflated root, which bind
    // needs, instead of the parent the inflater would return for true.
    View root = inflater.inflate(R.layout.item_lv_work_unfinished_case_detail_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLvWorkUnfinishedCaseDetailWallBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_wall_name;
      TextView tvWallName = ViewBindings.findChildViewById(rootView, id);
      if (tvWallName == null) {
        break missingId;
      }

      // Only a LinearLayout root is accepted; any other root type fails this cast with
      // ClassCastException.
      return new ItemLvWorkUnfinishedCaseDetailWallBinding((LinearLayout) rootView, tvWallName);
    }
    // Reached only by the break, with id still holding R.id.tv_wall_name, the one lookup that can
    // fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
