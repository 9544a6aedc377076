/*
 * Turns the activity_like_list layout into a holder of typed view references. inflate builds the
 * view tree and passes its root to bind, which looks up four descendants by id in a fixed order
 * and stores them with the root in final fields only if all are found. getRoot hands that root
 * back for setContentView or for adding to a container. Binding a root that lacks any of the ids
 * fails at once with a NullPointerException naming the first missing one.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class ActivityLikeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView likeListBack;

  @NonNull
  public final FrameLayout likeListFrame;

  @NonNull
  public final TextView likeListTitle;

  @NonNull
  public final RelativeLayout likeListTop;

  private ActivityLikeListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView likeListBack, @NonNull FrameLayout likeListFrame,
      @NonNull TextView likeListTitle, @NonNull RelativeLayout likeListTop) {
    this.rootView = rootView;
    this.likeListBack = likeListBack;
    this.likeListFrame = likeListFrame;
    this.likeListTitle = likeListTitle;
    this.likeListTop = likeListTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while leaving the root detached. Attachment happens below only when asked for, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_like_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLikeListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.like_list_back;
      // findChildViewById searches the root's descendants and skips the root itself, so every id
      // here must sit below the root.
      ImageView likeListBack = ViewBindings.findChildViewById(rootView, id);
      if (likeListBack == null) {
        break missingId;
      }

      id = R.id.like_list_frame;
      FrameLayout likeListFrame = ViewBindings.findChildViewById(rootView, id);
      if (likeListFrame == null) {
        break missingId;
      }

      id = R.id.like_list_title;
      TextView likeListTitle = ViewBindings.findChildViewById(rootView, id);
      if (likeListTitle == null) {
        break missingId;
      }

      id = R.id.like_list_top;
      RelativeLayout likeListTop = ViewBindings.findChildViewById(rootView, id);
      if (likeListTop == null) {
        break missingId;
      }

      return new ActivityLikeListBinding((RelativeLayout) rootView, likeListBack, likeListFrame,
          likeListTitle, likeListTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
