/*
 * Wraps the send-cake dialog layout, whose root is itself a FloatAnimationView and which exposes
 * no child views. inflate builds the layout and passes the root to bind, which null-checks and
 * casts it.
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

public final class DialogSendCakeBinding implements ViewBinding {
  @NonNull
  private final FloatAnimationView rootView;

  private DialogSendCakeBinding(@NonNull FloatAnimationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FloatAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendCakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendCakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_send_cake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendCakeBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here; a root of any other
    // view type fails in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogSendCakeBinding((FloatAnimationView) rootView);
  }
}
