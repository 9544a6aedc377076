/*
 * Wraps the dialog_fav_anim layout, whose root is itself an AddFavAnimationView and which has no
 * child lookups, so the binding holds only that root. Both inflate overloads funnel into bind,
 * which casts the root.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.anim.AddFavAnimationView;

public final class DialogFavAnimBinding implements ViewBinding {
  @NonNull
  private final AddFavAnimationView rootView;

  private DialogFavAnimBinding(@NonNull AddFavAnimationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AddFavAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFavAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFavAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater take layout params from it
    // without adding the view. Attaching happens below only on request, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_fav_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFavAnimBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails on this cast with ClassCastException.
    return new DialogFavAnimBinding((AddFavAnimationView) rootView);
  }
}
