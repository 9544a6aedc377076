/*
 * Gives typed access to the two required views of the activity_photo_view layout: a back ImageView
 * and a PhotoView from the imported photoview library. Inflation always ends in bind, which checks
 * both ids before the holder is constructed.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.zalrivik.transhookup.transd.R;

public final class ActivityPhotoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final PhotoView photoViewPhoto;

  private ActivityPhotoViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull PhotoView photoViewPhoto) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.photoViewPhoto = photoViewPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout parameters without
    // adding the view. The addView below attaches it when asked, and in that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.photo_view_photo;
      PhotoView photoViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (photoViewPhoto == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. The RelativeLayout cast of the root is
      // the last check made.
      return new ActivityPhotoViewBinding((RelativeLayout) rootView, backBtn, photoViewPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
