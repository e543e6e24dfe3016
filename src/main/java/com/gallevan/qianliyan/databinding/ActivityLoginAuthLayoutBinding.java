/*
 * Binds the login auth layout, whose root is a LinearLayout and which exposes no child views.
 * inflate loads the layout and bind wraps the root.
 */
package com.gallevan.qianliyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gallevan.qianliyan.R;

public final class ActivityLoginAuthLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityLoginAuthLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginAuthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginAuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below when attachToParent
    // is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_auth_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginAuthLayoutBinding bind(@NonNull View rootView) {
    // A null root from a Java caller fails here, with the message rootView. A root that is not a
    // LinearLayout fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityLoginAuthLayoutBinding((LinearLayout) rootView);
  }
}
