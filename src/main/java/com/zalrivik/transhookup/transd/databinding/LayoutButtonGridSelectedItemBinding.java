/*
 * Binds the selected button grid item layout: a RelativeLayout root holding an ImageView,
 * wrapLabelsItemSel, and a TextView, exposed as final fields. Both inflate overloads inflate the
 * resource detached, add it to the parent only when attachToParent is true, and finish in bind.
 * bind checks the ImageView before the TextView, the same order as the second variant.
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

public final class LayoutButtonGridSelectedItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView wrapLabelsItemSel;

  @NonNull
  public final TextView wrapLabelsItemText;

  private LayoutButtonGridSelectedItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView wrapLabelsItemSel, @NonNull TextView wrapLabelsItemText) {
    this.rootView = rootView;
    this.wrapLabelsItemSel = wrapLabelsItemSel;
    this.wrapLabelsItemText = wrapLabelsItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonGridSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a parent at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonGridSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_button_grid_selected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonGridSelectedItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw below; the block only completes
    // through the return, so the throw runs only when a child is missing.
    missingId: {
      id = R.id.wrap_labels_item_sel;
      ImageView wrapLabelsItemSel = ViewBindings.findChildViewById(rootView, id);
      if (wrapLabelsItemSel == null) {
        break missingId;
      }

      id = R.id.wrap_labels_item_text;
      TextView wrapLabelsItemText = ViewBindings.findChildViewById(rootView, id);
      if (wrapLabelsItemText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match getRoot's return type; a layout with another
      // root type throws ClassCastException here.
      return new LayoutButtonGridSelectedItemBinding((RelativeLayout) rootView, wrapLabelsItemSel,
          wrapLabelsItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
