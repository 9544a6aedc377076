/*
 * Binds the view tree of R.layout.fragment_liked_list. Either inflate overload builds the tree and
 * passes it to bind, which finds three required children by id and wraps them with the
 * RelativeLayout root in an immutable instance. A child that cannot be found stops binding with a
 * NullPointerException naming its id, so a layout edit that drops or renames one fails at bind
 * time rather than later.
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

public final class FragmentLikedListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout likedMainFrame;

  @NonNull
  public final ImageView likedTopBack;

  @NonNull
  public final TextView likedTopTitle;

  /**
   * Private, so instances come only from bind, which supplies only views it has already checked
   * for null.
   */
  private FragmentLikedListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout likedMainFrame, @NonNull ImageView likedTopBack,
      @NonNull TextView likedTopTitle) {
    this.rootView = rootView;
    this.likedMainFrame = likedMainFrame;
    this.likedTopBack = likedTopBack;
    this.likedTopTitle = likedTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLikedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_liked_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLikedListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.liked_main_frame;
      FrameLayout likedMainFrame = ViewBindings.findChildViewById(rootView, id);
      if (likedMainFrame == null) {
        break missingId;
      }

      id = R.id.liked_top_back;
      ImageView likedTopBack = ViewBindings.findChildViewById(rootView, id);
      if (likedTopBack == null) {
        break missingId;
      }

      id = R.id.liked_top_title;
      TextView likedTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (likedTopTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new FragmentLikedListBinding((RelativeLayout) rootView, likedMainFrame, likedTopBack,
          likedTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
