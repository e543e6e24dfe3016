/*
 * Binds the layout_casewallorder_new layout, a LinearLayout holding three TextViews, to typed
 * fields. inflate creates the tree from the resource and then calls bind; bind alone suits a tree
 * that already exists. The three lookups run in order, and the first failure is reported by
 * resource name before any holder is built.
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

public final class LayoutCasewallorderNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWallName;

  @NonNull
  public final TextView txtUp;

  private LayoutCasewallorderNewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStatus,
      @NonNull TextView tvWallName, @NonNull TextView txtUp) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.tvWallName = tvWallName;
    this.txtUp = txtUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCasewallorderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCasewallorderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens separately so the
    // view passed to bind is the LinearLayout root, not the parent.
    View root = inflater.inflate(R.layout.layout_casewallorder_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCasewallorderNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The lookups stop at the first null. If tv_status is missing, tv_wallName and txt_up are
      // never searched, and the error names tv_status.
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_wallName;
      TextView tvWallName = ViewBindings.findChildViewById(rootView, id);
      if (tvWallName == null) {
        break missingId;
      }

      id = R.id.txt_up;
      TextView txtUp = ViewBindings.findChildViewById(rootView, id);
      if (txtUp == null) {
        break missingId;
      }

      // Runs only after all three views were found; the cast fails if the layout's top element is
      // not a LinearLayout.
      return new LayoutCasewallorderNewBinding((LinearLayout) rootView, tvStatus, tvWallName,
          txtUp);
    }
    // The id left from the failed step is turned into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
