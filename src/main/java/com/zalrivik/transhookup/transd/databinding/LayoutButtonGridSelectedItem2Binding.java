/*
 * Gives typed access to the root RelativeLayout of the second selected button grid item layout and
 * its two children, an ImageView and a TextView. inflate creates the view detached, adds it to the
 * parent only when asked, then calls bind. bind resolves the ImageView first and the TextView
 * second, returning the holder only when both exist.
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

public final class LayoutButtonGridSelectedItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView wrapLabelsItemSel;

  @NonNull
  public final TextView wrapLabelsItemText;

  private LayoutButtonGridSelectedItem2Binding(@NonNull RelativeLayout rootView,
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
  public static LayoutButtonGridSelectedItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonGridSelectedItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_button_grid_selected_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonGridSelectedItem2Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path after the block reports exactly the ID
    // that failed; if both views are missing, only the ImageView's ID is named because the search
    // stops at the first miss.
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

      return new LayoutButtonGridSelectedItem2Binding((RelativeLayout) rootView, wrapLabelsItemSel,
          wrapLabelsItemText);
    }
    // The numeric ID is turned into its resource name through the view's Resources so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
