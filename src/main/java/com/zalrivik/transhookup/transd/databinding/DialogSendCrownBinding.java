/*
 * Wraps the send-crown dialog layout, whose root is a FloatAnimationView and which exposes no
 * child views. inflate builds the layout and passes the root to bind, which null-checks and casts
 * it.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.anim.FloatAnimationView;

public final class DialogSendCrownBinding implements ViewBinding {
  @NonNull
  private final FloatAnimationView rootView;

  private DialogSendCrownBinding(@NonNull FloatAnimationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FloatAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendCrownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendCrownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView instead of the inflater, so bind always gets the layout's own
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_send_crown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendCrownBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogSendCrownBinding((FloatAnimationView) rootView);
  }
}
