/*
 * Binds the two ImageViews of R.layout.layout_recoder_dialog, audio_rec_icon and
 * audio_rec_progress, to fields on a LinearLayout root. Both inflate overloads hand their root to
 * bind. bind checks the two ids in order and throws a NullPointerException naming the first one it
 * cannot find, so a returned binding always has both views.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class LayoutRecoderDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audioRecIcon;

  @NonNull
  public final ImageView audioRecProgress;

  /**
   * Private; bind is the only caller, after both lookups succeed.
   */
  private LayoutRecoderDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView audioRecIcon, @NonNull ImageView audioRecProgress) {
    this.rootView = rootView;
    this.audioRecIcon = audioRecIcon;
    this.audioRecProgress = audioRecProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecoderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root gets no LayoutParams from its layout_* attributes until
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecoderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False so that inflate returns the layout root. Attaching goes through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_recoder_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static LayoutRecoderDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // Checked first: if both ids are absent, audio_rec_icon is the one reported.
      id = R.id.audio_rec_icon;
      ImageView audioRecIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioRecIcon == null) {
        break missingId;
      }

      id = R.id.audio_rec_progress;
      ImageView audioRecProgress = ViewBindings.findChildViewById(rootView, id);
      if (audioRecProgress == null) {
        break missingId;
      }

      return new LayoutRecoderDialogBinding((LinearLayout) rootView, audioRecIcon,
          audioRecProgress);
    }
    // Turns the id into its "package:type/entry" name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
