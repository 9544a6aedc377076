/*
 * Wraps the dialog_verify_success layout, whose root is a LinearLayout, and exposes an avatar
 * image and a text view. Both inflate overloads pass the new root to bind. bind verifies the two
 * children and throws for the first one missing.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class DialogVerifySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView submitSuccessAvatar;

  @NonNull
  public final TextView submitSuccessOk;

  private DialogVerifySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView submitSuccessAvatar, @NonNull TextView submitSuccessOk) {
    this.rootView = rootView;
    this.submitSuccessAvatar = submitSuccessAvatar;
    this.submitSuccessOk = submitSuccessOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root. When attachToParent is true, addView
    // below attaches the root before bind checks its children.
    View root = inflater.inflate(R.layout.dialog_verify_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifySuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // The avatar is looked up first. If both views are missing, the message names
    // submit_success_avatar.
    missingId: {
      id = R.id.submit_success_avatar;
      ImageView submitSuccessAvatar = ViewBindings.findChildViewById(rootView, id);
      if (submitSuccessAvatar == null) {
        break missingId;
      }

      id = R.id.submit_success_ok;
      TextView submitSuccessOk = ViewBindings.findChildViewById(rootView, id);
      if (submitSuccessOk == null) {
        break missingId;
      }

      // The root must be a LinearLayout. This differs from the RelativeLayout roots elsewhere, and
      // any other root type throws ClassCastException.
      return new DialogVerifySuccessBinding((LinearLayout) rootView, submitSuccessAvatar,
          submitSuccessOk);
    }
    // Since id is set before each search, it holds the id whose lookup failed when execution
    // reaches this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
