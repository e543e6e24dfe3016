/*
 * Binds the monitor_point_location_list_pop_item layout, a LinearLayout with one TextView, to
 * typed fields. inflate builds the tree and passes it to bind, or bind wraps an existing tree. The
 * single lookup either succeeds and yields the holder or throws naming mp_ll_pi_tv_1.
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

public final class MonitorPointLocationListPopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mpLlPiTv1;

  private MonitorPointLocationListPopItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mpLlPiTv1) {
    this.rootView = rootView;
    this.mpLlPiTv1 = mpLlPiTv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitorPointLocationListPopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorPointLocationListPopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching shapes the root's layout params and keeps the returned
    // view as the root for bind. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.monitor_point_location_list_pop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorPointLocationListPopItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches below the root only, so a root that itself carried this ID
      // would not satisfy the lookup.
      id = R.id.mp_ll_pi_tv_1;
      TextView mpLlPiTv1 = ViewBindings.findChildViewById(rootView, id);
      if (mpLlPiTv1 == null) {
        break missingId;
      }

      // The cast requires the top element of the layout to be a LinearLayout.
      return new MonitorPointLocationListPopItemBinding((LinearLayout) rootView, mpLlPiTv1);
    }
    // Only the single lookup can break out, so the message always names mp_ll_pi_tv_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
