/*
 * Binds the main screen layout. inflate loads it, and bind resolves four children (a LinearLayout,
 * the FrameLayout, a RelativeLayout and the TabLayout) into final fields, then wraps them with the
 * ConstraintLayout root. Views are looked up in a fixed order, and the first one not found stops
 * binding with a NullPointerException that names its resource ID. A binding object therefore
 * exists only when all four views are present.
 */
package com.gallevan.qianliyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevan.qianliyan.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout circleButtonLlA;

  @NonNull
  public final FrameLayout mainFrameLayout;

  @NonNull
  public final RelativeLayout mainLjLogin;

  @NonNull
  public final TabLayout mainTabs;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout circleButtonLlA, @NonNull FrameLayout mainFrameLayout,
      @NonNull RelativeLayout mainLjLogin, @NonNull TabLayout mainTabs) {
    this.rootView = rootView;
    this.circleButtonLlA = circleButtonLlA;
    this.mainFrameLayout = mainFrameLayout;
    this.mainLjLogin = mainLjLogin;
    this.mainTabs = mainTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below when attachToParent
    // is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed. For
    // example, if main_lj_login is absent, the first two lookups succeed and the exception names
    // main_lj_login.
    missingId: {
      id = R.id.circle_button_ll_A;
      LinearLayout circleButtonLlA = ViewBindings.findChildViewById(rootView, id);
      if (circleButtonLlA == null) {
        break missingId;
      }

      id = R.id.main_frame_layout;
      FrameLayout mainFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFrameLayout == null) {
        break missingId;
      }

      id = R.id.main_lj_login;
      RelativeLayout mainLjLogin = ViewBindings.findChildViewById(rootView, id);
      if (mainLjLogin == null) {
        break missingId;
      }

      id = R.id.main_tabs;
      TabLayout mainTabs = ViewBindings.findChildViewById(rootView, id);
      if (mainTabs == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, circleButtonLlA, mainFrameLayout,
          mainLjLogin, mainTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
