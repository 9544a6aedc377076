/*
 * Binds the four required views of R.layout.layout_post_comment to typed fields on a LinearLayout
 * root. Two of these views are app-specific classes. inflate builds the tree and passes its root
 * to bind. bind checks comment_emoji, comment_func, comment_input and comment_send in that order
 * and throws on the first one it cannot find; otherwise the private constructor stores all four.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.EmojiEditText;
import com.zalrivik.transhookup.transd.presentation.view.KeyboardFuncLayout;

public final class LayoutPostCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commentEmoji;

  /**
   * The found view is assigned to this app-specific class. A view of another class under
   * comment_func fails with ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final KeyboardFuncLayout commentFunc;

  @NonNull
  public final EmojiEditText commentInput;

  @NonNull
  public final ImageView commentSend;

  /**
   * Only bind calls this, after each view has passed its null check.
   */
  private LayoutPostCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView commentEmoji,
      @NonNull KeyboardFuncLayout commentFunc, @NonNull EmojiEditText commentInput,
      @NonNull ImageView commentSend) {
    this.rootView = rootView;
    this.commentEmoji = commentEmoji;
    this.commentFunc = commentFunc;
    this.commentInput = commentInput;
    this.commentSend = commentSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_* attributes stay without LayoutParams until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, and addView then attaches it. If
    // attachToParent is true and parent is null, this fails at addView.
    View root = inflater.inflate(R.layout.layout_post_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostCommentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.comment_emoji;
      ImageView commentEmoji = ViewBindings.findChildViewById(rootView, id);
      if (commentEmoji == null) {
        break missingId;
      }

      id = R.id.comment_func;
      KeyboardFuncLayout commentFunc = ViewBindings.findChildViewById(rootView, id);
      if (commentFunc == null) {
        break missingId;
      }

      id = R.id.comment_input;
      EmojiEditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.comment_send;
      ImageView commentSend = ViewBindings.findChildViewById(rootView, id);
      if (commentSend == null) {
        break missingId;
      }

      return new LayoutPostCommentBinding((LinearLayout) rootView, commentEmoji, commentFunc,
          commentInput, commentSend);
    }
    // For example, if comment_input is absent, the message is the fixed prefix followed by a full
    // resource name ending in "id/comment_input". comment_send is never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
