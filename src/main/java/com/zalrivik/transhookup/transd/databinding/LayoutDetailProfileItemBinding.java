/*
 * Binds the profile item layout, a RelativeLayout root with one TextView child whose id is
 * wrap_labels_item_text. Both inflate overloads end in bind. bind returns the binding when that
 * child is found, and otherwise throws NullPointerException naming the id.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class LayoutDetailProfileItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView wrapLabelsItemText;

  private LayoutDetailProfileItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView wrapLabelsItemText) {
    this.rootView = rootView;
    this.wrapLabelsItemText = wrapLabelsItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the parent only sets layout params; addView below attaches the
    // root, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_detail_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailProfileItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // With a single lookup, every missing-view failure from this method names
      // wrap_labels_item_text.
      id = R.id.wrap_labels_item_text;
      TextView wrapLabelsItemText = ViewBindings.findChildViewById(rootView, id);
      if (wrapLabelsItemText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the child check
      // has passed.
      return new LayoutDetailProfileItemBinding((RelativeLayout) rootView, wrapLabelsItemText);
    }
    // Resolves the id to a name of the form package:id/wrap_labels_item_text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
