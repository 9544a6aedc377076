/*
 * Turns the fragment_my_center layout into a set of typed view references. The two inflate methods
 * build the view tree from the layout resource, and bind then looks up each required child by ID
 * and passes them all to a private constructor. Every reference is resolved once, at bind time, so
 * code that later reads the public fields does no lookups and never sees a null. If any required
 * child is absent, bind stops at the first missing one in its fixed lookup order and throws
 * instead of returning a partial binding. The instance holds nothing but these references, so it
 * is tied to the single tree it was built from.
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

/**
 * The constructor is private, so instances come only from bind, whether it is called directly on
 * an existing tree or through inflate.
 */
public final class FragmentMyCenterBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the supplied view to RelativeLayout, so the layout's top
   * element must be one, or a ClassCastException is thrown before the constructor runs.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and is set exactly once by the constructor from a lookup result
   * that bind has already checked against null, so callers can read the fields without null
   * checks.
   */
  @NonNull
  public final ImageView myCenterAvatar;

  @NonNull
  public final RelativeLayout myCenterBottom;

  @NonNull
  public final LinearLayout myCenterBottomBtns;

  @NonNull
  public final ImageView myCenterBottomClose;

  @NonNull
  public final TextView myCenterBottomGoNow;

  @NonNull
  public final TextView myCenterBottomText;

  @NonNull
  public final TextView myCenterCoinCount;

  @NonNull
  public final RelativeLayout myCenterCoins;

  @NonNull
  public final ImageView myCenterCoinsArrow;

  @NonNull
  public final ImageView myCenterCrownIcon;

  @NonNull
  public final TextView myCenterFavCount;

  @NonNull
  public final RelativeLayout myCenterFavFr;

  @NonNull
  public final TextView myCenterGiftCount;

  @NonNull
  public final RelativeLayout myCenterGiftFr;

  @NonNull
  public final TextView myCenterLikeCount;

  @NonNull
  public final RelativeLayout myCenterLikeFr;

  @NonNull
  public final RelativeLayout myCenterLinks;

  @NonNull
  public final TextView myCenterLocation;

  @NonNull
  public final RelativeLayout myCenterLocationFr;

  @NonNull
  public final TextView myCenterMatchCount;

  @NonNull
  public final RelativeLayout myCenterMatchFr;

  @NonNull
  public final RelativeLayout myCenterMoments;

  @NonNull
  public final TextView myCenterNick;

  @NonNull
  public final RelativeLayout myCenterNickFr;

  @NonNull
  public final ImageView myCenterNtfArrow;

  @NonNull
  public final TextView myCenterProfileBtn;

  @NonNull
  public final ImageView myCenterProfileEdit;

  @NonNull
  public final RelativeLayout myCenterProfileFr;

  @NonNull
  public final RelativeLayout myCenterRanking;

  @NonNull
  public final RelativeLayout myCenterSetting;

  @NonNull
  public final RelativeLayout myCenterTop;

  @NonNull
  public final RelativeLayout myCenterUpFr;

  @NonNull
  public final RelativeLayout myCenterUpgradeFr;

  @NonNull
  public final TextView myCenterUpgradeTitle;

  @NonNull
  public final RelativeLayout myCenterVerification;

  @NonNull
  public final ImageView myCenterVerificationArrow;

  @NonNull
  public final TextView myCenterVerificationStatus;

  @NonNull
  public final ImageView myCenterVerifyIcon;

  @NonNull
  public final ImageView myCenterVipIcon;

  /**
   * Takes the root and the 39 looked-up children in the same order that bind passes them. Both
   * lists must be changed together when a view is added or removed, because many parameters share
   * a type and a swapped pair would still compile.
   */
  private FragmentMyCenterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView myCenterAvatar,
      @NonNull RelativeLayout myCenterBottom, @NonNull LinearLayout myCenterBottomBtns,
      @NonNull ImageView myCenterBottomClose, @NonNull TextView myCenterBottomGoNow,
      @NonNull TextView myCenterBottomText, @NonNull TextView myCenterCoinCount,
      @NonNull RelativeLayout myCenterCoins, @NonNull ImageView myCenterCoinsArrow,
      @NonNull ImageView myCenterCrownIcon, @NonNull TextView myCenterFavCount,
      @NonNull RelativeLayout myCenterFavFr, @NonNull TextView myCenterGiftCount,
      @NonNull RelativeLayout myCenterGiftFr, @NonNull TextView myCenterLikeCount,
      @NonNull RelativeLayout myCenterLikeFr, @NonNull RelativeLayout myCenterLinks,
      @NonNull TextView myCenterLocation, @NonNull RelativeLayout myCenterLocationFr,
      @NonNull TextView myCenterMatchCount, @NonNull RelativeLayout myCenterMatchFr,
      @NonNull RelativeLayout myCenterMoments, @NonNull TextView myCenterNick,
      @NonNull RelativeLayout myCenterNickFr, @NonNull ImageView myCenterNtfArrow,
      @NonNull TextView myCenterProfileBtn, @NonNull ImageView myCenterProfileEdit,
      @NonNull RelativeLayout myCenterProfileFr, @NonNull RelativeLayout myCenterRanking,
      @NonNull RelativeLayout myCenterSetting, @NonNull RelativeLayout myCenterTop,
      @NonNull RelativeLayout myCenterUpFr, @NonNull RelativeLayout myCenterUpgradeFr,
      @NonNull TextView myCenterUpgradeTitle, @NonNull RelativeLayout myCenterVerification,
      @NonNull ImageView myCenterVerificationArrow, @NonNull TextView myCenterVerificationStatus,
      @NonNull ImageView myCenterVerifyIcon, @NonNull ImageView myCenterVipIcon) {
    // These are plain assignments with no checks of their own; the non-null guarantee comes
    // entirely from bind rejecting any missing view before it calls here.
    this.rootView = rootView;
    this.myCenterAvatar = myCenterAvatar;
    this.myCenterBottom = myCenterBottom;
    this.myCenterBottomBtns = myCenterBottomBtns;
    this.myCenterBottomClose = myCenterBottomClose;
    this.myCenterBottomGoNow = myCenterBottomGoNow;
    this.myCenterBottomText = myCenterBottomText;
    this.myCenterCoinCount = myCenterCoinCount;
    this.myCenterCoins = myCenterCoins;
    this.myCenterCoinsArrow = myCenterCoinsArrow;
    this.myCenterCrownIcon = myCenterCrownIcon;
    this.myCenterFavCount = myCenterFavCount;
    this.myCenterFavFr = myCenterFavFr;
    this.myCenterGiftCount = myCenterGiftCount;
    this.myCenterGiftFr = myCenterGiftFr;
    this.myCenterLikeCount = myCenterLikeCount;
    this.myCenterLikeFr = myCenterLikeFr;
    this.myCenterLinks = myCenterLinks;
    this.myCenterLocation = myCenterLocation;
    this.myCenterLocationFr = myCenterLocationFr;
    this.myCenterMatchCount = myCenterMatchCount;
    this.myCenterMatchFr = myCenterMatchFr;
    this.myCenterMoments = myCenterMoments;
    this.myCenterNick = myCenterNick;
    this.myCenterNickFr = myCenterNickFr;
    this.myCenterNtfArrow = myCenterNtfArrow;
    this.myCenterProfileBtn = myCenterProfileBtn;
    this.myCenterProfileEdit = myCenterProfileEdit;
    this.myCenterProfileFr = myCenterProfileFr;
    this.myCenterRanking = myCenterRanking;
    this.myCenterSetting = myCenterSetting;
    this.myCenterTop = myCenterTop;
    this.myCenterUpFr = myCenterUpFr;
    this.myCenterUpgradeFr = myCenterUpgradeFr;
    this.myCenterUpgradeTitle = myCenterUpgradeTitle;
    this.myCenterVerification = myCenterVerification;
    this.myCenterVerificationArrow = myCenterVerificationArrow;
    this.myCenterVerificationStatus = myCenterVerificationStatus;
    this.myCenterVerifyIcon = myCenterVerifyIcon;
    this.myCenterVipIcon = myCenterVipIcon;
  }

  /**
   * Returns the same RelativeLayout that bind received, so the caller gets the top of the tree
   * that holds every bound child.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no layout params from a
   * container, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentMyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false, because the attach branch
   * calls parent.addView on it directly.
   */
  @NonNull
  public static FragmentMyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent while leaving the attaching to the branch below, so the child is added exactly once.
    View root = inflater.inflate(R.layout.fragment_my_center, parent, false);
    // The view is attached before bind runs, so if bind then throws for a missing ID, the tree is
    // already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose root is a RelativeLayout and that contains every
   * required ID. The lookups below follow the alphabetical order of the ID names, and that order
   * decides which ID the error names when more than one is missing.
   */
  @NonNull
  public static FragmentMyCenterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the resource ID of
    // the lookup that failed.
    int id;
    // The labeled block works as a forward jump: every failed lookup breaks out to the error code
    // after the block, and the only normal exit is the return at its end.
    missingId: {
      // Each step assigns id before searching, so id always names the view currently being looked
      // for; assigning it after the search would report the previous view on failure.
      id = R.id.my_center_avatar;
      // findChildViewById searches the children of rootView and returns null when none of them
      // holds the ID. Its generic result is assigned to the declared type, so a view of a
      // different class under this ID fails with a ClassCastException instead of reaching the null
      // check.
      ImageView myCenterAvatar = ViewBindings.findChildViewById(rootView, id);
      if (myCenterAvatar == null) {
        break missingId;
      }

      id = R.id.my_center_bottom;
      RelativeLayout myCenterBottom = ViewBindings.findChildViewById(rootView, id);
      // Example: if my_center_avatar is found but my_center_bottom is not, this check breaks with
      // id equal to R.id.my_center_bottom, and none of the later lookups run.
      if (myCenterBottom == null) {
        break missingId;
      }

      id = R.id.my_center_bottom_btns;
      LinearLayout myCenterBottomBtns = ViewBindings.findChildViewById(rootView, id);
      if (myCenterBottomBtns == null) {
        break missingId;
      }

      id = R.id.my_center_bottom_close;
      ImageView myCenterBottomClose = ViewBindings.findChildViewById(rootView, id);
      if (myCenterBottomClose == null) {
        break missingId;
      }

      id = R.id.my_center_bottom_go_now;
      TextView myCenterBottomGoNow = ViewBindings.findChildViewById(rootView, id);
      if (myCenterBottomGoNow == null) {
        break missingId;
      }

      id = R.id.my_center_bottom_text;
      TextView myCenterBottomText = ViewBindings.findChildViewById(rootView, id);
      if (myCenterBottomText == null) {
        break missingId;
      }

      id = R.id.my_center_coin_count;
      TextView myCenterCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (myCenterCoinCount == null) {
        break missingId;
      }

      id = R.id.my_center_coins;
      RelativeLayout myCenterCoins = ViewBindings.findChildViewById(rootView, id);
      if (myCenterCoins == null) {
        break missingId;
      }

      id = R.id.my_center_coins_arrow;
      ImageView myCenterCoinsArrow = ViewBindings.findChildViewById(rootView, id);
      if (myCenterCoinsArrow == null) {
        break missingId;
      }

      id = R.id.my_center_crown_icon;
      ImageView myCenterCrownIcon = ViewBindings.findChildViewById(rootView, id);
      if (myCenterCrownIcon == null) {
        break missingId;
      }

      // A count view and its container are looked up separately. Finding one says nothing about
      // the other, so the layout must keep both IDs.
      id = R.id.my_center_fav_count;
      TextView myCenterFavCount = ViewBindings.findChildViewById(rootView, id);
      if (myCenterFavCount == null) {
        break missingId;
      }

      id = R.id.my_center_fav_fr;
      RelativeLayout myCenterFavFr = ViewBindings.findChildViewById(rootView, id);
      if (myCenterFavFr == null) {
        break missingId;
      }

      id = R.id.my_center_gift_count;
      TextView myCenterGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (myCenterGiftCount == null) {
        break missingId;
      }

      id = R.id.my_center_gift_fr;
      RelativeLayout myCenterGiftFr = ViewBindings.findChildViewById(rootView, id);
      if (myCenterGiftFr == null) {
        break missingId;
      }

      id = R.id.my_center_like_count;
      TextView myCenterLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (myCenterLikeCount == null) {
        break missingId;
      }

      id = R.id.my_center_like_fr;
      RelativeLayout myCenterLikeFr = ViewBindings.findChildViewById(rootView, id);
      if (myCenterLikeFr == null) {
        break missingId;
      }

      id = R.id.my_center_links;
      RelativeLayout myCenterLinks = ViewBindings.findChildViewById(rootView, id);
      if (myCenterLinks == null) {
        break missingId;
      }

      id = R.id.my_center_location;
      TextView myCenterLocation = ViewBindings.findChildViewById(rootView, id);
      if (myCenterLocation == null) {
        break missingId;
      }

      id = R.id.my_center_location_fr;
      RelativeLayout myCenterLocationFr = ViewBindings.findChildViewById(rootView, id);
      if (myCenterLocationFr == null) {
        break missingId;
      }

      id = R.id.my_center_match_count;
      TextView myCenterMatchCount = ViewBindings.findChildViewById(rootView, id);
      if (myCenterMatchCount == null) {
        break missingId;
      }

      id = R.id.my_center_match_fr;
      RelativeLayout myCenterMatchFr = ViewBindings.findChildViewById(rootView, id);
      if (myCenterMatchFr == null) {
        break missingId;
      }

      id = R.id.my_center_moments;
      RelativeLayout myCenterMoments = ViewBindings.findChildViewById(rootView, id);
      if (myCenterMoments == null) {
        break missingId;
      }

      id = R.id.my_center_nick;
      TextView myCenterNick = ViewBindings.findChildViewById(rootView, id);
      if (myCenterNick == null) {
        break missingId;
      }

      id = R.id.my_center_nick_fr;
      RelativeLayout myCenterNickFr = ViewBindings.findChildViewById(rootView, id);
      if (myCenterNickFr == null) {
        break missingId;
      }

      id = R.id.my_center_ntf_arrow;
      ImageView myCenterNtfArrow = ViewBindings.findChildViewById(rootView, id);
      if (myCenterNtfArrow == null) {
        break missingId;
      }

      // Bound as a TextView, so whatever view carries this ID must be a TextView or a subclass of
      // it; a Button qualifies.
      id = R.id.my_center_profile_btn;
      TextView myCenterProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (myCenterProfileBtn == null) {
        break missingId;
      }

      id = R.id.my_center_profile_edit;
      ImageView myCenterProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (myCenterProfileEdit == null) {
        break missingId;
      }

      id = R.id.my_center_profile_fr;
      RelativeLayout myCenterProfileFr = ViewBindings.findChildViewById(rootView, id);
      if (myCenterProfileFr == null) {
        break missingId;
      }

      id = R.id.my_center_ranking;
      RelativeLayout myCenterRanking = ViewBindings.findChildViewById(rootView, id);
      if (myCenterRanking == null) {
        break missingId;
      }

      id = R.id.my_center_setting;
      RelativeLayout myCenterSetting = ViewBindings.findChildViewById(rootView, id);
      if (myCenterSetting == null) {
        break missingId;
      }

      id = R.id.my_center_top;
      RelativeLayout myCenterTop = ViewBindings.findChildViewById(rootView, id);
      if (myCenterTop == null) {
        break missingId;
      }

      id = R.id.my_center_up_fr;
      RelativeLayout myCenterUpFr = ViewBindings.findChildViewById(rootView, id);
      if (myCenterUpFr == null) {
        break missingId;
      }

      id = R.id.my_center_upgrade_fr;
      RelativeLayout myCenterUpgradeFr = ViewBindings.findChildViewById(rootView, id);
      if (myCenterUpgradeFr == null) {
        break missingId;
      }

      id = R.id.my_center_upgrade_title;
      TextView myCenterUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (myCenterUpgradeTitle == null) {
        break missingId;
      }

      id = R.id.my_center_verification;
      RelativeLayout myCenterVerification = ViewBindings.findChildViewById(rootView, id);
      if (myCenterVerification == null) {
        break missingId;
      }

      id = R.id.my_center_verification_arrow;
      ImageView myCenterVerificationArrow = ViewBindings.findChildViewById(rootView, id);
      if (myCenterVerificationArrow == null) {
        break missingId;
      }

      id = R.id.my_center_verification_status;
      TextView myCenterVerificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (myCenterVerificationStatus == null) {
        break missingId;
      }

      id = R.id.my_center_verify_icon;
      ImageView myCenterVerifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (myCenterVerifyIcon == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 39 children were found.
      id = R.id.my_center_vip_icon;
      ImageView myCenterVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (myCenterVipIcon == null) {
        break missingId;
      }

      // The root cast happens only here, after every child was found, so a root of the wrong type
      // shows up as a ClassCastException only when no ID is missing. The argument order must match
      // the constructor's parameter order.
      return new FragmentMyCenterBinding((RelativeLayout) rootView, myCenterAvatar, myCenterBottom,
          myCenterBottomBtns, myCenterBottomClose, myCenterBottomGoNow, myCenterBottomText,
          myCenterCoinCount, myCenterCoins, myCenterCoinsArrow, myCenterCrownIcon, myCenterFavCount,
          myCenterFavFr, myCenterGiftCount, myCenterGiftFr, myCenterLikeCount, myCenterLikeFr,
          myCenterLinks, myCenterLocation, myCenterLocationFr, myCenterMatchCount, myCenterMatchFr,
          myCenterMoments, myCenterNick, myCenterNickFr, myCenterNtfArrow, myCenterProfileBtn,
          myCenterProfileEdit, myCenterProfileFr, myCenterRanking, myCenterSetting, myCenterTop,
          myCenterUpFr, myCenterUpgradeFr, myCenterUpgradeTitle, myCenterVerification,
          myCenterVerificationArrow, myCenterVerificationStatus, myCenterVerifyIcon, myCenterVipIcon);
    }
    // Reached only through a break. The String named missingId lives in a different namespace from
    // the block label, so reusing the name compiles. getResourceName turns the numeric ID into a
    // name of the form package:id/entry and throws Resources.NotFoundException if the resources do
    // not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with my_center_bottom absent, the message ends in :id/my_center_bottom. The failure
    // is an unchecked NullPointerException, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
