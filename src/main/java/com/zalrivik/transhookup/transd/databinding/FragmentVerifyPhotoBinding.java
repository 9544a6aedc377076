/*
 * Binds the fragment_verify_photo layout, exposing ten descendant views (two TextViews, three
 * ImageViews and five RelativeLayouts) as final fields of one object. Callers inflate through
 * either inflate overload or pass an existing root to bind, and both routes end in bind. bind
 * looks up each ID in turn and stops at the first missing one. A successful bind hands all ten
 * views plus the RelativeLayout root to the private constructor, so a binding never holds a null
 * field.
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

/**
 * The five RelativeLayout fields are descendants found by ID, separate from rootView, which is
 * only cast and never searched for.
 */
public final class FragmentVerifyPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView retakeButton;

  @NonNull
  public final ImageView verificationBack;

  @NonNull
  public final RelativeLayout verificationTop;

  @NonNull
  public final TextView verifyButton;

  @NonNull
  public final ImageView verifyImgShareCheck;

  @NonNull
  public final RelativeLayout verifyPhotoFr;

  @NonNull
  public final ImageView verifyPhotoView;

  @NonNull
  public final RelativeLayout verifyTip1;

  @NonNull
  public final RelativeLayout verifyTip2;

  @NonNull
  public final RelativeLayout verifyTips;

  private FragmentVerifyPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView retakeButton, @NonNull ImageView verificationBack,
      @NonNull RelativeLayout verificationTop, @NonNull TextView verifyButton,
      @NonNull ImageView verifyImgShareCheck, @NonNull RelativeLayout verifyPhotoFr,
      @NonNull ImageView verifyPhotoView, @NonNull RelativeLayout verifyTip1,
      @NonNull RelativeLayout verifyTip2, @NonNull RelativeLayout verifyTips) {
    this.rootView = rootView;
    this.retakeButton = retakeButton;
    this.verificationBack = verificationBack;
    this.verificationTop = verificationTop;
    this.verifyButton = verifyButton;
    this.verifyImgShareCheck = verifyImgShareCheck;
    this.verifyPhotoFr = verifyPhotoFr;
    this.verifyPhotoView = verifyPhotoView;
    this.verifyTip1 = verifyTip1;
    this.verifyTip2 = verifyTip2;
    this.verifyTips = verifyTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and its root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the root. addView
    // below attaches it only when asked, and bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_verify_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any of the ten IDs has no matching descendant, and
   * ClassCastException if rootView is not a RelativeLayout.
   */
  @NonNull
  public static FragmentVerifyPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Lookup order fixes which ID is reported. If both verify_tip1 and verify_tips are absent, the
    // block breaks at verify_tip1 first, so the message names verify_tip1 and verify_tips is never
    // searched.
    missingId: {
      id = R.id.retake_button;
      TextView retakeButton = ViewBindings.findChildViewById(rootView, id);
      if (retakeButton == null) {
        break missingId;
      }

      id = R.id.verification_back;
      ImageView verificationBack = ViewBindings.findChildViewById(rootView, id);
      if (verificationBack == null) {
        break missingId;
      }

      id = R.id.verification_top;
      RelativeLayout verificationTop = ViewBindings.findChildViewById(rootView, id);
      if (verificationTop == null) {
        break missingId;
      }

      id = R.id.verify_button;
      TextView verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      id = R.id.verify_img_share_check;
      ImageView verifyImgShareCheck = ViewBindings.findChildViewById(rootView, id);
      if (verifyImgShareCheck == null) {
        break missingId;
      }

      id = R.id.verify_photo_fr;
      RelativeLayout verifyPhotoFr = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhotoFr == null) {
        break missingId;
      }

      id = R.id.verify_photo_view;
      ImageView verifyPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhotoView == null) {
        break missingId;
      }

      id = R.id.verify_tip1;
      RelativeLayout verifyTip1 = ViewBindings.findChildViewById(rootView, id);
      if (verifyTip1 == null) {
        break missingId;
      }

      id = R.id.verify_tip2;
      RelativeLayout verifyTip2 = ViewBindings.findChildViewById(rootView, id);
      if (verifyTip2 == null) {
        break missingId;
      }

      id = R.id.verify_tips;
      RelativeLayout verifyTips = ViewBindings.findChildViewById(rootView, id);
      if (verifyTips == null) {
        break missingId;
      }

      return new FragmentVerifyPhotoBinding((RelativeLayout) rootView, retakeButton,
          verificationBack, verificationTop, verifyButton, verifyImgShareCheck, verifyPhotoFr,
          verifyPhotoView, verifyTip1, verifyTip2, verifyTips);
    }
    // getResourceName turns the int ID back into its full name, of the form package:id/entry, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
