/*
 * Binds one guide page item. inflate loads the layout, and bind finds its single ImageView under
 * the RelativeLayout root. bind throws a NullPointerException with the resource name when that
 * view is absent.
 */
package com.gallevan.qianliyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevan.qianliyan.R;

public final class ItemGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImageview;

  private ItemGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemImageview) {
    this.rootView = rootView;
    this.itemImageview = itemImageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below when attachToParent
    // is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the block has a single break, so when the throw is reached id always
    // holds item_imageview.
    missingId: {
      id = R.id.item_imageview;
      ImageView itemImageview = ViewBindings.findChildViewById(rootView, id);
      if (itemImageview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other top element type fails at this cast with
      // ClassCastException.
      return new ItemGuideBinding((RelativeLayout) rootView, itemImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
