/*
 * Wraps the send-muscle dialog layout, whose root is a FloatAnimationView and which exposes no
 * child views. inflate builds the layout and passes the root to bind.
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

public final class DialogSendMuscleBinding implements ViewBinding {
  @NonNull
  private final FloatAnimationView rootView;

  private DialogSendMuscleBinding(@NonNull FloatAnimationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FloatAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendMuscleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendMuscleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and only when asked, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_send_muscle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendMuscleBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so this check does; the cast below then
    // requires the root to be a FloatAnimationView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogSendMuscleBinding((FloatAnimationView) rootView);
  }
}
