/*
 * Binds the LinearLayout root of task_fmt_layout to a FrameLayout, a TabLayout and a TextView
 * found by id. bind checks the three ids in order and throws naming the first absent one; the
 * inflate overloads create the root and delegate to bind.
 */
package com.gallevan.xh.m_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevan.xh.m_task.R;
import com.google.android.material.tabs.TabLayout;

public final class TaskFmtLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.task_fmt_layout, which shares its name with the layout resource; R.id and
   * R.layout are separate, so the names do not clash.
   */
  @NonNull
  public final FrameLayout taskFmtLayout;

  /**
   * A Material Components TabLayout; bind resolves it like any other view.
   */
  @NonNull
  public final TabLayout taskFmtTabLayout;

  @NonNull
  public final TextView tvTitleFml;

  private TaskFmtLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout taskFmtLayout,
      @NonNull TabLayout taskFmtTabLayout, @NonNull TextView tvTitleFml) {
    this.rootView = rootView;
    this.taskFmtLayout = taskFmtLayout;
    this.taskFmtTabLayout = taskFmtTabLayout;
    this.tvTitleFml = tvTitleFml;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskFmtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskFmtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root as the return value; any attaching is done by addView below.
    View root = inflater.inflate(R.layout.task_fmt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskFmtLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.task_fmt_layout;
      FrameLayout taskFmtLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskFmtLayout == null) {
        break missingId;
      }

      id = R.id.task_fmt_tab_layout;
      // Any view under task_fmt_tab_layout that is not a TabLayout fails this assignment with
      // ClassCastException.
      TabLayout taskFmtTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskFmtTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title_fml;
      TextView tvTitleFml = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFml == null) {
        break missingId;
      }

      return new TaskFmtLayoutBinding((LinearLayout) rootView, taskFmtLayout, taskFmtTabLayout,
          tvTitleFml);
    }
    // For a root missing only tv_title_fml, id holds R.id.tv_title_fml here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
