/*
 * Binds the linearout_map_infowindow_build layout, a FrameLayout tree with three ImageViews, two
 * TextViews and an inner FrameLayout, to typed fields. inflate creates the tree from the resource
 * and passes it to bind, or bind is called on a tree built elsewhere. bind looks up all seven
 * children in a fixed order. It throws naming the first missing ID, and only with every view
 * present does it build the holder around the FrameLayout root.
 */
package com.gallevan.xh.m_orderlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevan.xh.m_orderlist.R;

public final class LinearoutMapInfowindowBuildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivBuild;

  /**
   * The field is typed TextView, and bind assigns it that way, so only TextView operations apply
   * to it.
   */
  @NonNull
  public final TextView ivBuildRoute;

  /**
   * A FrameLayout found under the root by R.id.parent, distinct from the root returned by getRoot
   * and from the parent argument of inflate.
   */
  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final TextView tvBNumber;

  @NonNull
  public final TextView tvWorkMapAddPhoto;

  private LinearoutMapInfowindowBuildBinding(@NonNull FrameLayout rootView, @NonNull ImageView bg,
      @NonNull ImageView img, @NonNull ImageView ivBuild, @NonNull TextView ivBuildRoute,
      @NonNull FrameLayout parent, @NonNull TextView tvBNumber,
      @NonNull TextView tvWorkMapAddPhoto) {
    this.rootView = rootView;
    this.bg = bg;
    this.img = img;
    this.ivBuild = ivBuild;
    this.ivBuildRoute = ivBuildRoute;
    this.parent = parent;
    this.tvBNumber = tvBNumber;
    this.tvWorkMapAddPhoto = tvWorkMapAddPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearoutMapInfowindowBuildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearoutMapInfowindowBuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives layout params fitted to it and keeps the returned
    // view as the FrameLayout root. When attachToParent is true, the parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.linearout_map_infowindow_build, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearoutMapInfowindowBuildBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The seven lookups stop at the first null, so with both iv_build and tv_b_number absent the
      // message names iv_build and the later IDs go unchecked.
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_build;
      ImageView ivBuild = ViewBindings.findChildViewById(rootView, id);
      if (ivBuild == null) {
        break missingId;
      }

      id = R.id.iv_build_route;
      TextView ivBuildRoute = ViewBindings.findChildViewById(rootView, id);
      if (ivBuildRoute == null) {
        break missingId;
      }

      // The local named parent shadows nothing here, because bind is static and has no parameter
      // of that name; it is the inner FrameLayout passed into the constructor.
      id = R.id.parent;
      FrameLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.tv_b_number;
      TextView tvBNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBNumber == null) {
        break missingId;
      }

      id = R.id.tv_work_map_add_photo;
      TextView tvWorkMapAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkMapAddPhoto == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout, checked only after all
      // seven children were found.
      return new LinearoutMapInfowindowBuildBinding((FrameLayout) rootView, bg, img, ivBuild,
          ivBuildRoute, parent, tvBNumber, tvWorkMapAddPhoto);
    }
    // id still holds the ID whose lookup failed; getResourceName gives its package:id/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
