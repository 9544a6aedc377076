/*
 * Connects the fragment_user_info layout to typed view references. Either inflate entry point
 * builds the view tree and passes it to bind, which looks up nineteen child views by id and hands
 * them, with the RelativeLayout root, to the private constructor. Besides platform and AndroidX
 * widgets, two fields use the app's own CircleIndicator and ScrollListView classes, so the layout
 * must declare those classes for their ids. Any id that cannot be found stops binding with an
 * exception naming it.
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
import androidx.viewpager.widget.ViewPager;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.CircleIndicator;
import com.zalrivik.transhookup.transd.presentation.view.ScrollListView;

/**
 * Instances hold only final view references fixed at construction, and the constructor is
 * reachable only through bind.
 */
public final class FragmentUserInfoBinding implements ViewBinding {
  /**
   * The root as passed to bind; the cast in bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView userInfoAboutMe;

  @NonNull
  public final RelativeLayout userInfoAboutMeFr;

  @NonNull
  public final TextView userInfoAboutMeTitle;

  /**
   * Typed as the app's CircleIndicator; bind assigns the lookup result to that type, so a
   * different view class under this id raises ClassCastException.
   */
  @NonNull
  public final CircleIndicator userInfoAlbumIndicator;

  @NonNull
  public final ImageView userInfoAvatar;

  @NonNull
  public final RelativeLayout userInfoBasicInfoFr;

  @NonNull
  public final TextView userInfoBasicInfoTitle;

  /**
   * ScrollListView from the app's presentation.view package, stored as found; this class sets no
   * adapter on it.
   */
  @NonNull
  public final ScrollListView userInfoBasicList;

  @NonNull
  public final ImageView userInfoDislikeBtn;

  @NonNull
  public final ImageView userInfoLikeAnim;

  @NonNull
  public final ImageView userInfoLikeBtn;

  @NonNull
  public final TextView userInfoLocation;

  @NonNull
  public final RelativeLayout userInfoMomentFr;

  @NonNull
  public final TextView userInfoNick;

  @NonNull
  public final RelativeLayout userInfoNickFr;

  /**
   * AndroidX ViewPager, stored as found; no adapter is set and nothing here links it to the
   * indicator field.
   */
  @NonNull
  public final ViewPager userInfoPhotoPv;

  @NonNull
  public final TextView userInfoShortProfile;

  @NonNull
  public final ImageView userInfoVerifyIcon;

  @NonNull
  public final ImageView userInfoVipIcon;

