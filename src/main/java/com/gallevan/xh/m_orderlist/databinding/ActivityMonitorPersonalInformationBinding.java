/*
 * Binds the activity_monitor_personal_information layout to typed fields. inflate builds the view
 * tree and passes it to bind, which looks up each required child by id and hands them to the
 * private constructor. bind can also be used alone on a tree that was inflated elsewhere. bind
 * either returns a binding whose eleven child fields are all non-null or throws, so a partly
 * filled binding never exists.
 */
package com.gallevan.xh.m_orderlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevan.xh.m_orderlist.R;

public final class ActivityMonitorPersonalInformationBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and returned through getRoot, while the children below
   * are public final fields that callers read directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activityManager;

  @NonNull
  public final EditText jcWs1;

  @NonNull
  public final TextView jcWs10;

  @NonNull
  public final TextView jcWs2;

  @NonNull
  public final EditText jcWs3;

  @NonNull
  public final TextView jcWs4;

  @NonNull
  public final TextView jcWs5;

  @NonNull
  public final LinearLayout jcWs6;

  @NonNull
  public final ImageView jcWs7;

  @NonNull
  public final LinearLayout jcWs8;

  @NonNull
  public final ImageView jcWs9;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null before calling this.
   */
  private ActivityMonitorPersonalInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activityManager, @NonNull EditText jcWs1, @NonNull TextView jcWs10,
      @NonNull TextView jcWs2, @NonNull EditText jcWs3, @NonNull TextView jcWs4,
      @NonNull TextView jcWs5, @NonNull LinearLayout jcWs6, @NonNull ImageView jcWs7,
      @NonNull LinearLayout jcWs8, @NonNull ImageView jcWs9) {
    this.rootView = rootView;
    this.activityManager = activityManager;
    this.jcWs1 = jcWs1;
    this.jcWs10 = jcWs10;
    this.jcWs2 = jcWs2;
    this.jcWs3 = jcWs3;
    this.jcWs4 = jcWs4;
    this.jcWs5 = jcWs5;
    this.jcWs6 = jcWs6;
    this.jcWs7 = jcWs7;
    this.jcWs8 = jcWs8;
    this.jcWs9 = jcWs9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorPersonalInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, but parent is still passed so the inflater can build layout
    // params that suit it. The attach happens separately below, so when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_monitor_personal_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorPersonalInformationBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and the break leaves the labeled block,
    // id still holds the id of the missing view.
    int id;
    missingId: {
      id = R.id.activity_manager;
      // Searches the descendants of rootView for the id; a null result means the layout has no
      // such child, and the remaining lookups are skipped.
      LinearLayout activityManager = ViewBindings.findChildViewById(rootView, id);
      if (activityManager == null) {
        break missingId;
      }

      id = R.id.jc_ws_1;
      EditText jcWs1 = ViewBindings.findChildViewById(rootView, id);
      if (jcWs1 == null) {
        break missingId;
      }

      id = R.id.jc_ws_10;
      TextView jcWs10 = ViewBindings.findChildViewById(rootView, id);
      if (jcWs10 == null) {
        break missingId;
      }

      id = R.id.jc_ws_2;
      TextView jcWs2 = ViewBindings.findChildViewById(rootView, id);
      if (jcWs2 == null) {
        break missingId;
      }

      id = R.id.jc_ws_3;
      EditText jcWs3 = ViewBindings.findChildViewById(rootView, id);
      if (jcWs3 == null) {
        break missingId;
      }

      id = R.id.jc_ws_4;
      TextView jcWs4 = ViewBindings.findChildViewById(rootView, id);
      if (jcWs4 == null) {
        break missingId;
      }

      id = R.id.jc_ws_5;
      TextView jcWs5 = ViewBindings.findChildViewById(rootView, id);
      if (jcWs5 == null) {
        break missingId;
      }

      id = R.id.jc_ws_6;
      LinearLayout jcWs6 = ViewBindings.findChildViewById(rootView, id);
      if (jcWs6 == null) {
        break missingId;
      }

      id = R.id.jc_ws_7;
      ImageView jcWs7 = ViewBindings.findChildViewById(rootView, id);
      if (jcWs7 == null) {
        break missingId;
      }

      id = R.id.jc_ws_8;
      LinearLayout jcWs8 = ViewBindings.findChildViewById(rootView, id);
      if (jcWs8 == null) {
        break missingId;
      }

      id = R.id.jc_ws_9;
      ImageView jcWs9 = ViewBindings.findChildViewById(rootView, id);
      if (jcWs9 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new ActivityMonitorPersonalInformationBinding((ConstraintLayout) rootView,
          activityManager, jcWs1, jcWs10, jcWs2, jcWs3, jcWs4, jcWs5, jcWs6, jcWs7, jcWs8, jcWs9);
    }
    // Reached only through a break. For example, if jc_ws_3 is absent, the checks for
    // activity_manager, jc_ws_1, jc_ws_10 and jc_ws_2 pass, id holds R.id.jc_ws_3, and the message
    // ends with its name in package:id/jc_ws_3 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
