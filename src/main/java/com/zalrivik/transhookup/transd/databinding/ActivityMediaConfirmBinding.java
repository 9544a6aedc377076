/*
 * Gives typed access to the views of the activity_media_confirm layout so a caller does not have
 * to look each view up by id. Both inflate methods end in bind, and a caller can also pass an
 * already inflated tree straight to bind. bind finds ten required children under a RelativeLayout
 * root and calls the private constructor only when all of them are present. As a result, every
 * public field is non-null on any instance that exists. Instances hold only these view references
 * and share no state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.VideoPlayView;

public final class ActivityMediaConfirmBinding implements ViewBinding {
  /**
   * The top view of the layout. It is private and reached only through getRoot, which returns it
   * typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout confirmBottom;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView confirmPhoto;

  @NonNull
  public final FrameLayout confirmTop;

  @NonNull
  public final RelativeLayout confirmVideoFr;

  @NonNull
  public final TextView retakeButton;

  @NonNull
  public final View seekPosition;

  @NonNull
  public final ImageView videoButton;

  /**
   * This is bound as the app's own VideoPlayView type. If the layout declares some other view
   * class under video_preview, the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final VideoPlayView videoPreview;

  @NonNull
  public final RecyclerView videoThumbListview;

  private ActivityMediaConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout confirmBottom, @NonNull TextView confirmButton,
      @NonNull ImageView confirmPhoto, @NonNull FrameLayout confirmTop,
      @NonNull RelativeLayout confirmVideoFr, @NonNull TextView retakeButton,
      @NonNull View seekPosition, @NonNull ImageView videoButton,
      @NonNull VideoPlayView videoPreview, @NonNull RecyclerView videoThumbListview) {
    this.rootView = rootView;
    this.confirmBottom = confirmBottom;
    this.confirmButton = confirmButton;
    this.confirmPhoto = confirmPhoto;
    this.confirmTop = confirmTop;
    this.confirmVideoFr = confirmVideoFr;
    this.retakeButton = retakeButton;
    this.seekPosition = seekPosition;
    this.videoButton = videoButton;
    this.videoPreview = videoPreview;
    this.videoThumbListview = videoThumbListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching. The returned root therefore gets no layout params from a
   * parent, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ActivityMediaConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false even when the caller asked to attach. This makes
    // inflate return the layout root rather than the parent. The parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_media_confirm, parent, false);
    // Attaching is done by hand. A true attachToParent therefore needs a non-null parent, because
    // with null the call to addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor, and id still
    // holds the id that failed. The lookups run in the order listed. If both confirm_bottom and
    // video_preview are absent, confirm_bottom is the one reported.
    missingId: {
      id = R.id.confirm_bottom;
      FrameLayout confirmBottom = ViewBindings.findChildViewById(rootView, id);
      if (confirmBottom == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirm_photo;
      ImageView confirmPhoto = ViewBindings.findChildViewById(rootView, id);
      if (confirmPhoto == null) {
        break missingId;
      }

      id = R.id.confirm_top;
      FrameLayout confirmTop = ViewBindings.findChildViewById(rootView, id);
      if (confirmTop == null) {
        break missingId;
      }

      id = R.id.confirm_video_fr;
      RelativeLayout confirmVideoFr = ViewBindings.findChildViewById(rootView, id);
      if (confirmVideoFr == null) {
        break missingId;
      }

      id = R.id.retake_button;
      TextView retakeButton = ViewBindings.findChildViewById(rootView, id);
      if (retakeButton == null) {
        break missingId;
      }

      id = R.id.seek_position;
      View seekPosition = ViewBindings.findChildViewById(rootView, id);
      if (seekPosition == null) {
        break missingId;
      }

      id = R.id.video_button;
      ImageView videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      id = R.id.video_preview;
      VideoPlayView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      id = R.id.video_thumb_listview;
      RecyclerView videoThumbListview = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbListview == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout. Any other root type throws
      // a ClassCastException here, and only after all ten lookups have succeeded.
      return new ActivityMediaConfirmBinding((RelativeLayout) rootView, confirmBottom,
          confirmButton, confirmPhoto, confirmTop, confirmVideoFr, retakeButton, seekPosition,
          videoButton, videoPreview, videoThumbListview);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
