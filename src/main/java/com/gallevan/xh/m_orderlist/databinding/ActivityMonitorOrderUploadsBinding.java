/*
 * Gives typed, non-null access to fourteen children of the activity_monitor_order_uploads layout:
 * an EditText, three ImageViews, five LinearLayouts and five TextViews. inflate creates the layout
 * unattached, optionally adds it to a parent, then calls bind. bind looks up each child by id in a
 * fixed order and either returns the binding or throws, naming the first id that is absent. Every
 * field is final and set once, so the binding keeps pointing at the same view objects.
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

/**
 * Implements ViewBinding, so getRoot returns the top view, narrowed here to ConstraintLayout.
 */
public final class ActivityMonitorOrderUploadsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText evBuildNum;

    /**
     * ivTakePhoto and ivTakePhoto2 are separate required ids, and bind fails if either is absent.
     */
    @NonNull
    public final ImageView ivTakePhoto;

    @NonNull
    public final ImageView ivTakePhoto2;

    @NonNull
    public final ImageView ivWallVideo;

    /**
     * keyboardParent1 maps to the id keyboardParent_1, with the underscore and digit folded into
     * the field name.
     */
    @NonNull
    public final LinearLayout keyboardParent1;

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
     * Arguments are positional and several neighbours share a type, so the call in bind must keep
     * this exact order. Swapping ivTakePhoto and ivTakePhoto2 there would compile but bind each
     * field to the other view.
     */
    private ActivityMonitorOrderUploadsBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull EditText evBuildNum, @NonNull ImageView ivTakePhoto, @NonNull ImageView ivTakePhoto2, @NonNull ImageView ivWallVideo, @NonNull LinearLayout keyboardParent1, @NonNull LinearLayout llAddVideo, @NonNull LinearLayout llBuildNumber, @NonNull LinearLayout llCasePhotoOne, @NonNull LinearLayout llCasePhotoTwo, @NonNull TextView tvLatitudelocation, @NonNull TextView tvLocationName, @NonNull TextView tvLocationTime, @NonNull TextView tvLontitudelocation, @NonNull TextView tvSure) {
        this.rootView = rootView;
        this.evBuildNum = evBuildNum;
        this.ivTakePhoto = ivTakePhoto;
        this.ivTakePhoto2 = ivTakePhoto2;
        this.ivWallVideo = ivWallVideo;
        this.keyboardParent1 = keyboardParent1;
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
    public static ActivityMonitorOrderUploadsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, otherwise parent.addView throws
     * NullPointerException.
     */
    @NonNull
    public static ActivityMonitorOrderUploadsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, while a non-null parent still supplies
        // layout params. The optional attach follows.
        View root = inflater.inflate(R.layout.activity_monitor_order_uploads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree that contains all fourteen ids beneath rootView, and requires rootView
     * itself to be a ConstraintLayout.
     */
    @NonNull
    public static ActivityMonitorOrderUploadsBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the error path reports the exact view that failed.
        int id;
        missingId:
        {
            // Lookups run in the same order as the fields. With ev_build_num and tv_sure both
            // missing, the first check breaks and the message names ev_build_num.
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

            id = R.id.keyboardParent_1;
            LinearLayout keyboardParent1 = ViewBindings.findChildViewById(rootView, id);
            if (keyboardParent1 == null) {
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

            // This is the last check, and the binding is built only after it passes.
            id = R.id.tv_sure;
            TextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            // A view found under an id but of a different class fails at its own lookup with
            // ClassCastException, not here. This cast covers only the root.
            return new ActivityMonitorOrderUploadsBinding((ConstraintLayout) rootView, evBuildNum,
                    ivTakePhoto, ivTakePhoto2, ivWallVideo, keyboardParent1, llAddVideo, llBuildNumber,
                    llCasePhotoOne, llCasePhotoTwo, tvLatitudelocation, tvLocationName, tvLocationTime,
                    tvLontitudelocation, tvSure);
        }
        // getResourceName converts the id into a readable package:type/entry name, so the message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though nothing was dereferenced, so a
        // caller that wants to handle the missing-view case would have to catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
