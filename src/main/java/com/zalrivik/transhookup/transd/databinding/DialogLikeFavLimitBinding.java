/*
 * Binds the dialog_like_fav_limit layout: a RelativeLayout root holding eight required views. They
 * include an avatars RelativeLayout, own and user avatar images, a close image, and TextViews for
 * a button, match text, tip and title. Inflation routes through the three-argument inflate into
 * bind, which looks up each view by ID in a fixed order and either returns a complete binding or
 * throws, naming the first absent ID. The resulting fields are public and final, so callers read
 * them directly.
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

public final class DialogLikeFavLimitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dlgLikeLimitAvatars;

  @NonNull
  public final TextView dlgLikeLimitBtn;

  @NonNull
  public final ImageView dlgLikeLimitClose;

  @NonNull
  public final TextView dlgLikeLimitMatch;

  @NonNull
  public final ImageView dlgLikeLimitOwnAvatar;

  @NonNull
  public final TextView dlgLikeLimitTip;

  @NonNull
  public final TextView dlgLikeLimitTitle;

  @NonNull
  public final ImageView dlgLikeLimitUserAvatar;

  private DialogLikeFavLimitBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dlgLikeLimitAvatars, @NonNull TextView dlgLikeLimitBtn,
      @NonNull ImageView dlgLikeLimitClose, @NonNull TextView dlgLikeLimitMatch,
      @NonNull ImageView dlgLikeLimitOwnAvatar, @NonNull TextView dlgLikeLimitTip,
      @NonNull TextView dlgLikeLimitTitle, @NonNull ImageView dlgLikeLimitUserAvatar) {
    this.rootView = rootView;
    this.dlgLikeLimitAvatars = dlgLikeLimitAvatars;
    this.dlgLikeLimitBtn = dlgLikeLimitBtn;
    this.dlgLikeLimitClose = dlgLikeLimitClose;
    this.dlgLikeLimitMatch = dlgLikeLimitMatch;
    this.dlgLikeLimitOwnAvatar = dlgLikeLimitOwnAvatar;
    this.dlgLikeLimitTip = dlgLikeLimitTip;
    this.dlgLikeLimitTitle = dlgLikeLimitTitle;
    this.dlgLikeLimitUserAvatar = dlgLikeLimitUserAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLikeFavLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLikeFavLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater only draws layout params from parent. Actual attaching is
    // the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_like_fav_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLikeFavLimitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every one of the eight lookups, so on a null result it holds the first
    // missing view. For example, with dlg_like_limit_own_avatar absent, four lookups succeed, the
    // fifth breaks out, and the message reports that name.
    missingId: {
      // These constants use both casings, capital Limit here and lowercase limit for match and the
      // two avatars, while the Java field names are uniformly camel-cased.
      id = R.id.dlg_like_Limit_avatars;
      RelativeLayout dlgLikeLimitAvatars = ViewBindings.findChildViewById(rootView, id);
      if (dlgLikeLimitAvatars == null) {
        break missingId;
      }

      id = R.id.dlg_like_Limit_btn;
      TextView dlgLikeLimitBtn = ViewBindings.findChildViewById(rootView, id);
      if (dlgLikeLimitBtn == null) {
        break missingId;
      }

      id = R.id.dlg_like_Limit_close;
      ImageView dlgLikeLimitClose = ViewBindings.findChildViewById(rootView, id);
      if (dlgLikeLimitClose == null) {
        break missingId;
      }

      id = R.id.dlg_like_limit_match;
      TextView dlgLikeLimitMatch = ViewBindings.findChildViewById(rootView, id);
      if (dlgLikeLimitMatch == null) {
        break missingId;
      }

      id = R.id.dlg_like_limit_own_avatar;
      ImageView dlgLikeLimitOwnAvatar = ViewBindings.findChildViewById(rootView, id);
      if (dlgLikeLimitOwnAvatar == null) {
        break missingId;
      }

      id = R.id.dlg_like_Limit_tip;
      TextView dlgLikeLimitTip = ViewBindings.findChildViewById(rootView, id);
      if (dlgLikeLimitTip == null) {
        break missingId;
      }

      id = R.id.dlg_like_Limit_title;
      TextView dlgLikeLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgLikeLimitTitle == null) {
        break missingId;
      }

      id = R.id.dlg_like_limit_user_avatar;
      ImageView dlgLikeLimitUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (dlgLikeLimitUserAvatar == null) {
        break missingId;
      }

      // Only reached when all eight views were found; the root cast requires the layout's top
      // element to be a RelativeLayout.
      return new DialogLikeFavLimitBinding((RelativeLayout) rootView, dlgLikeLimitAvatars,
          dlgLikeLimitBtn, dlgLikeLimitClose, dlgLikeLimitMatch, dlgLikeLimitOwnAvatar,
          dlgLikeLimitTip, dlgLikeLimitTitle, dlgLikeLimitUserAvatar);
    }
    // Converts the last attempted ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
