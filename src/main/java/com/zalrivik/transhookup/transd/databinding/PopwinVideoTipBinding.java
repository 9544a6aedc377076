/*
 * Binds the popwin_video_tip layout: a RelativeLayout root holding an ImageView tipClose and a
 * TextView tipText, both exposed as final fields. Callers either inflate it or pass an existing
 * root to bind. bind finds both children before constructing and throws, naming the first one
 * missing.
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

public final class PopwinVideoTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tipClose;

  @NonNull
  public final TextView tipText;

  /**
   * Reachable only through bind, so both child fields are never null.
   */
  private PopwinVideoTipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tipClose,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.tipClose = tipClose;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinVideoTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinVideoTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params. The actual add
    // happens next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popwin_video_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinVideoTipBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Order matters for the error: if both children are absent, the message reports tip_close
    // because its check runs first.
    missingId: {
      id = R.id.tip_close;
      ImageView tipClose = ViewBindings.findChildViewById(rootView, id);
      if (tipClose == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      return new PopwinVideoTipBinding((RelativeLayout) rootView, tipClose, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
