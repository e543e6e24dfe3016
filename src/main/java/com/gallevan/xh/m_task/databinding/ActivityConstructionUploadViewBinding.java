/*
 * Binds the activity_construction_upload_view layout to typed references to its root
 * ConstraintLayout and thirteen child views. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order. It builds the binding only when all thirteen are found, and
 * otherwise throws with the resource name of the first missing id. The private constructor only
 * stores what bind found, so every instance comes from bind and each public field is non-null and
 * set once.
 */
package com.gallevan.xh.m_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevan.xh.m_task.R;

public final class ActivityConstructionUploadViewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it is given to that class, so this
   * binding fits only a layout whose root element is one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the twelve view fields after it are public and final, assigned once by the
   * constructor; callers read and change the views through them directly.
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
  public final LinearLayout llBuildNumber;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final RelativeLayout rlCaseTakePhoto;

  @NonNull
  public final RelativeLayout rlCaseTakePhoto1;

  @NonNull
  public final RelativeLayout rlCaseTakeVideo;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvLocationTime;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so the constructor stores
   * its arguments without checking them.
   */
  private ActivityConstructionUploadViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText evBuildNum, @NonNull ImageView ivTakePhoto, @NonNull ImageView ivTakePhoto2,
      @NonNull ImageView ivWallVideo, @NonNull LinearLayout llBuildNumber,
      @NonNull LinearLayout llVideo, @NonNull RelativeLayout rlCaseTakePhoto,
      @NonNull RelativeLayout rlCaseTakePhoto1, @NonNull RelativeLayout rlCaseTakeVideo,
      @NonNull TextView tvLatitude, @NonNull TextView tvLocation, @NonNull TextView tvLocationName,
      @NonNull TextView tvLocationTime) {
    this.rootView = rootView;
    this.evBuildNum = evBuildNum;
    this.ivTakePhoto = ivTakePhoto;
    this.ivTakePhoto2 = ivTakePhoto2;
    this.ivWallVideo = ivWallVideo;
    this.llBuildNumber = llBuildNumber;
    this.llVideo = llVideo;
    this.rlCaseTakePhoto = rlCaseTakePhoto;
    this.rlCaseTakePhoto1 = rlCaseTakePhoto1;
    this.rlCaseTakeVideo = rlCaseTakeVideo;
    this.tvLatitude = tvLatitude;
    this.tvLocation = tvLocation;
    this.tvLocationName = tvLocationName;
    this.tvLocationTime = tvLocationTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConstructionUploadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConstructionUploadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_construction_upload_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConstructionUploadViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // Lookups run in this fixed order, and each searches the views below rootView. When several
      // views are absent only the earliest is reported: with iv_takePhoto and tv_location both
      // gone, the error names iv_takePhoto.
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

      id = R.id.ll_build_number;
      LinearLayout llBuildNumber = ViewBindings.findChildViewById(rootView, id);
      if (llBuildNumber == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.rl_case_take_photo;
      RelativeLayout rlCaseTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlCaseTakePhoto == null) {
        break missingId;
      }

      id = R.id.rl_case_take_photo1;
      RelativeLayout rlCaseTakePhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (rlCaseTakePhoto1 == null) {
        break missingId;
      }

      id = R.id.rl_case_take_video;
      RelativeLayout rlCaseTakeVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlCaseTakeVideo == null) {
        break missingId;
      }

      id = R.id.tv_latitude;
      TextView tvLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitude == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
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

      // Arguments must follow the constructor's parameter order. Three ImageViews and four
      // TextViews sit side by side, so swapping two of a kind here would still compile yet bind
      // the wrong views.
      return new ActivityConstructionUploadViewBinding((ConstraintLayout) rootView, evBuildNum,
          ivTakePhoto, ivTakePhoto2, ivWallVideo, llBuildNumber, llVideo, rlCaseTakePhoto,
          rlCaseTakePhoto1, rlCaseTakeVideo, tvLatitude, tvLocation, tvLocationName,
          tvLocationTime);
    }
    // Reached only through a break. getResourceName turns the saved int into a package:type/entry
    // name, so the message ends in something like id/ev_build_num rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
