/*
 * Holds typed references to the views of the layout_feedback_item layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate that layout and then pass the result to bind; a
 * view inflated elsewhere can go straight to bind. bind looks up eight children by id in a fixed
 * order and gives them to the private constructor, so every instance carries non-null references.
 * The first child that cannot be found stops binding with a NullPointerException that names its
 * id.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class LayoutFeedbackItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fbImage1;

  @NonNull
  public final ImageView fbImage2;

  @NonNull
  public final ImageView fbImage3;

  @NonNull
  public final RelativeLayout fbImages;

  @NonNull
  public final TextView fbItemContent;

  @NonNull
  public final TextView fbItemLabel;

  @NonNull
  public final TextView fbItemStatus;

  @NonNull
  public final TextView fbItemTime;

  /**
   * Private, so an instance can only come from bind, after every lookup has produced a non-null
   * view.
   */
  private LayoutFeedbackItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fbImage1,
      @NonNull ImageView fbImage2, @NonNull ImageView fbImage3, @NonNull RelativeLayout fbImages,
      @NonNull TextView fbItemContent, @NonNull TextView fbItemLabel, @NonNull TextView fbItemStatus,
      @NonNull TextView fbItemTime) {
    this.rootView = rootView;
    this.fbImage1 = fbImage1;
    this.fbImage2 = fbImage2;
    this.fbImage3 = fbImage3;
    this.fbImages = fbImages;
    this.fbItemContent = fbItemContent;
    this.fbItemLabel = fbItemLabel;
    this.fbItemStatus = fbItemStatus;
    this.fbItemTime = fbItemTime;
  }

  /**
   * Returns the RelativeLayout that bind was given, typed more narrowly than ViewBinding requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only shapes the layout params, and the view is
    // added by hand below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_feedback_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A null result at any step breaks out of this block with id still set to the failing lookup,
    // so the throw below runs only on failure. For example, if the three images and fb_images are
    // found but fb_item_content is not, the message names fb_item_content and the later ids are
    // never looked up.
    missingId: {
      id = R.id.fb_image_1;
      ImageView fbImage1 = ViewBindings.findChildViewById(rootView, id);
      if (fbImage1 == null) {
        break missingId;
      }

      id = R.id.fb_image_2;
      ImageView fbImage2 = ViewBindings.findChildViewById(rootView, id);
      if (fbImage2 == null) {
        break missingId;
      }

      id = R.id.fb_image_3;
      ImageView fbImage3 = ViewBindings.findChildViewById(rootView, id);
      if (fbImage3 == null) {
        break missingId;
      }

      id = R.id.fb_images;
      RelativeLayout fbImages = ViewBindings.findChildViewById(rootView, id);
      if (fbImages == null) {
        break missingId;
      }

      id = R.id.fb_item_content;
      TextView fbItemContent = ViewBindings.findChildViewById(rootView, id);
      if (fbItemContent == null) {
        break missingId;
      }

      id = R.id.fb_item_label;
      TextView fbItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (fbItemLabel == null) {
        break missingId;
      }

      id = R.id.fb_item_status;
      TextView fbItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (fbItemStatus == null) {
        break missingId;
      }

      id = R.id.fb_item_time;
      TextView fbItemTime = ViewBindings.findChildViewById(rootView, id);
      if (fbItemTime == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout; any other root type
      // fails here with ClassCastException.
      return new LayoutFeedbackItemBinding((RelativeLayout) rootView, fbImage1, fbImage2, fbImage3,
          fbImages, fbItemContent, fbItemLabel, fbItemStatus, fbItemTime);
    }
    // Turns the numeric id into its full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
