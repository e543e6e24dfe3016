/*
 * Binds the construction order upload layout's fourteen views (one EditText, three ImageViews,
 * five LinearLayouts and five TextViews) to public final fields. inflate inflates the layout
 * without attaching, attaches it by hand if asked, and passes the root to bind. bind looks up each
 * id in a fixed order. It constructs the binding only when all are present, and otherwise throws
 * naming the first absent id.
 */
package com.gallevan.xh.m_task.databinding;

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

import com.gallevan.xh.m_task.R;

public final class ActivityConstructionOrderUploadBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot; its type matches the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names mirror ids in camel case: keyboardParent_3 becomes keyboardParent3 and
   * iv_takePhoto2 becomes ivTakePhoto2.
   */
  @NonNull
  public final EditText evBuildNum;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final ImageView ivTakePhoto2;

  @NonNull
  public final ImageView ivWallVideo;

  @NonNull
  public final LinearLayout keyboardParent3;

  @NonNull
  public final LinearLayout llAddVideo;

  @NonNull
  public final LinearLayout llBuildNumber;

  @NonNull
  public final LinearLayout llCasePhotoOne;

  @NonNull
  public final LinearLayout llCasePhotoTwo;

  @NonNull
  public final TextView tvLatitudelocation;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvLocationTime;

  @NonNull
  public final TextView tvLontitudelocation;

  @NonNull
  public final TextView tvSure;

  /**
   * Private: bind is the only caller, and it passes views only after each lookup returned
   * non-null.
   */
  private ActivityConstructionOrderUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText evBuildNum, @NonNull ImageView ivTakePhoto,
      @NonNull ImageView ivTakePhoto2, @NonNull ImageView ivWallVideo,
      @NonNull LinearLayout keyboardParent3, @NonNull LinearLayout llAddVideo,
      @NonNull LinearLayout llBuildNumber, @NonNull LinearLayout llCasePhotoOne,
      @NonNull LinearLayout llCasePhotoTwo, @NonNull TextView tvLatitudelocation,
      @NonNull TextView tvLocationName, @NonNull TextView tvLocationTime,
      @NonNull TextView tvLontitudelocation, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.evBuildNum = evBuildNum;
    this.ivTakePhoto = ivTakePhoto;
    this.ivTakePhoto2 = ivTakePhoto2;
    this.ivWallVideo = ivWallVideo;
    this.keyboardParent3 = keyboardParent3;
    this.llAddVideo = llAddVideo;
    this.llBuildNumber = llBuildNumber;
    this.llCasePhotoOne = llCasePhotoOne;
    this.llCasePhotoTwo = llCasePhotoTwo;
    this.tvLatitudelocation = tvLatitudelocation;
    this.tvLocationName = tvLocationName;
    this.tvLocationTime = tvLocationTime;
    this.tvLontitudelocation = tvLontitudelocation;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConstructionOrderUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, the root gets no
    // parent-derived layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConstructionOrderUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view as the layout root for bind, instead of the parent.
    View root = inflater.inflate(R.layout.activity_construction_order_upload, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConstructionOrderUploadBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every lookup below sets id first and breaks on null, so after a break id names the view that
    // failed and no later lookup runs.
    missingId: {
      id = R.id.ev_build_num;
      EditText evBuildNum = ViewBindings.findChildViewById(rootView, id);
      if (evBuildNum == null) {
        break missingId;
      }

      id = R.id.iv_takePhoto;
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_takePhoto2;
      ImageView ivTakePhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto2 == null) {
        break missingId;
      }

      id = R.id.iv_wallVideo;
      ImageView ivWallVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivWallVideo == null) {
        break missingId;
      }

      // Example: a layout lacking keyboardParent_3 stops here after the first four views were
      // found; the message names keyboardParent_3 and the nine lookups after it are skipped.
      id = R.id.keyboardParent_3;
      LinearLayout keyboardParent3 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardParent3 == null) {
        break missingId;
      }

      id = R.id.ll_addVideo;
      LinearLayout llAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (llAddVideo == null) {
        break missingId;
      }

      id = R.id.ll_build_number;
      LinearLayout llBuildNumber = ViewBindings.findChildViewById(rootView, id);
      if (llBuildNumber == null) {
        break missingId;
      }

      id = R.id.ll_case_photo_one;
      LinearLayout llCasePhotoOne = ViewBindings.findChildViewById(rootView, id);
      if (llCasePhotoOne == null) {
        break missingId;
      }

      id = R.id.ll_case_photo_two;
      LinearLayout llCasePhotoTwo = ViewBindings.findChildViewById(rootView, id);
      if (llCasePhotoTwo == null) {
        break missingId;
      }

      id = R.id.tv_latitudelocation;
      TextView tvLatitudelocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitudelocation == null) {
        break missingId;
      }

      id = R.id.tv_locationName;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_locationTime;
      TextView tvLocationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTime == null) {
        break missingId;
      }

      id = R.id.tv_lontitudelocation;
      TextView tvLontitudelocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLontitudelocation == null) {
        break missingId;
      }

      // tv_sure is the last check; passing it means all fourteen views exist.
      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ActivityConstructionOrderUploadBinding((ConstraintLayout) rootView, evBuildNum,
          ivTakePhoto, ivTakePhoto2, ivWallVideo, keyboardParent3, llAddVideo, llBuildNumber,
          llCasePhotoOne, llCasePhotoTwo, tvLatitudelocation, tvLocationName, tvLocationTime,
          tvLontitudelocation, tvSure);
    }
    // getResourceName yields the full name, ending in id/ plus the entry, for the message; the
    // exception type is NullPointerException even though nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
