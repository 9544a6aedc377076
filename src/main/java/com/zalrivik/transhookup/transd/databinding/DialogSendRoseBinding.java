/*
 * Wraps the send-rose dialog layout, whose root is a FloatAnimationView and which exposes no child
 * views. inflate builds the layout and passes the root to bind, which null-checks and casts it.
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

public final class DialogSendRoseBinding implements ViewBinding {
  @NonNull
  private final FloatAnimationView rootView;

  private DialogSendRoseBinding(@NonNull FloatAnimationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FloatAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendRoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendRoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_send_rose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendRoseBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a FloatAnimationView, because no child
    // lookups are made and the root is the only view checked.
    return new DialogSendRoseBinding((FloatAnimationView) rootView);
  }
}
