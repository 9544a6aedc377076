/*
 * Wraps the fragment_verify_intro layout in an object whose public fields point at five of its
 * descendant views, found once at bind time. Both inflate overloads funnel into bind. bind checks
 * every required view in a fixed order, then either builds the binding through the private
 * constructor or throws naming the first absent ID. The root must be a RelativeLayout, since bind
 * casts it.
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
 * Instances come only from bind, so every field is non-null once an object exists.
 */
public final class FragmentVerifyIntroBinding implements ViewBinding {
  /**
   * The inflated or supplied root, handed back by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView verificationBack;

  @NonNull
  public final TextView verificationButton;

  @NonNull
  public final ImageView verificationSample;

  @NonNull
  public final RelativeLayout verificationTop;

  @NonNull
  public final TextView verifyPhotoVerifyNow;

  private FragmentVerifyIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView verificationBack, @NonNull TextView verificationButton,
      @NonNull ImageView verificationSample, @NonNull RelativeLayout verificationTop,
      @NonNull TextView verifyPhotoVerifyNow) {
    this.rootView = rootView;
    this.verificationBack = verificationBack;
    this.verificationButton = verificationButton;
    this.verificationSample = verificationSample;
    this.verificationTop = verificationTop;
    this.verifyPhotoVerifyNow = verifyPhotoVerifyNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static FragmentVerifyIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, otherwise parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentVerifyIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params. Attaching is
    // then done by hand so that the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_verify_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the constructor call and lands on the error path,
    // with id still holding the failed lookup.
    missingId: {
      id = R.id.verification_back;
      ImageView verificationBack = ViewBindings.findChildViewById(rootView, id);
      if (verificationBack == null) {
        break missingId;
      }

      id = R.id.verification_button;
      TextView verificationButton = ViewBindings.findChildViewById(rootView, id);
      if (verificationButton == null) {
        break missingId;
      }

      id = R.id.verification_sample;
      ImageView verificationSample = ViewBindings.findChildViewById(rootView, id);
      if (verificationSample == null) {
        break missingId;
      }

      id = R.id.verification_top;
      RelativeLayout verificationTop = ViewBindings.findChildViewById(rootView, id);
      if (verificationTop == null) {
        break missingId;
      }

      id = R.id.verify_photo_verify_now;
      TextView verifyPhotoVerifyNow = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhotoVerifyNow == null) {
        break missingId;
      }

      return new FragmentVerifyIntroBinding((RelativeLayout) rootView, verificationBack,
          verificationButton, verificationSample, verificationTop, verifyPhotoVerifyNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
