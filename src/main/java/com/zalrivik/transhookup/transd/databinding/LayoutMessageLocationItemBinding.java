/*
 * Wraps layout_message_location_item, whose root view is a LocationMessageView, and exposes it
 * both as the root and as messageListItem. The inflate overloads feed bind, which only checks for
 * null and casts, so no child view is looked up.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.message.LocationMessageView;

public final class LayoutMessageLocationItemBinding implements ViewBinding {
  @NonNull
  private final LocationMessageView rootView;

  /**
   * Same object as rootView, because bind passes one cast view for both fields.
   */
  @NonNull
  public final LocationMessageView messageListItem;

  private LayoutMessageLocationItemBinding(@NonNull LocationMessageView rootView,
      @NonNull LocationMessageView messageListItem) {
    this.rootView = rootView;
    this.messageListItem = messageListItem;
  }

  @Override
  @NonNull
  public LocationMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_message_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageLocationItemBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with a named message before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    LocationMessageView messageListItem = (LocationMessageView) rootView;
    return new LayoutMessageLocationItemBinding((LocationMessageView) rootView, messageListItem);
  }
}
