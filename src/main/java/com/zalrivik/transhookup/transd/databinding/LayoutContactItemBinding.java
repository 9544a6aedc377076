/*
 * Holds direct references to the eleven child views of the contact item layout, whose root is a
 * SwipeMenuLayout, so callers need no repeated lookups. Both inflate overloads end in bind. bind
 * looks up each child by id in a fixed order and builds the binding only when every lookup finds a
 * view. The first id with no view stops the lookups and becomes a NullPointerException that names
 * that id's resource. All fields are final and set once in the private constructor, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.SwipeMenuLayout;

public final class LayoutContactItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to SwipeMenuLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView contactItemAvatar;

  @NonNull
  public final Button contactItemDel;

  @NonNull
  public final ConstraintLayout contactItemFrame;

  @NonNull
  public final TextView contactItemIndicator;

  @NonNull
  public final TextView contactItemMessage;

  @NonNull
  public final TextView contactItemNick;

  @NonNull
  public final Button contactItemStickyTop;

  @NonNull
  public final TextView contactItemTime;

  @NonNull
  public final ImageView contactItemVerifyIcon;

  @NonNull
  public final ImageView contactItemVipIcon;

  @NonNull
  public final ImageView contactItemVipLogo;

  /**
   * Private, so instances come only from bind, after all eleven views were found non-null.
   */
  private LayoutContactItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ImageView contactItemAvatar, @NonNull Button contactItemDel,
      @NonNull ConstraintLayout contactItemFrame, @NonNull TextView contactItemIndicator,
      @NonNull TextView contactItemMessage, @NonNull TextView contactItemNick,
      @NonNull Button contactItemStickyTop, @NonNull TextView contactItemTime,
      @NonNull ImageView contactItemVerifyIcon, @NonNull ImageView contactItemVipIcon,
      @NonNull ImageView contactItemVipLogo) {
    this.rootView = rootView;
    this.contactItemAvatar = contactItemAvatar;
    this.contactItemDel = contactItemDel;
    this.contactItemFrame = contactItemFrame;
    this.contactItemIndicator = contactItemIndicator;
    this.contactItemMessage = contactItemMessage;
    this.contactItemNick = contactItemNick;
    this.contactItemStickyTop = contactItemStickyTop;
    this.contactItemTime = contactItemTime;
    this.contactItemVerifyIcon = contactItemVerifyIcon;
    this.contactItemVipIcon = contactItemVipIcon;
    this.contactItemVipLogo = contactItemVipLogo;
  }

  /**
   * Returns the same root on every call; the return type is narrowed from View to SwipeMenuLayout,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root takes no layout params from any parent and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed at false, so the parent only supplies layout params for the root;
    // attaching, if requested, is done by addView in the next step.
    View root = inflater.inflate(R.layout.layout_contact_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * rootView must be this layout's SwipeMenuLayout root: a missing child id throws
   * NullPointerException, and a root of another type throws ClassCastException at the constructor
   * call.
   */
  @NonNull
  public static LayoutContactItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so when the block is left, id names the lookup
      // that just failed.
      id = R.id.contact_item_avatar;
      ImageView contactItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (contactItemAvatar == null) {
        break missingId;
      }

      id = R.id.contact_item_del;
      Button contactItemDel = ViewBindings.findChildViewById(rootView, id);
      if (contactItemDel == null) {
        // Example: if the avatar is found but contact_item_del is not, the block ends here with id
        // = R.id.contact_item_del, and the nine later lookups never run.
        break missingId;
      }

      id = R.id.contact_item_frame;
      ConstraintLayout contactItemFrame = ViewBindings.findChildViewById(rootView, id);
      if (contactItemFrame == null) {
        break missingId;
      }

      id = R.id.contact_item_indicator;
      TextView contactItemIndicator = ViewBindings.findChildViewById(rootView, id);
      if (contactItemIndicator == null) {
        break missingId;
      }

      id = R.id.contact_item_message;
      TextView contactItemMessage = ViewBindings.findChildViewById(rootView, id);
      if (contactItemMessage == null) {
        break missingId;
      }

      id = R.id.contact_item_nick;
      TextView contactItemNick = ViewBindings.findChildViewById(rootView, id);
      if (contactItemNick == null) {
        break missingId;
      }

      id = R.id.contact_item_sticky_top;
      Button contactItemStickyTop = ViewBindings.findChildViewById(rootView, id);
      if (contactItemStickyTop == null) {
        break missingId;
      }

      id = R.id.contact_item_time;
      TextView contactItemTime = ViewBindings.findChildViewById(rootView, id);
      if (contactItemTime == null) {
        break missingId;
      }

      id = R.id.contact_item_verify_icon;
      ImageView contactItemVerifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactItemVerifyIcon == null) {
        break missingId;
      }

      id = R.id.contact_item_vip_icon;
      ImageView contactItemVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactItemVipIcon == null) {
        break missingId;
      }

      id = R.id.contact_item_vip_logo;
      ImageView contactItemVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (contactItemVipLogo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is cast only here, so any missing
      // view is reported before a wrong root type.
      return new LayoutContactItemBinding((SwipeMenuLayout) rootView, contactItemAvatar,
          contactItemDel, contactItemFrame, contactItemIndicator, contactItemMessage,
          contactItemNick, contactItemStickyTop, contactItemTime, contactItemVerifyIcon,
          contactItemVipIcon, contactItemVipLogo);
    }
    // Turns the numeric id into its full resource name, of the form package:id/contact_item_del,
    // so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
