/*
 * Wraps the activity_monitor_point_location_uploads layout so callers reach its ConstraintLayout
 * root and 31 child views as typed final fields: 22 TextViews, 7 LinearLayouts, one ImageView and
 * one RecyclerView. Either inflate overload turns the layout resource into a view tree and passes
 * it to bind. bind is the one place where ids are resolved, and it can also be called directly on
 * a tree inflated elsewhere. An instance is built only after all 31 lookups succeed, so a caller
 * holding one can use every field without null checks.
 */
package com.gallevan.xh.m_orderlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevan.xh.m_orderlist.R;

/**
 * A view binding class for the layout activity_monitor_point_location_uploads.xml.
 */
public final class ActivityMonitorPointLocationUploadsBinding implements ViewBinding {
  /**
   * The layout's top view, the same object bind received, cast to ConstraintLayout; getRoot hands
   * it out unchanged for the caller to attach or display.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor and never reassigned. None can be null,
   * because bind refuses to construct the object when any lookup fails.
   */
  @NonNull
  public final ImageView mpLuImg1;

  @NonNull
  public final LinearLayout mpLuLl1;

  @NonNull
  public final RecyclerView mpLuRecyclerView;

  @NonNull
  public final TextView mpLuTv1;

  /**
   * Numbers 8 through 13 each come as a trio: a TextView, a LinearLayout with the Ll suffix and a
   * TextView with the LlX suffix. Each of the three is looked up by its own resource id, not
   * through the others.
   */
  @NonNull
  public final TextView mpLuTv10;

  @NonNull
  public final LinearLayout mpLuTv10Ll;

  @NonNull
  public final TextView mpLuTv10LlX;

  @NonNull
  public final TextView mpLuTv11;

  @NonNull
  public final LinearLayout mpLuTv11Ll;

  @NonNull
  public final TextView mpLuTv11LlX;

  @NonNull
  public final TextView mpLuTv12;

  @NonNull
  public final LinearLayout mpLuTv12Ll;

  @NonNull
  public final TextView mpLuTv12LlX;

  @NonNull
  public final TextView mpLuTv13;

  @NonNull
  public final LinearLayout mpLuTv13Ll;

  @NonNull
  public final TextView mpLuTv13LlX;

  /**
   * Numbers 1 to 7 and 14 have a single TextView with no Ll or LlX companion.
   */
  @NonNull
  public final TextView mpLuTv14;

  @NonNull
  public final TextView mpLuTv2;

  @NonNull
  public final TextView mpLuTv3;

  @NonNull
  public final TextView mpLuTv4;

  @NonNull
  public final TextView mpLuTv5;

  @NonNull
  public final TextView mpLuTv6;

  @NonNull
  public final TextView mpLuTv7;

  @NonNull
  public final TextView mpLuTv8;

  @NonNull
  public final LinearLayout mpLuTv8Ll;

  @NonNull
  public final TextView mpLuTv8LlX;

  @NonNull
  public final TextView mpLuTv9;

  @NonNull
  public final LinearLayout mpLuTv9Ll;

  @NonNull
  public final TextView mpLuTv9LlX;

  @NonNull
  public final TextView mpLuTvOk;

  @NonNull
  public final TextView mpLuTvOnEer;

