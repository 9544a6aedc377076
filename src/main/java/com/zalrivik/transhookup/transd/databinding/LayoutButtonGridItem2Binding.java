/*
 * Holds the root RelativeLayout of the second button grid item layout together with its single
 * TextView child. The inflate overloads inflate the layout without attaching it, optionally add it
 * to the parent, and hand the result to bind, which resolves the child by ID.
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

public final class LayoutButtonGridItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView wrapLabelsItemText;

  private LayoutButtonGridItem2Binding(@NonNull RelativeLayout rootView,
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
  public static LayoutButtonGridItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonGridItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_button_grid_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonGridItem2Binding bind(@NonNull View rootView) {
    // With only one child to resolve, the lookup and the error path sit inline instead of in a
    // labeled block; a missing view throws a NullPointerException carrying the resource name of
    // the ID.
    TextView wrapLabelsItemText = ViewBindings.findChildViewById(rootView, R.id.wrap_labels_item_text);
    if (wrapLabelsItemText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.wrap_labels_item_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutButtonGridItem2Binding((RelativeLayout) rootView, wrapLabelsItemText);
  }
}
