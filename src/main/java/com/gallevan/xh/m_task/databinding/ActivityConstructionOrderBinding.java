/*
 * Binds the construction order layout: a RecyclerView and a SmartRefreshLayout found by id, plus
 * main, which is the root itself. inflate inflates the layout and hands the root to bind, which
 * returns the binding or throws on the first missing id.
 */
package com.gallevan.xh.m_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevan.xh.m_task.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityConstructionOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView constructionRecyclerView;

  @NonNull
  public final SmartRefreshLayout constructionRefreshLayout;

  /**
   * Same object as rootView; it is filled from the root rather than looked up, so it can never be
   * the missing view.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityConstructionOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView constructionRecyclerView,
      @NonNull SmartRefreshLayout constructionRefreshLayout, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.constructionRecyclerView = constructionRecyclerView;
    this.constructionRefreshLayout = constructionRefreshLayout;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConstructionOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConstructionOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_construction_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConstructionOrderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.construction_recycler_view;
      RecyclerView constructionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (constructionRecyclerView == null) {
        break missingId;
      }

      id = R.id.construction_refresh_layout;
      SmartRefreshLayout constructionRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (constructionRefreshLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException, not
      // the missing-id exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityConstructionOrderBinding((ConstraintLayout) rootView,
          constructionRecyclerView, constructionRefreshLayout, main);
    }
    // Only the two looked-up ids can reach here, e.g. construction_refresh_layout when the
    // recycler view was found but the refresh layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