  /**
   * Private, so bind is the only caller, and it has already checked every argument. Parameters
   * follow the lexical field order, which puts Tv10 to Tv14 before Tv2. Most parameters are
   * TextViews, so two swapped arguments would still compile and bind the wrong view; keep this
   * list, the fields and the call in bind in the same order.
   */
  private ActivityMonitorPointLocationUploadsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mpLuImg1, @NonNull LinearLayout mpLuLl1,
      @NonNull RecyclerView mpLuRecyclerView, @NonNull TextView mpLuTv1,
      @NonNull TextView mpLuTv10, @NonNull LinearLayout mpLuTv10Ll, @NonNull TextView mpLuTv10LlX,
      @NonNull TextView mpLuTv11, @NonNull LinearLayout mpLuTv11Ll, @NonNull TextView mpLuTv11LlX,
      @NonNull TextView mpLuTv12, @NonNull LinearLayout mpLuTv12Ll, @NonNull TextView mpLuTv12LlX,
      @NonNull TextView mpLuTv13, @NonNull LinearLayout mpLuTv13Ll, @NonNull TextView mpLuTv13LlX,
      @NonNull TextView mpLuTv14, @NonNull TextView mpLuTv2, @NonNull TextView mpLuTv3,
      @NonNull TextView mpLuTv4, @NonNull TextView mpLuTv5, @NonNull TextView mpLuTv6,
      @NonNull TextView mpLuTv7, @NonNull TextView mpLuTv8, @NonNull LinearLayout mpLuTv8Ll,
      @NonNull TextView mpLuTv8LlX, @NonNull TextView mpLuTv9, @NonNull LinearLayout mpLuTv9Ll,
      @NonNull TextView mpLuTv9LlX, @NonNull TextView mpLuTvOk, @NonNull TextView mpLuTvOnEer) {
    this.rootView = rootView;
    this.mpLuImg1 = mpLuImg1;
    this.mpLuLl1 = mpLuLl1;
    this.mpLuRecyclerView = mpLuRecyclerView;
    this.mpLuTv1 = mpLuTv1;
    this.mpLuTv10 = mpLuTv10;
    this.mpLuTv10Ll = mpLuTv10Ll;
    this.mpLuTv10LlX = mpLuTv10LlX;
    this.mpLuTv11 = mpLuTv11;
    this.mpLuTv11Ll = mpLuTv11Ll;
    this.mpLuTv11LlX = mpLuTv11LlX;
    this.mpLuTv12 = mpLuTv12;
    this.mpLuTv12Ll = mpLuTv12Ll;
    this.mpLuTv12LlX = mpLuTv12LlX;
    this.mpLuTv13 = mpLuTv13;
    this.mpLuTv13Ll = mpLuTv13Ll;
    this.mpLuTv13LlX = mpLuTv13LlX;
    this.mpLuTv14 = mpLuTv14;
    this.mpLuTv2 = mpLuTv2;
    this.mpLuTv3 = mpLuTv3;
    this.mpLuTv4 = mpLuTv4;
    this.mpLuTv5 = mpLuTv5;
    this.mpLuTv6 = mpLuTv6;
    this.mpLuTv7 = mpLuTv7;
    this.mpLuTv8 = mpLuTv8;
    this.mpLuTv8Ll = mpLuTv8Ll;
    this.mpLuTv8LlX = mpLuTv8LlX;
    this.mpLuTv9 = mpLuTv9;
    this.mpLuTv9Ll = mpLuTv9Ll;
    this.mpLuTv9LlX = mpLuTv9LlX;
    this.mpLuTvOk = mpLuTvOk;
    this.mpLuTvOnEer = mpLuTvOnEer;
  }

  /**
   * Satisfies ViewBinding while returning the narrower ConstraintLayout type, which the covariant
   * return allows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root's layout_ attributes get no LayoutParams from a container,
   * and the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityMonitorPointLocationUploadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Handing parent to LayoutInflater with attach set to false lets parent supply LayoutParams for
   * the root without adding it yet.
   */
  @NonNull
  public static ActivityMonitorPointLocationUploadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_monitor_point_location_uploads, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a lookup fails and bind throws, the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Resolves the 31 ids in the fixed sequence below and stops at the first one that is absent.
   * Example: if mp_lu_tv_2 were missing, the lookups for img_1 through tv_14 succeed, then id
   * holds R.id.mp_lu_tv_2 and the break skips the constructor. tv_3 onward are never searched, and
   * the exception names only tv_2.
   */
  @NonNull
  public static ActivityMonitorPointLocationUploadsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.mp_lu_img_1;
      // findChildViewById searches below rootView and returns null instead of throwing when
      // nothing matches; that null is what each check tests. A match of the wrong view type fails
      // with ClassCastException at this typed assignment.
      ImageView mpLuImg1 = ViewBindings.findChildViewById(rootView, id);
      if (mpLuImg1 == null) {
        break missingId;
      }

      id = R.id.mp_lu_ll_1;
      LinearLayout mpLuLl1 = ViewBindings.findChildViewById(rootView, id);
      if (mpLuLl1 == null) {
        break missingId;
      }

      id = R.id.mp_lu_recycler_view;
      RecyclerView mpLuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mpLuRecyclerView == null) {
        break missingId;
      }

      id = R.id.mp_lu_tv_1;
      TextView mpLuTv1 = ViewBindings.findChildViewById(rootView, id);
      if (mpLuTv1 == null) {
        break missingId;
      }

      id = R.id.mp_lu_tv_10;
      TextView mpLuTv10 = ViewBindings.findChildViewById(rootView, id);
      if (mpLuTv10 == null) {
        break missingId;
      }

      id = R.id.mp_lu_tv_10_ll;
      LinearLayout mpLuTv10Ll = ViewBindings.findChildViewById(rootView, id);
      if (mpLuTv10Ll == null) {
        break missingId;
      }

      id = R.id.mp_lu_tv_10_ll_x;
      TextView mpLuTv10LlX = ViewBindings.findChildViewById(rootView, id);
      if (mpLuTv10LlX == null) {
        break missingId;
      }

      id = R.id.mp_lu_tv_11;
      TextView mpLuTv11 = ViewBindings.findChildViewById(rootView, id);
      if (mpLuTv11 == null) {
        break missingId;
      }

      id = R.id.mp_lu_tv_11_ll;
      LinearLayout mpLuTv11Ll = ViewBindings.findChildViewById(rootView, id);
      if (mpLuTv11Ll == null) {
        break missingId;
      }

      id = R.id.mp_lu_tv_11_ll_x;
      TextView mpLuTv11LlX = ViewBindings.findChildViewById(rootView, id);
      if (mpLuTv11LlX == null) {
        break missingId;
      }

      id = R.id.mp_lu_tv_12;
      TextView mpLuTv12 = ViewBindings.findChildViewById(rootView, id);
      if (mpLuTv12 == null) {
        break missingId;
      }

      id = R.id.mp_lu_tv_12_ll;
      LinearLayout mpLuTv12Ll = ViewBindings.findChildViewById(rootView, id);
      if (mpLuTv12Ll == null) {
        break missingId;
      }

      id = R.id.mp_lu_tv_12_ll_x;
      TextView mpLuTv12LlX = ViewBindings.findChildViewById(rootView, id);
      if (mpLuTv12LlX == null) {
        break missingId;
      }

      id = R.id.mp_lu_tv_13;
      TextView mpLuTv13 = ViewBindings.findChildViewById(rootView, id);
      if (mpLuTv13 == null) {
        break missingId;
      }

      id = R.id.mp_lu_tv_13_ll;
      LinearLayout mpLuTv13Ll = ViewBindings.findChildViewById(rootView, id);
      if (mpLuTv13Ll == null) {
        break missingId;
      }

      id = R.id.mp_lu_tv_13_ll_x;
      TextView mpLuTv13LlX = ViewBindings.findChildViewById(rootView, id);
      if (mpLuTv13LlX == null) {
        break missingId;
      }

      id = R.id.mp_lu_tv_14;
      TextView mpLuTv14 = ViewBindings.findChildViewById(rootView, id);
      if (mpLuTv14 == null) {
        break missingId;
      }

      id = R.id.mp_lu_tv_2;
      TextView mpLuTv2 = ViewBindings.findChildViewById(rootView, id);
      if (mpLuTv2 == null) {
        break missingId;
      }

      id = R.id.mp_lu_tv_3;
      TextView mpLuTv3 = ViewBindings.findChildViewById(rootView, id);
      if (mpLuTv3 == null) {
        break missingId;
      }

      id = R.id.mp_lu_tv_4;
      TextView mpLuTv4 = ViewBindings.findChildViewById(rootView, id);
      if (mpLuTv4 == null) {
        break missingId;
      }

      id = R.id.mp_lu_tv_5;
      TextView mpLuTv5 = ViewBindings.findChildViewById(rootView, id);
      if (mpLuTv5 == null) {
        break missingId;
      }

      id = R.id.mp_lu_tv_6;
      TextView mpLuTv6 = ViewBindings.findChildViewById(rootView, id);
      if (mpLuTv6 == null) {
        break missingId;
      }

      id = R.id.mp_lu_tv_7;
      TextView mpLuTv7 = ViewBindings.findChildViewById(rootView, id);
      if (mpLuTv7 == null) {
        break missingId;
      }

      id = R.id.mp_lu_tv_8;
      TextView mpLuTv8 = ViewBindings.findChildViewById(rootView, id);
      if (mpLuTv8 == null) {
        break missingId;
      }

      id = R.id.mp_lu_tv_8_ll;
      LinearLayout mpLuTv8Ll = ViewBindings.findChildViewById(rootView, id);
      if (mpLuTv8Ll == null) {
        break missingId;
      }

      id = R.id.mp_lu_tv_8_ll_x;
      TextView mpLuTv8LlX = ViewBindings.findChildViewById(rootView, id);
      if (mpLuTv8LlX == null) {
        break missingId;
      }

      id = R.id.mp_lu_tv_9;
      TextView mpLuTv9 = ViewBindings.findChildViewById(rootView, id);
      if (mpLuTv9 == null) {
        break missingId;
      }

      id = R.id.mp_lu_tv_9_ll;
      LinearLayout mpLuTv9Ll = ViewBindings.findChildViewById(rootView, id);
      if (mpLuTv9Ll == null) {
        break missingId;
      }

      id = R.id.mp_lu_tv_9_ll_x;
      TextView mpLuTv9LlX = ViewBindings.findChildViewById(rootView, id);
      if (mpLuTv9LlX == null) {
        break missingId;
      }

      id = R.id.mp_lu_tv_ok;
      TextView mpLuTvOk = ViewBindings.findChildViewById(rootView, id);
      if (mpLuTvOk == null) {
        break missingId;
      }

      id = R.id.mp_lu_tv_on_eer;
      TextView mpLuTvOnEer = ViewBindings.findChildViewById(rootView, id);
      if (mpLuTvOnEer == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast throws ClassCastException if
      // the view passed to bind is not a ConstraintLayout, after all children have already been
      // found.
      return new ActivityMonitorPointLocationUploadsBinding((ConstraintLayout) rootView, mpLuImg1,
          mpLuLl1, mpLuRecyclerView, mpLuTv1, mpLuTv10, mpLuTv10Ll, mpLuTv10LlX, mpLuTv11,
          mpLuTv11Ll, mpLuTv11LlX, mpLuTv12, mpLuTv12Ll, mpLuTv12LlX, mpLuTv13, mpLuTv13Ll,
          mpLuTv13LlX, mpLuTv14, mpLuTv2, mpLuTv3, mpLuTv4, mpLuTv5, mpLuTv6, mpLuTv7, mpLuTv8,
          mpLuTv8Ll, mpLuTv8LlX, mpLuTv9, mpLuTv9Ll, mpLuTv9LlX, mpLuTvOk, mpLuTvOnEer);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into
    // the full package:type/entry name, and throws Resources.NotFoundException if rootView's
    // resources have no name for it.
    String missingId = rootView.getResources().getResourceName(id);
    // For the example above, the message ends in id/mp_lu_tv_2, which points straight at the
    // layout entry to restore.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
