/*
 * Wraps an inflated bottom navigation item layout so callers get its root RelativeLayout and its
 * four child views as typed fields instead of repeated lookups. Callers either inflate the layout
 * through one of the inflate overloads, which always end in bind, or pass an already inflated view
 * straight to bind. bind looks each child up by resource ID in a fixed order and builds the
 * immutable holder only when all are found; otherwise it throws, naming the first missing ID.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class LayoutBottomNavItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomNavItem;

  @NonNull
  public final ImageView bottomNavItemIcon;

  @NonNull
  public final View bottomNavItemIndicator;

  @NonNull
  public final TextView bottomNavItemText;

  private LayoutBottomNavItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomNavItem, @NonNull ImageView bottomNavItemIcon,
      @NonNull View bottomNavItemIndicator, @NonNull TextView bottomNavItemText) {
    this.rootView = rootView;
    this.bottomNavItem = bottomNavItem;
    this.bottomNavItemIcon = bottomNavItemIcon;
    this.bottomNavItemIndicator = bottomNavItemIndicator;
    this.bottomNavItemText = bottomNavItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomNavItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomNavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout parameters;
    // attachment, when requested, happens through the explicit addView below. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_bottom_nav_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomNavItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path with id still holding
    // the ID that failed; for example, if the icon is missing, id is R.id.bottom_nav_item_icon
    // when the block exits.
    missingId: {
      id = R.id.bottom_nav_item;
      LinearLayout bottomNavItem = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavItem == null) {
        break missingId;
      }

      id = R.id.bottom_nav_item_icon;
      ImageView bottomNavItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavItemIcon == null) {
        break missingId;
      }

      id = R.id.bottom_nav_item_indicator;
      View bottomNavItemIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavItemIndicator == null) {
        break missingId;
      }

      id = R.id.bottom_nav_item_text;
      TextView bottomNavItemText = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavItemText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a different root type fails here
      // with a ClassCastException.
      return new LayoutBottomNavItemBinding((RelativeLayout) rootView, bottomNavItem,
          bottomNavItemIcon, bottomNavItemIndicator, bottomNavItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
