/*
 * Gives typed access to three views of the activity_match_list layout: a back image, a FrameLayout
 * and a top RelativeLayout. inflate creates the tree and hands its root to bind, which looks the
 * three up by id below the root. If all exist, bind wraps them with the RelativeLayout root;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class ActivityMatchListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView matchListBack;

  /**
   * bind only locates this FrameLayout and adds no children to it.
   */
  @NonNull
  public final FrameLayout matchListFrame;

  @NonNull
  public final RelativeLayout matchListTop;

  private ActivityMatchListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView matchListBack, @NonNull FrameLayout matchListFrame,
      @NonNull RelativeLayout matchListTop) {
    this.rootView = rootView;
    this.matchListBack = matchListBack;
    this.matchListFrame = matchListFrame;
    this.matchListTop = matchListTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params, but the root stays detached unless attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_match_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.match_list_back;
      // Ids are checked in the order back, frame, top. With frame and top both missing, the
      // message names match_list_frame.
      ImageView matchListBack = ViewBindings.findChildViewById(rootView, id);
      if (matchListBack == null) {
        break missingId;
      }

      id = R.id.match_list_frame;
      FrameLayout matchListFrame = ViewBindings.findChildViewById(rootView, id);
      if (matchListFrame == null) {
        break missingId;
      }

      id = R.id.match_list_top;
      RelativeLayout matchListTop = ViewBindings.findChildViewById(rootView, id);
      if (matchListTop == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException for any other type.
      return new ActivityMatchListBinding((RelativeLayout) rootView, matchListBack, matchListFrame,
          matchListTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
