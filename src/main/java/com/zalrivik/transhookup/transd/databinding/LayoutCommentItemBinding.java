/*
 * Holds the comment item layout's RelativeLayout root and four children: an ImageView for the
 * avatar and three TextViews for content, nick and time. The inflate overloads create the view
 * detached from any parent, add it only on request, and return bind's result. bind resolves the
 * children in the order avatar, content, nick, time and stops at the first absent one, throwing
 * with its resource name.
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

public final class LayoutCommentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView commentAvatar;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView commentNick;

  @NonNull
  public final TextView commentTime;

  private LayoutCommentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView commentAvatar, @NonNull TextView commentContent,
      @NonNull TextView commentNick, @NonNull TextView commentTime) {
    this.rootView = rootView;
    this.commentAvatar = commentAvatar;
    this.commentContent = commentContent;
    this.commentNick = commentNick;
    this.commentTime = commentTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only contributes layout parameters; if
    // attachToParent is true with a null parent, addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentItemBinding bind(@NonNull View rootView) {
    int id;
    // All four lookups share this block so a single throw site can report whichever ID was last
    // assigned to id.
    missingId: {
      id = R.id.comment_avatar;
      ImageView commentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commentAvatar == null) {
        break missingId;
      }

      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_nick;
      TextView commentNick = ViewBindings.findChildViewById(rootView, id);
      if (commentNick == null) {
        break missingId;
      }

      id = R.id.comment_time;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, matching the @NonNull fields.
      return new LayoutCommentItemBinding((RelativeLayout) rootView, commentAvatar, commentContent,
          commentNick, commentTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
