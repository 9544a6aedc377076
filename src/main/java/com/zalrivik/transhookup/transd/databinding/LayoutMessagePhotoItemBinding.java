/*
 * Wraps layout_message_photo_item, whose root view is a PhotoMessageView, and exposes it both as
 * the root and as messageListItem. The inflate overloads feed bind, which only checks for null and
 * casts, so no child view is looked up.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.message.PhotoMessageView;

public final class LayoutMessagePhotoItemBinding implements ViewBinding {
  @NonNull
  private final PhotoMessageView rootView;

  /**
   * Same instance as rootView, because bind passes one cast view for both fields.
   */
  @NonNull
  public final PhotoMessageView messageListItem;

  private LayoutMessagePhotoItemBinding(@NonNull PhotoMessageView rootView,
      @NonNull PhotoMessageView messageListItem) {
    this.rootView = rootView;
    this.messageListItem = messageListItem;
  }

  @Override
  @NonNull
  public PhotoMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessagePhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessagePhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_message_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessagePhotoItemBinding bind(@NonNull View rootView) {
    // No child lookup runs first, so this check gives a null root a named failure before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    PhotoMessageView messageListItem = (PhotoMessageView) rootView;
    return new LayoutMessagePhotoItemBinding((PhotoMessageView) rootView, messageListItem);
  }
}
