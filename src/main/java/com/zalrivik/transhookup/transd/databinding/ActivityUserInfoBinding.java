/*
 * Wraps the inflated activity_user_info layout, exposing its RelativeLayout root and eight child
 * views as final fields. Both inflate overloads end in bind, which resolves each child by resource
 * ID one after another. It constructs the binding only when none is missing; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * bind casts the supplied view to RelativeLayout, so a layout whose root is another type fails
   * in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout userInfoActionFr;

  @NonNull
  public final RelativeLayout userInfoChatBtn;

  @NonNull
  public final ImageView userInfoClose;

  @NonNull
  public final RelativeLayout userInfoFavBtn;

  @NonNull
  public final ImageView userInfoFavBtnIcon;

  @NonNull
  public final TextView userInfoFavBtnText;

  @NonNull
  public final FrameLayout userInfoMain;

  @NonNull
  public final ImageView userInfoMore;

  private ActivityUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout userInfoActionFr, @NonNull RelativeLayout userInfoChatBtn,
      @NonNull ImageView userInfoClose, @NonNull RelativeLayout userInfoFavBtn,
      @NonNull ImageView userInfoFavBtnIcon, @NonNull TextView userInfoFavBtnText,
      @NonNull FrameLayout userInfoMain, @NonNull ImageView userInfoMore) {
    this.rootView = rootView;
    this.userInfoActionFr = userInfoActionFr;
    this.userInfoChatBtn = userInfoChatBtn;
    this.userInfoClose = userInfoClose;
    this.userInfoFavBtn = userInfoFavBtn;
    this.userInfoFavBtnIcon = userInfoFavBtnIcon;
    this.userInfoFavBtnText = userInfoFavBtnText;
    this.userInfoMain = userInfoMain;
    this.userInfoMore = userInfoMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller is left to add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added to parent
    // by hand, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Holds the last ID tried; after a break it identifies the missing view.
    int id;
    // Any null lookup jumps past the return to the throw below; lookups run in the listed order,
    // so earlier IDs are reported first.
    missingId: {
      id = R.id.user_info_action_fr;
      RelativeLayout userInfoActionFr = ViewBindings.findChildViewById(rootView, id);
      if (userInfoActionFr == null) {
        break missingId;
      }

      id = R.id.user_info_chat_btn;
      RelativeLayout userInfoChatBtn = ViewBindings.findChildViewById(rootView, id);
      if (userInfoChatBtn == null) {
        break missingId;
      }

      id = R.id.user_info_close;
      ImageView userInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (userInfoClose == null) {
        break missingId;
      }

      id = R.id.user_info_fav_btn;
      RelativeLayout userInfoFavBtn = ViewBindings.findChildViewById(rootView, id);
      if (userInfoFavBtn == null) {
        break missingId;
      }

      id = R.id.user_info_fav_btn_icon;
      ImageView userInfoFavBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoFavBtnIcon == null) {
        break missingId;
      }

      id = R.id.user_info_fav_btn_text;
      TextView userInfoFavBtnText = ViewBindings.findChildViewById(rootView, id);
      if (userInfoFavBtnText == null) {
        break missingId;
      }

      id = R.id.user_info_main;
      FrameLayout userInfoMain = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMain == null) {
        break missingId;
      }

      id = R.id.user_info_more;
      ImageView userInfoMore = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMore == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ActivityUserInfoBinding((RelativeLayout) rootView, userInfoActionFr,
          userInfoChatBtn, userInfoClose, userInfoFavBtn, userInfoFavBtnIcon, userInfoFavBtnText,
          userInfoMain, userInfoMore);
    }
    // getResourceName yields the full package:type/entry name of the missing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
