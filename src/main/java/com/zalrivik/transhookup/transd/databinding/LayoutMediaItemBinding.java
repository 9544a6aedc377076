/*
 * Binds the media item layout: a root RelativeLayout holding an add icon and add text, a delete
 * ImageView, the media ImageView and a RelativeLayout named videoPlay. Inflating layout_media_item
 * feeds bind, which resolves the five children by ID in field order. It stops at the first missing
 * child with a NullPointerException that names it.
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

public final class LayoutMediaItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mediaAddIcon;

  @NonNull
  public final TextView mediaAddText;

  @NonNull
  public final ImageView mediaDelete;

  @NonNull
  public final ImageView mediaView;

  /**
   * Typed as a RelativeLayout, not an ImageView, so a view of another type under this ID makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout videoPlay;

  private LayoutMediaItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mediaAddIcon, @NonNull TextView mediaAddText,
      @NonNull ImageView mediaDelete, @NonNull ImageView mediaView,
      @NonNull RelativeLayout videoPlay) {
    this.rootView = rootView;
    this.mediaAddIcon = mediaAddIcon;
    this.mediaAddText = mediaAddText;
    this.mediaDelete = mediaDelete;
    this.mediaView = mediaView;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root. addView attaches it only
    // when asked, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.layout_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the ID that just failed. For example, if media_delete is
    // missing, the scan stops after media_add_icon and media_add_text were found, and the error
    // names media_delete.
    missingId: {
      id = R.id.media_add_icon;
      ImageView mediaAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaAddIcon == null) {
        break missingId;
      }

      id = R.id.media_add_text;
      TextView mediaAddText = ViewBindings.findChildViewById(rootView, id);
      if (mediaAddText == null) {
        break missingId;
      }

      id = R.id.media_delete;
      ImageView mediaDelete = ViewBindings.findChildViewById(rootView, id);
      if (mediaDelete == null) {
        break missingId;
      }

      id = R.id.media_view;
      ImageView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.video_play;
      RelativeLayout videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new LayoutMediaItemBinding((RelativeLayout) rootView, mediaAddIcon, mediaAddText,
          mediaDelete, mediaView, videoPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
