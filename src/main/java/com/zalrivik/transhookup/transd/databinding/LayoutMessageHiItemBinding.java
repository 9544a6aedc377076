/*
 * Wraps layout_message_hi_item, whose root is a HiMessageView, and exposes that single view both
 * as the root and as messageListItem. Inflation feeds bind, which only checks for null and casts,
 * so no child lookup happens.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.message.HiMessageView;

public final class LayoutMessageHiItemBinding implements ViewBinding {
  @NonNull
  private final HiMessageView rootView;

  /**
   * Holds the same instance as rootView, because bind passes one cast view for both fields.
   */
  @NonNull
  public final HiMessageView messageListItem;

  private LayoutMessageHiItemBinding(@NonNull HiMessageView rootView,
      @NonNull HiMessageView messageListItem) {
    this.rootView = rootView;
    this.messageListItem = messageListItem;
  }

  @Override
  @NonNull
  public HiMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageHiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageHiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_message_hi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageHiItemBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView first, so this check gives a null root a clear failure that
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HiMessageView messageListItem = (HiMessageView) rootView;
    return new LayoutMessageHiItemBinding((HiMessageView) rootView, messageListItem);
  }
}
