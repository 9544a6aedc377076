/*
 * Binds the layout_gift_list_item layout, a RelativeLayout root with five required children: two
 * ImageViews and three TextViews. Both inflate methods inflate the layout and then call bind; a
 * view inflated elsewhere can be passed to bind directly. bind looks up each child by id in a
 * fixed order and gives them to the private constructor, so an instance is only created when all
 * five exist. Otherwise bind throws a NullPointerException that names the first missing id.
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

public final class LayoutGiftListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView giftItemAvatar;

  @NonNull
  public final ImageView giftItemImg;

  @NonNull
  public final TextView giftItemNick;

  @NonNull
  public final TextView giftItemProfile;

  @NonNull
  public final TextView giftItemTime;

  /**
   * Private, so every instance comes from bind with five non-null children.
   */
  private LayoutGiftListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView giftItemAvatar, @NonNull ImageView giftItemImg,
      @NonNull TextView giftItemNick, @NonNull TextView giftItemProfile,
      @NonNull TextView giftItemTime) {
    this.rootView = rootView;
    this.giftItemAvatar = giftItemAvatar;
    this.giftItemImg = giftItemImg;
    this.giftItemNick = giftItemNick;
    this.giftItemProfile = giftItemProfile;
    this.giftItemTime = giftItemTime;
  }

  /**
   * Returns the RelativeLayout root that bind was given, typed more narrowly than the ViewBinding
   * interface requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root has no container layout params until someone
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent set to false; parent only shapes the layout params, and
    // attaching is done below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_gift_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups stop at the first null, with id still set to it. For example, if the avatar and the
    // image are found but gift_item_nick is missing, the exception names gift_item_nick and the
    // profile and time views are never looked up.
    missingId: {
      id = R.id.gift_item_avatar;
      ImageView giftItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (giftItemAvatar == null) {
        break missingId;
      }

      id = R.id.gift_item_img;
      ImageView giftItemImg = ViewBindings.findChildViewById(rootView, id);
      if (giftItemImg == null) {
        break missingId;
      }

      id = R.id.gift_item_nick;
      TextView giftItemNick = ViewBindings.findChildViewById(rootView, id);
      if (giftItemNick == null) {
        break missingId;
      }

      id = R.id.gift_item_profile;
      TextView giftItemProfile = ViewBindings.findChildViewById(rootView, id);
      if (giftItemProfile == null) {
        break missingId;
      }

      id = R.id.gift_item_time;
      TextView giftItemTime = ViewBindings.findChildViewById(rootView, id);
      if (giftItemTime == null) {
        break missingId;
      }

      // Reached only when all five children are present; the cast requires a RelativeLayout root.
      return new LayoutGiftListItemBinding((RelativeLayout) rootView, giftItemAvatar, giftItemImg,
          giftItemNick, giftItemProfile, giftItemTime);
    }
    // Converts the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
