/*
 * Wraps layout_message_text_item, whose root view is a TextMessageView, and exposes it both as the
 * root and as messageListItem. The inflate overloads feed bind, which only checks for null and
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
import com.zalrivik.transhookup.transd.presentation.view.message.TextMessageView;

public final class LayoutMessageTextItemBinding implements ViewBinding {
  @NonNull
  private final TextMessageView rootView;

  /**
   * Same instance as rootView, because bind passes one cast view for both fields.
   */
  @NonNull
  public final TextMessageView messageListItem;

  private LayoutMessageTextItemBinding(@NonNull TextMessageView rootView,
      @NonNull TextMessageView messageListItem) {
    this.rootView = rootView;
    this.messageListItem = messageListItem;
  }

  @Override
  @NonNull
  public TextMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_message_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageTextItemBinding bind(@NonNull View rootView) {
    // No child lookup runs first, so this check gives a null root a named failure before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    TextMessageView messageListItem = (TextMessageView) rootView;
    return new LayoutMessageTextItemBinding((TextMessageView) rootView, messageListItem);
  }
}
