/*
 * Binds the activity_user_moment_list layout. Inflate builds the tree and passes its root to bind,
 * which finds the back image, the frame and the title by ID and stores them with the
 * RelativeLayout root in a binding whose fields never change.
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

public final class ActivityUserMomentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView userMomentBack;

  @NonNull
  public final FrameLayout userMomentFrame;

  @NonNull
  public final TextView userMomentTitle;

  /**
   * Private, so every instance comes from bind with all three views already checked for null.
   */
  private ActivityUserMomentListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView userMomentBack, @NonNull FrameLayout userMomentFrame,
      @NonNull TextView userMomentTitle) {
    this.rootView = rootView;
    this.userMomentBack = userMomentBack;
    this.userMomentFrame = userMomentFrame;
    this.userMomentTitle = userMomentTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserMomentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserMomentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root rather than parent, which bind
    // needs for its RelativeLayout cast.
    View root = inflater.inflate(R.layout.activity_user_moment_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserMomentListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // Id is updated before each lookup, so on a break it names the view that was absent. For
    // example, a layout lacking user_moment_frame fails with that name, and user_moment_title is
    // never searched.
    missingId: {
      id = R.id.user_moment_back;
      ImageView userMomentBack = ViewBindings.findChildViewById(rootView, id);
      if (userMomentBack == null) {
        break missingId;
      }

      id = R.id.user_moment_frame;
      // A view of another class with this ID fails here with ClassCastException, not with the
      // missing-ID message.
      FrameLayout userMomentFrame = ViewBindings.findChildViewById(rootView, id);
      if (userMomentFrame == null) {
        break missingId;
      }

      id = R.id.user_moment_title;
      TextView userMomentTitle = ViewBindings.findChildViewById(rootView, id);
      if (userMomentTitle == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a missing child is reported
      // before a wrong root type.
      return new ActivityUserMomentListBinding((RelativeLayout) rootView, userMomentBack,
          userMomentFrame, userMomentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
