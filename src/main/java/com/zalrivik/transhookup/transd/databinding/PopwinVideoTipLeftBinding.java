/*
 * Binds the popwin_video_tip_left layout: a RelativeLayout root with an ImageView tipClose and a
 * TextView tipText, the same IDs as the plain video tip. inflate produces the tree and bind
 * resolves both children. Either entry point yields an instance with no null fields, or throws an
 * exception.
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

public final class PopwinVideoTipLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tipClose;

  @NonNull
  public final TextView tipText;

  private PopwinVideoTipLeftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tipClose,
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
  public static PopwinVideoTipLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root without a parent, so it gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinVideoTipLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true fails at addView below.
    View root = inflater.inflate(R.layout.popwin_video_tip_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinVideoTipLeftBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tip_close;
      ImageView tipClose = ViewBindings.findChildViewById(rootView, id);
      if (tipClose == null) {
        break missingId;
      }

      // Reached only when tip_close was found. A missing tip_text leaves id set to it for the
      // exception message.
      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root and throws ClassCastException otherwise.
      return new PopwinVideoTipLeftBinding((RelativeLayout) rootView, tipClose, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
