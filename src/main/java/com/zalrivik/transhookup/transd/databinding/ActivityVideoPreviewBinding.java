/*
 * Holds typed references to the views of the video preview layout, so callers do not repeat id
 * lookups. Instances come only from bind, reached directly or through either inflate overload,
 * which inflates R.layout.activity_video_preview and hands the root to bind. bind resolves six
 * child views by id, reuses the root itself as fl, and throws on the first lookup that fails, so
 * every public field is non-null once an instance exists.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.VideoPlayView;

public final class ActivityVideoPreviewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind requires the given view to be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView audioSwitch;

  /**
   * Not looked up by id: bind stores the root view itself here, so fl and getRoot() are the same
   * object.
   */
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final LottieAnimationView ivLoading;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView videoClose;

  @NonNull
  public final VideoPlayView videoView;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private ActivityVideoPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView audioSwitch, @NonNull FrameLayout fl,
      @NonNull LottieAnimationView ivLoading, @NonNull ImageView ivPlay,
      @NonNull ImageView ivThumb, @NonNull ImageView videoClose,
      @NonNull VideoPlayView videoView) {
    this.rootView = rootView;
    this.audioSwitch = audioSwitch;
    this.fl = fl;
    this.ivLoading = ivLoading;
    this.ivPlay = ivPlay;
    this.ivThumb = ivThumb;
    this.videoClose = videoClose;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false because inflating with attach set to true returns parent
    // rather than the layout root, and bind needs the root; parent is still used for layout
    // params.
    View root = inflater.inflate(R.layout.activity_video_preview, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.audio_switch;
      ImageView audioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (audioSwitch == null) {
        break missingId;
      }

      // The cast runs after the audio_switch lookup, so a root that is not a FrameLayout fails
      // with ClassCastException rather than the missing-view error.
      FrameLayout fl = (FrameLayout) rootView;

      id = R.id.iv_loading;
      LottieAnimationView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.video_close;
      ImageView videoClose = ViewBindings.findChildViewById(rootView, id);
      if (videoClose == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoPlayView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityVideoPreviewBinding((FrameLayout) rootView, audioSwitch, fl, ivLoading,
          ivPlay, ivThumb, videoClose, videoView);
    }
    // id still holds the lookup that failed; with iv_play absent, the message ends with a name of
    // the form package:id/iv_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
