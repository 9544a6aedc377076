/*
 * Wraps the comment liker item layout, a RelativeLayout root with one ImageView child named
 * userAvatar. inflate creates the view detached, attaches it to the parent only on request and
 * calls bind, which finds the ImageView by ID.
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

import com.zalrivik.transhookup.transd.R;

public final class LayoutCommentLikerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView userAvatar;

  private LayoutCommentLikerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView userAvatar) {
    this.rootView = rootView;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentLikerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentLikerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_comment_liker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentLikerItemBinding bind(@NonNull View rootView) {
    // A single required child needs no labeled block; the check is inline, and a missing
    // user_avatar throws a NullPointerException with that resource name.
    ImageView userAvatar = ViewBindings.findChildViewById(rootView, R.id.user_avatar);
    if (userAvatar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.user_avatar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting fails with ClassCastException if the view given to bind is not a RelativeLayout.
    return new LayoutCommentLikerItemBinding((RelativeLayout) rootView, userAvatar);
  }
}
