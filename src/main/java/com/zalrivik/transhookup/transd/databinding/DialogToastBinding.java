/*
 * Inflates the dialog_toast layout, or wraps a view already built from it, and keeps typed
 * references to its icon and its message text. Both inflate overloads end in bind. bind looks up
 * each required child by id and either returns a binding or throws, naming the first view it could
 * not find.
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

public final class DialogToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dgTipIcon;

  @NonNull
  public final TextView dgTipMsg;

  private DialogToastBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dgTipIcon,
      @NonNull TextView dgTipMsg) {
    this.rootView = rootView;
    this.dgTipIcon = dgTipIcon;
    this.dgTipMsg = dgTipMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always refused here and done on the next lines, so it follows the caller's flag.
    View root = inflater.inflate(R.layout.dialog_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToastBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.dg_tip_icon;
      ImageView dgTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (dgTipIcon == null) {
        break missingId;
      }

      id = R.id.dg_tip_msg;
      TextView dgTipMsg = ViewBindings.findChildViewById(rootView, id);
      if (dgTipMsg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogToastBinding((RelativeLayout) rootView, dgTipIcon, dgTipMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
