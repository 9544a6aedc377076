/*
 * Turns the fragment_my_fav_list layout, a RelativeLayout root with three required children, into
 * typed fields by the same inflate-then-bind path, and fails on the first missing ID.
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

public final class FragmentMyFavListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout favMainFrame;

  @NonNull
  public final ImageView favTopBack;

  @NonNull
  public final TextView favTopTitle;

  private FragmentMyFavListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout favMainFrame, @NonNull ImageView favTopBack,
      @NonNull TextView favTopTitle) {
    this.rootView = rootView;
    this.favMainFrame = favMainFrame;
    this.favTopBack = favTopBack;
    this.favTopTitle = favTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFavListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFavListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create the root's layout params. Attaching
    // happens in the branch below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_fav_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFavListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order fav_main_frame, fav_top_back, fav_top_title, and id is updated
    // before each one, so a break leaves id on the first view that was not found.
    missingId: {
      id = R.id.fav_main_frame;
      FrameLayout favMainFrame = ViewBindings.findChildViewById(rootView, id);
      if (favMainFrame == null) {
        break missingId;
      }

      id = R.id.fav_top_back;
      ImageView favTopBack = ViewBindings.findChildViewById(rootView, id);
      if (favTopBack == null) {
        break missingId;
      }

      id = R.id.fav_top_title;
      TextView favTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (favTopTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three children have been found.
      return new FragmentMyFavListBinding((RelativeLayout) rootView, favMainFrame, favTopBack,
          favTopTitle);
    }
    // Converts the failed numeric ID to its resource name for the exception text; if only the
    // title is absent, for example, the name ends in id/fav_top_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
