/*
 * Binds the tab item layout: a RelativeLayout root with an indicator view and a title TextView.
 * Both inflate overloads end in bind. bind checks item_indicator and then item_title. It throws
 * NullPointerException naming the first id with no view, and otherwise returns a binding holding
 * both.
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

public final class LayoutEditTabIitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts a view of any class with the id item_indicator.
   */
  @NonNull
  public final View itemIndicator;

  @NonNull
  public final TextView itemTitle;

  private LayoutEditTabIitemBinding(@NonNull RelativeLayout rootView,
      @NonNull View itemIndicator, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemIndicator = itemIndicator;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditTabIitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditTabIitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the parent only provides layout params; addView below attaches
    // the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_edit_tab_iitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditTabIitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // item_indicator is checked first, so if both views are missing, the message names
      // item_indicator.
      id = R.id.item_indicator;
      View itemIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemIndicator == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Reached only with both views found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new LayoutEditTabIitemBinding((RelativeLayout) rootView, itemIndicator, itemTitle);
    }
    // Resolves the id to a name of the form package:id/item_title, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
