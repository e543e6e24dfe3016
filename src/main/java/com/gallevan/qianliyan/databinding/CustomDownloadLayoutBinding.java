/*
 * Binds the download progress layout. inflate loads it, and bind finds the
 * ContentLoadingProgressBar pb and the tv_progress TextView inside the LinearLayout root. Both
 * must be present. pb is checked first, and the first view not found stops binding with a
 * NullPointerException carrying its resource name.
 */
package com.gallevan.qianliyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallevan.qianliyan.R;

public final class CustomDownloadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar pb;

  @NonNull
  public final TextView tvProgress;

  private CustomDownloadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ContentLoadingProgressBar pb, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.pb = pb;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below when attachToParent
    // is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_download_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDownloadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // throw. id still names the lookup that returned null.
    missingId: {
      id = R.id.pb;
      ContentLoadingProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new CustomDownloadLayoutBinding((LinearLayout) rootView, pb, tvProgress);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
