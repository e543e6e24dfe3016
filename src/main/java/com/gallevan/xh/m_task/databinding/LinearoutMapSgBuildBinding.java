/*
 * Binds the FrameLayout root of linearout_map_sg_build to seven child views of three types, each
 * exposed as a public final field. inflate builds the root from the layout resource and passes it
 * to bind, which looks the seven ids up in a fixed order. bind either constructs the binding with
 * all of them or throws for the first id it cannot find, so no partly filled instance exists.
 */
package com.gallevan.xh.m_task.databinding;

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

import com.gallevan.xh.m_task.R;

public final class LinearoutMapSgBuildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivBuild;

  /**
   * Typed as TextView: bind assigns the lookup for iv_build_route to this type, so any other
   * widget under that id fails there with ClassCastException.
   */
  @NonNull
  public final TextView ivBuildRoute;

  /**
   * A child FrameLayout found by id parent, distinct from the root returned by getRoot and from
   * the parent argument of inflate.
   */
  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final TextView tvBNumber;

  @NonNull
  public final TextView tvWorkMapAddPhoto;

  private LinearoutMapSgBuildBinding(@NonNull FrameLayout rootView, @NonNull ImageView bg,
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
  public static LinearoutMapSgBuildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearoutMapSgBuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the container argument; this static method cannot see the instance field of
    // the same name.
    View root = inflater.inflate(R.layout.linearout_map_sg_build, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearoutMapSgBuildBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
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

      // Arguments must follow the constructor's parameter order; the three ImageViews or the three
      // TextViews could be swapped and still compile, binding the wrong views.
      return new LinearoutMapSgBuildBinding((FrameLayout) rootView, bg, img, ivBuild, ivBuildRoute,
          parent, tvBNumber, tvWorkMapAddPhoto);
    }
    // For a root that has every view up to tv_b_number but lacks it, id holds R.id.tv_b_number and
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
