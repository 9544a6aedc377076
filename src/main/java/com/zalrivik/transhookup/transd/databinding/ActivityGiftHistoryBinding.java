/*
 * Gives typed access to an ImageView, a FrameLayout and a material TabLayout in the
 * activity_gift_history layout, whose root is a RelativeLayout. inflate creates the tree and
 * passes its root to bind. bind resolves the three ids in order and throws a NullPointerException
 * naming the first id it cannot find, so a returned instance has every field set.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zalrivik.transhookup.transd.R;

public final class ActivityGiftHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView giftBack;

  @NonNull
  public final FrameLayout giftFrame;

  /**
   * The view under gift_tabs must be a material-components TabLayout or a subclass, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final TabLayout giftTabs;

  private ActivityGiftHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView giftBack,
      @NonNull FrameLayout giftFrame, @NonNull TabLayout giftTabs) {
    this.rootView = rootView;
    this.giftBack = giftBack;
    this.giftFrame = giftFrame;
    this.giftTabs = giftTabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here; attaching happens by addView,
    // which throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_gift_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The checks run top to bottom and stop at the first miss: with gift_frame and gift_tabs
      // both missing, the block ends at gift_frame and the message names only gift_frame.
      id = R.id.gift_back;
      ImageView giftBack = ViewBindings.findChildViewById(rootView, id);
      if (giftBack == null) {
        break missingId;
      }

      id = R.id.gift_frame;
      FrameLayout giftFrame = ViewBindings.findChildViewById(rootView, id);
      if (giftFrame == null) {
        break missingId;
      }

      id = R.id.gift_tabs;
      TabLayout giftTabs = ViewBindings.findChildViewById(rootView, id);
      if (giftTabs == null) {
        break missingId;
      }

      // This cast is the only check that the root is a RelativeLayout, and it runs after all three
      // lookups.
      return new ActivityGiftHistoryBinding((RelativeLayout) rootView, giftBack, giftFrame,
          giftTabs);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
