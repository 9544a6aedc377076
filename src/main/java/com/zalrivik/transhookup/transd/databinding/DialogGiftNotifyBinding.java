/*
 * Binds the dialog_gift_notify layout: a RelativeLayout root with six required children, namely an
 * avatar image, a RelativeLayout named for the avatar, a close image, and TextViews for content,
 * sender and a view button. Both inflate overloads end in bind, which resolves the children one by
 * one and either builds the binding or throws, naming the missing ID. After binding, callers read
 * the public final fields directly.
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

public final class DialogGiftNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView giftAvatar;

  @NonNull
  public final RelativeLayout giftAvatarFr;

  @NonNull
  public final ImageView giftClose;

  @NonNull
  public final TextView giftContent;

  @NonNull
  public final TextView giftSender;

  @NonNull
  public final TextView giftViewBtn;

  private DialogGiftNotifyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView giftAvatar,
      @NonNull RelativeLayout giftAvatarFr, @NonNull ImageView giftClose,
      @NonNull TextView giftContent, @NonNull TextView giftSender, @NonNull TextView giftViewBtn) {
    this.rootView = rootView;
    this.giftAvatar = giftAvatar;
    this.giftAvatarFr = giftAvatarFr;
    this.giftClose = giftClose;
    this.giftContent = giftContent;
    this.giftSender = giftSender;
    this.giftViewBtn = giftViewBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since attach is false here. The manual addView below
    // runs just when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_gift_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftNotifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in declared order, and id is reassigned before each one, so a break leaves
    // it on the first view not found. For example, if gift_close is missing, the first two lookups
    // succeed, the third returns null, and the exception reports the resource name of gift_close.
    missingId: {
      id = R.id.gift_avatar;
      ImageView giftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (giftAvatar == null) {
        break missingId;
      }

      id = R.id.gift_avatar_fr;
      // findChildViewById is generic, so a view with this ID that is not a RelativeLayout fails
      // with ClassCastException here rather than returning null.
      RelativeLayout giftAvatarFr = ViewBindings.findChildViewById(rootView, id);
      if (giftAvatarFr == null) {
        break missingId;
      }

      id = R.id.gift_close;
      ImageView giftClose = ViewBindings.findChildViewById(rootView, id);
      if (giftClose == null) {
        break missingId;
      }

      id = R.id.gift_content;
      TextView giftContent = ViewBindings.findChildViewById(rootView, id);
      if (giftContent == null) {
        break missingId;
      }

      id = R.id.gift_sender;
      TextView giftSender = ViewBindings.findChildViewById(rootView, id);
      if (giftSender == null) {
        break missingId;
      }

      id = R.id.gift_view_btn;
      TextView giftViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (giftViewBtn == null) {
        break missingId;
      }

      return new DialogGiftNotifyBinding((RelativeLayout) rootView, giftAvatar, giftAvatarFr,
          giftClose, giftContent, giftSender, giftViewBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