  /**
   * Arguments are positional and many share a type, with six ImageView and six TextView
   * parameters, so reordering the call in bind would still compile yet wire views to the wrong
   * fields.
   */
  private FragmentUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView userInfoAboutMe, @NonNull RelativeLayout userInfoAboutMeFr,
      @NonNull TextView userInfoAboutMeTitle, @NonNull CircleIndicator userInfoAlbumIndicator,
      @NonNull ImageView userInfoAvatar, @NonNull RelativeLayout userInfoBasicInfoFr,
      @NonNull TextView userInfoBasicInfoTitle, @NonNull ScrollListView userInfoBasicList,
      @NonNull ImageView userInfoDislikeBtn, @NonNull ImageView userInfoLikeAnim,
      @NonNull ImageView userInfoLikeBtn, @NonNull TextView userInfoLocation,
      @NonNull RelativeLayout userInfoMomentFr, @NonNull TextView userInfoNick,
      @NonNull RelativeLayout userInfoNickFr, @NonNull ViewPager userInfoPhotoPv,
      @NonNull TextView userInfoShortProfile, @NonNull ImageView userInfoVerifyIcon,
      @NonNull ImageView userInfoVipIcon) {
    this.rootView = rootView;
    this.userInfoAboutMe = userInfoAboutMe;
    this.userInfoAboutMeFr = userInfoAboutMeFr;
    this.userInfoAboutMeTitle = userInfoAboutMeTitle;
    this.userInfoAlbumIndicator = userInfoAlbumIndicator;
    this.userInfoAvatar = userInfoAvatar;
    this.userInfoBasicInfoFr = userInfoBasicInfoFr;
    this.userInfoBasicInfoTitle = userInfoBasicInfoTitle;
    this.userInfoBasicList = userInfoBasicList;
    this.userInfoDislikeBtn = userInfoDislikeBtn;
    this.userInfoLikeAnim = userInfoLikeAnim;
    this.userInfoLikeBtn = userInfoLikeBtn;
    this.userInfoLocation = userInfoLocation;
    this.userInfoMomentFr = userInfoMomentFr;
    this.userInfoNick = userInfoNick;
    this.userInfoNickFr = userInfoNickFr;
    this.userInfoPhotoPv = userInfoPhotoPv;
    this.userInfoShortProfile = userInfoShortProfile;
    this.userInfoVerifyIcon = userInfoVerifyIcon;
    this.userInfoVipIcon = userInfoVipIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root, not the parent, is returned; a non-null
    // parent still provides the root's layout params.
    View root = inflater.inflate(R.layout.fragment_user_info, parent, false);
    // Adding by hand needs a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a view is absent the exception comes while the root already
    // sits in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order below, each storing its id first; on the first null the break
    // leaves id pointing at that view and skips every later lookup.
    missingId: {
      id = R.id.user_info_about_me;
      TextView userInfoAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAboutMe == null) {
        break missingId;
      }

      id = R.id.user_info_about_me_fr;
      RelativeLayout userInfoAboutMeFr = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAboutMeFr == null) {
        break missingId;
      }

      id = R.id.user_info_about_me_title;
      TextView userInfoAboutMeTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAboutMeTitle == null) {
        break missingId;
      }

      id = R.id.user_info_album_indicator;
      // The generic lookup is checked against CircleIndicator at this assignment; the same holds
      // for ScrollListView and ViewPager further down.
      CircleIndicator userInfoAlbumIndicator = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAlbumIndicator == null) {
        break missingId;
      }

      id = R.id.user_info_avatar;
      ImageView userInfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAvatar == null) {
        break missingId;
      }

      id = R.id.user_info_basic_info_fr;
      RelativeLayout userInfoBasicInfoFr = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBasicInfoFr == null) {
        break missingId;
      }

      id = R.id.user_info_basic_info_title;
      TextView userInfoBasicInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBasicInfoTitle == null) {
        break missingId;
      }

      id = R.id.user_info_basic_list;
      ScrollListView userInfoBasicList = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBasicList == null) {
        break missingId;
      }

      id = R.id.user_info_dislike_btn;
      ImageView userInfoDislikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (userInfoDislikeBtn == null) {
        break missingId;
      }

      id = R.id.user_info_like_anim;
      ImageView userInfoLikeAnim = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLikeAnim == null) {
        break missingId;
      }

      id = R.id.user_info_like_btn;
      ImageView userInfoLikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLikeBtn == null) {
        break missingId;
      }

      id = R.id.user_info_location;
      TextView userInfoLocation = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLocation == null) {
        break missingId;
      }

      id = R.id.user_info_moment_fr;
      RelativeLayout userInfoMomentFr = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMomentFr == null) {
        break missingId;
      }

      id = R.id.user_info_nick;
      TextView userInfoNick = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNick == null) {
        break missingId;
      }

      id = R.id.user_info_nick_fr;
      RelativeLayout userInfoNickFr = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNickFr == null) {
        break missingId;
      }

      id = R.id.user_info_photo_pv;
      ViewPager userInfoPhotoPv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoPhotoPv == null) {
        break missingId;
      }

      id = R.id.user_info_short_profile;
      TextView userInfoShortProfile = ViewBindings.findChildViewById(rootView, id);
      if (userInfoShortProfile == null) {
        break missingId;
      }

      id = R.id.user_info_verify_icon;
      ImageView userInfoVerifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoVerifyIcon == null) {
        break missingId;
      }

      id = R.id.user_info_vip_icon;
      ImageView userInfoVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoVipIcon == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeeded; the root cast is checked last and fails
      // if the root is not a RelativeLayout.
      return new FragmentUserInfoBinding((RelativeLayout) rootView, userInfoAboutMe,
          userInfoAboutMeFr, userInfoAboutMeTitle, userInfoAlbumIndicator, userInfoAvatar,
          userInfoBasicInfoFr, userInfoBasicInfoTitle, userInfoBasicList, userInfoDislikeBtn,
          userInfoLikeAnim, userInfoLikeBtn, userInfoLocation, userInfoMomentFr, userInfoNick,
          userInfoNickFr, userInfoPhotoPv, userInfoShortProfile, userInfoVerifyIcon,
          userInfoVipIcon);
    }
    // The String may reuse the label's name because labels and variables live in separate
    // namespaces in Java.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if user_info_nick and user_info_vip_icon are both missing, user_info_nick is
    // checked first, so only it appears in the message, in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
