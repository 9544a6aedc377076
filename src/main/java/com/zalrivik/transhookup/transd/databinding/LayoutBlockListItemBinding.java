/*
 * Binds layout_block_list_item, giving one ImageView and four TextViews under a RelativeLayout
 * root as final fields. Callers either inflate the layout or hand an existing root to bind. bind
 * checks block_item_avatar, block_item_location, block_item_nick_age, block_item_time and
 * block_item_unblock in turn, and constructs the binding only if none is missing.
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

public final class LayoutBlockListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView blockItemAvatar;

  @NonNull
  public final TextView blockItemLocation;

  @NonNull
  public final TextView blockItemNickAge;

  @NonNull
  public final TextView blockItemTime;

  @NonNull
  public final TextView blockItemUnblock;

  /**
   * Reached only from bind, after each argument has passed its null check.
   */
  private LayoutBlockListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView blockItemAvatar, @NonNull TextView blockItemLocation,
      @NonNull TextView blockItemNickAge, @NonNull TextView blockItemTime,
      @NonNull TextView blockItemUnblock) {
    this.rootView = rootView;
    this.blockItemAvatar = blockItemAvatar;
    this.blockItemLocation = blockItemLocation;
    this.blockItemNickAge = blockItemNickAge;
    this.blockItemTime = blockItemTime;
    this.blockItemUnblock = blockItemUnblock;
  }

  /**
   * Returns the root narrowed to RelativeLayout, which the interface allows as a covariant return.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and no attachment.
   */
  @NonNull
  public static LayoutBlockListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, which keeps root equal to the layout's top view. Attaching
    // afterward by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_block_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlockListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return to the error code below, carrying the id of the view
    // that failed.
    missingId: {
      id = R.id.block_item_avatar;
      ImageView blockItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (blockItemAvatar == null) {
        break missingId;
      }

      id = R.id.block_item_location;
      TextView blockItemLocation = ViewBindings.findChildViewById(rootView, id);
      if (blockItemLocation == null) {
        break missingId;
      }

      id = R.id.block_item_nick_age;
      TextView blockItemNickAge = ViewBindings.findChildViewById(rootView, id);
      if (blockItemNickAge == null) {
        break missingId;
      }

      id = R.id.block_item_time;
      TextView blockItemTime = ViewBindings.findChildViewById(rootView, id);
      if (blockItemTime == null) {
        break missingId;
      }

      id = R.id.block_item_unblock;
      TextView blockItemUnblock = ViewBindings.findChildViewById(rootView, id);
      if (blockItemUnblock == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not a RelativeLayout, even after
      // all five children were found.
      return new LayoutBlockListItemBinding((RelativeLayout) rootView, blockItemAvatar,
          blockItemLocation, blockItemNickAge, blockItemTime, blockItemUnblock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported; views later in the order are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
