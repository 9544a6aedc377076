/*
 * Binds layout_photo_view, exposing its single PhotoView child alongside the RelativeLayout root.
 * Both inflate overloads end in bind, which looks up photo_view_image and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.zalrivik.transhookup.transd.R;

public final class LayoutPhotoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Zoomable image view class from the com.github.chrisbanes.photoview library; bind expects a
   * view of this class at photo_view_image.
   */
  @NonNull
  public final PhotoView photoViewImage;

  private LayoutPhotoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView photoViewImage) {
    this.rootView = rootView;
    this.photoViewImage = photoViewImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent, and bind must receive the
    // root.
    View root = inflater.inflate(R.layout.layout_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photo_view_image;
      PhotoView photoViewImage = ViewBindings.findChildViewById(rootView, id);
      if (photoViewImage == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so a root of another class fails here with
      // ClassCastException.
      return new LayoutPhotoViewBinding((RelativeLayout) rootView, photoViewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
