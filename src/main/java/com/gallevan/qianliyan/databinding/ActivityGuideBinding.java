/*
 * Binds the guide screen layout to typed fields. inflate loads the layout and passes its root to
 * bind, which looks up the button and the ViewPager2 by ID. It builds the binding only when both
 * are found. Otherwise bind throws a NullPointerException that names the first missing ID.
 */
package com.gallevan.qianliyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.gallevan.qianliyan.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button guideButton;

  @NonNull
  public final ViewPager2 guideViewpager;

  private ActivityGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Button guideButton,
      @NonNull ViewPager2 guideViewpager) {
    this.rootView = rootView;
    this.guideButton = guideButton;
    this.guideViewpager = guideViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout parameters, and attaching happens separately below. If
    // attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was not found. The
    // button is checked first, so if both views are absent the message names guide_button.
    missingId: {
      id = R.id.guide_button;
      Button guideButton = ViewBindings.findChildViewById(rootView, id);
      if (guideButton == null) {
        break missingId;
      }

      id = R.id.guide_viewpager;
      ViewPager2 guideViewpager = ViewBindings.findChildViewById(rootView, id);
      if (guideViewpager == null) {
        break missingId;
      }

      return new ActivityGuideBinding((ConstraintLayout) rootView, guideButton, guideViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
