/*
 * Binds the views of R.layout.layout_play_card to typed fields, so callers reach them without
 * doing their own id lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up fifteen required ids in a fixed order and stops at the first one it cannot
 * find. If all are found, the private constructor stores the root and each view once. If one is
 * missing, bind throws a NullPointerException that names it, so a partly filled instance is never
 * returned.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class LayoutPlayCardBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, which returns
   * it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cardChatBtn;

  @NonNull
  public final ImageView cardDislikeBtn;

  @NonNull
  public final RelativeLayout cardInfo;

  @NonNull
  public final ImageView cardLikeBtn;

  @NonNull
  public final ImageView cardLikeLogo;

  @NonNull
  public final TextView cardLocation;

  @NonNull
  public final TextView cardNick;

  @NonNull
  public final RelativeLayout cardNickFr;

  @NonNull
  public final ImageView cardPassLogo;

  @NonNull
  public final ImageView cardPhoto;

  @NonNull
  public final TextView cardProfile;

  /**
   * Declared as GridView, so bind fails with ClassCastException rather than the missing-view error
   * if the view carrying card_thumbnail has another class.
   */
  @NonNull
  public final GridView cardThumbnail;

  @NonNull
  public final ImageView cardVerifyIcon;

  @NonNull
  public final ImageView cardVideoBtn;

  @NonNull
  public final ImageView cardVipIcon;

  /**
   * Private, so bind is the only path that builds an instance; every argument has already passed a
   * null check there.
   */
  private LayoutPlayCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cardChatBtn,
      @NonNull ImageView cardDislikeBtn, @NonNull RelativeLayout cardInfo,
      @NonNull ImageView cardLikeBtn, @NonNull ImageView cardLikeLogo,
      @NonNull TextView cardLocation, @NonNull TextView cardNick,
      @NonNull RelativeLayout cardNickFr, @NonNull ImageView cardPassLogo,
      @NonNull ImageView cardPhoto, @NonNull TextView cardProfile, @NonNull GridView cardThumbnail,
      @NonNull ImageView cardVerifyIcon, @NonNull ImageView cardVideoBtn,
      @NonNull ImageView cardVipIcon) {
    this.rootView = rootView;
    this.cardChatBtn = cardChatBtn;
    this.cardDislikeBtn = cardDislikeBtn;
    this.cardInfo = cardInfo;
    this.cardLikeBtn = cardLikeBtn;
    this.cardLikeLogo = cardLikeLogo;
    this.cardLocation = cardLocation;
    this.cardNick = cardNick;
    this.cardNickFr = cardNickFr;
    this.cardPassLogo = cardPassLogo;
    this.cardPhoto = cardPhoto;
    this.cardProfile = cardProfile;
    this.cardThumbnail = cardThumbnail;
    this.cardVerifyIcon = cardVerifyIcon;
    this.cardVideoBtn = cardVideoBtn;
    this.cardVipIcon = cardVipIcon;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout. It is the same object bind received,
   * so after the attaching inflate overload it already has a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching. With no parent, the layout_* attributes on the layout's
   * root get no LayoutParams until the caller adds the view to a container.
   */
  @NonNull
  public static LayoutPlayCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: if attachToParent is true, parent must be non-null, because addView is called on
   * it directly.
   */
  @NonNull
  public static LayoutPlayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, so inflate returns the layout's own root instead
    // of the parent, while the parent still supplies the root's LayoutParams. Attaching is done
    // separately by addView, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.layout_play_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because the constructor call casts it; any other class
   * throws ClassCastException, but only after all fifteen lookups have succeeded.
   */
  @NonNull
  public static LayoutPlayCardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If both card_chat_btn and
      // card_vip_icon are absent, only card_chat_btn appears in the exception.
      id = R.id.card_chat_btn;
      // A null result means no view with this id was found under rootView. A view of the wrong
      // class does not give null; it throws ClassCastException when assigned to the typed local.
      ImageView cardChatBtn = ViewBindings.findChildViewById(rootView, id);
      if (cardChatBtn == null) {
        break missingId;
      }

      id = R.id.card_dislike_btn;
      ImageView cardDislikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (cardDislikeBtn == null) {
        break missingId;
      }

      id = R.id.card_info;
      RelativeLayout cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.card_like_btn;
      ImageView cardLikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (cardLikeBtn == null) {
        break missingId;
      }

      id = R.id.card_like_logo;
      ImageView cardLikeLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLikeLogo == null) {
        break missingId;
      }

      id = R.id.card_location;
      TextView cardLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardLocation == null) {
        break missingId;
      }

      id = R.id.card_nick;
      TextView cardNick = ViewBindings.findChildViewById(rootView, id);
      if (cardNick == null) {
        break missingId;
      }

      id = R.id.card_nick_fr;
      RelativeLayout cardNickFr = ViewBindings.findChildViewById(rootView, id);
      if (cardNickFr == null) {
        break missingId;
      }

      id = R.id.card_pass_logo;
      ImageView cardPassLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardPassLogo == null) {
        break missingId;
      }

      id = R.id.card_photo;
      ImageView cardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cardPhoto == null) {
        break missingId;
      }

      id = R.id.card_profile;
      TextView cardProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardProfile == null) {
        break missingId;
      }

      id = R.id.card_thumbnail;
      GridView cardThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cardThumbnail == null) {
        break missingId;
      }

      id = R.id.card_verify_icon;
      ImageView cardVerifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardVerifyIcon == null) {
        break missingId;
      }

      id = R.id.card_video_btn;
      ImageView cardVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (cardVideoBtn == null) {
        break missingId;
      }

      id = R.id.card_vip_icon;
      ImageView cardVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardVipIcon == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new LayoutPlayCardBinding((RelativeLayout) rootView, cardChatBtn, cardDislikeBtn,
          cardInfo, cardLikeBtn, cardLikeLogo, cardLocation, cardNick, cardNickFr, cardPassLogo,
          cardPhoto, cardProfile, cardThumbnail, cardVerifyIcon, cardVideoBtn, cardVipIcon);
    }
    // Converts the numeric id into its full "package:type/entry" resource name. For example, an
    // absent card_nick gives a name ending in "id/card_nick".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means bind and both inflate overloads never return
    // a binding that has missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
