/*
 * Wraps the button grid item layout, whose root view is itself the TextView, so getRoot and
 * wrapLabelsItemText refer to the same object. Inflation goes through bind like the other
 * bindings, but bind performs no child lookup.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrivik.transhookup.transd.R;

public final class LayoutButtonGridItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView wrapLabelsItemText;

  private LayoutButtonGridItemBinding(@NonNull TextView rootView,
      @NonNull TextView wrapLabelsItemText) {
    this.rootView = rootView;
    this.wrapLabelsItemText = wrapLabelsItemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_button_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonGridItemBinding bind(@NonNull View rootView) {
    // No ID lookup can fail here, so the only check is the null check on the view passed in.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed to bind is not a TextView.
    TextView wrapLabelsItemText = (TextView) rootView;

    return new LayoutButtonGridItemBinding((TextView) rootView, wrapLabelsItemText);
  }
}
