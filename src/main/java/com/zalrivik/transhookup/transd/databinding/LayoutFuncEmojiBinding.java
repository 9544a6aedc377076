/*
 * Binds the layout_func_emoji layout, a RelativeLayout root with two required children: a
 * CircleIndicator from this app and an EmoticonsFuncView from the sj.keyboard library. Both
 * inflate methods inflate the layout and then call bind, which finds the two children by id in
 * order and builds the instance through the private constructor. A missing child makes bind throw
 * a NullPointerException that names the missing id.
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

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.CircleIndicator;

import sj.keyboard.widget.EmoticonsFuncView;

public final class LayoutFuncEmojiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleIndicator funcEmojiIndicator;

  @NonNull
  public final EmoticonsFuncView funcEmojiView;

  /**
   * Private; bind calls it only after both children have been found.
   */
  private LayoutFuncEmojiBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleIndicator funcEmojiIndicator, @NonNull EmoticonsFuncView funcEmojiView) {
    this.rootView = rootView;
    this.funcEmojiIndicator = funcEmojiIndicator;
    this.funcEmojiView = funcEmojiView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuncEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuncEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when attachToParent is true, the root is added to
    // parent below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_func_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuncEmojiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The indicator is looked up first, so if both children are missing, only func_emoji_indicator
    // is named. The lookup result is cast to the declared type, so a view with this id but a
    // different class fails with ClassCastException.
    missingId: {
      id = R.id.func_emoji_indicator;
      CircleIndicator funcEmojiIndicator = ViewBindings.findChildViewById(rootView, id);
      if (funcEmojiIndicator == null) {
        break missingId;
      }

      id = R.id.func_emoji_view;
      EmoticonsFuncView funcEmojiView = ViewBindings.findChildViewById(rootView, id);
      if (funcEmojiView == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast throws.
      return new LayoutFuncEmojiBinding((RelativeLayout) rootView, funcEmojiIndicator,
          funcEmojiView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
