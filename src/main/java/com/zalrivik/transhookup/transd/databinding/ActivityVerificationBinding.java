/*
 * Binds the activity_verification layout, reaching it through either inflate overload or bind.
 * Bind finds six child views by ID, including a CircleSurfaceView and a plain View, and the
 * private constructor stores them with the RelativeLayout root. A missing child aborts binding
 * with an exception naming its ID, so every returned field is non-null.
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
import com.zalrivik.transhookup.transd.presentation.view.CircleSurfaceView;

public final class ActivityVerificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView sampleAnim;

  @NonNull
  public final ImageView verifyVClose;

  @NonNull
  public final TextView verifyVTip;

  /**
   * Typed as plain View, so the layout may use any view class under video_bg.
   */
  @NonNull
  public final View videoBg;

  @NonNull
  public final RelativeLayout videoFrame;

  /**
   * Must be a CircleSurfaceView or subclass, or bind throws ClassCastException at its lookup
   * instead of reporting a missing ID.
   */
  @NonNull
  public final CircleSurfaceView videoRec;

  /**
   * Private, so instances exist only after bind has checked every view. Parameters follow the
   * lookup order in bind, and the two ImageView parameters could be swapped without a compile
   * error.
   */
  private ActivityVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView sampleAnim, @NonNull ImageView verifyVClose, @NonNull TextView verifyVTip,
      @NonNull View videoBg, @NonNull RelativeLayout videoFrame,
      @NonNull CircleSurfaceView videoRec) {
    this.rootView = rootView;
    this.sampleAnim = sampleAnim;
    this.verifyVClose = verifyVClose;
    this.verifyVTip = verifyVTip;
    this.videoBg = videoBg;
    this.videoFrame = videoFrame;
    this.videoRec = videoRec;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout root itself rather than parent; parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_verification, parent, false);
    if (attachToParent) {
      // Parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // Each break leaves id at the ID that just failed. For example, if only video_bg is missing,
    // the first three lookups succeed, id equals R.id.video_bg, and video_frame and video_rec are
    // never searched.
    missingId: {
      id = R.id.sample_anim;
      ImageView sampleAnim = ViewBindings.findChildViewById(rootView, id);
      if (sampleAnim == null) {
        break missingId;
      }

      id = R.id.verify_v_close;
      ImageView verifyVClose = ViewBindings.findChildViewById(rootView, id);
      if (verifyVClose == null) {
        break missingId;
      }

      id = R.id.verify_v_tip;
      TextView verifyVTip = ViewBindings.findChildViewById(rootView, id);
      if (verifyVTip == null) {
        break missingId;
      }

      id = R.id.video_bg;
      View videoBg = ViewBindings.findChildViewById(rootView, id);
      if (videoBg == null) {
        break missingId;
      }

      id = R.id.video_frame;
      RelativeLayout videoFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoFrame == null) {
        break missingId;
      }

      id = R.id.video_rec;
      // This lookup can also fail by class mismatch, with ClassCastException from the assignment.
      CircleSurfaceView videoRec = ViewBindings.findChildViewById(rootView, id);
      if (videoRec == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityVerificationBinding((RelativeLayout) rootView, sampleAnim, verifyVClose,
          verifyVTip, videoBg, videoFrame, videoRec);
    }
    // Converts the failing numeric ID into its full resource name so the NullPointerException
    // message identifies the view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
