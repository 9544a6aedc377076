/*
 * Binds the label TextView and the item_sel_icon ImageView of R.layout.layout_reason_item to
 * fields on a RelativeLayout root. inflate builds the tree and passes its root to bind. bind
 * returns a binding only when both ids are found, and otherwise throws a NullPointerException that
 * names the missing one.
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

public final class LayoutReasonItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemLabel;

  @NonNull
  public final ImageView itemSelIcon;

  /**
   * Only bind calls this, with both views already checked for null.
   */
  private LayoutReasonItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemLabel,
      @NonNull ImageView itemSelIcon) {
    this.rootView = rootView;
    this.itemLabel = itemLabel;
    this.itemSelIcon = itemSelIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attaching; the root's layout_* attributes get no LayoutParams until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root. The optional addView requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_reason_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; any other class throws ClassCastException at the cast.
   */
  @NonNull
  public static LayoutReasonItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // item_label is checked first, so it is the id reported when both are absent.
      id = R.id.item_label;
      TextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      id = R.id.item_sel_icon;
      ImageView itemSelIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemSelIcon == null) {
        break missingId;
      }

      return new LayoutReasonItemBinding((RelativeLayout) rootView, itemLabel, itemSelIcon);
    }
    // Resolves the numeric id to its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
