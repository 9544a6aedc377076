/*
 * Wraps the activity_user_info_v2 layout in an object whose public final fields point at the
 * layout's named child views, so callers reach them without their own findViewById calls. Control
 * enters through one of the static inflate methods or through bind. Inflate builds the view tree
 * and hands its root to bind. Bind looks up each child by ID, casts the root to RelativeLayout and
 * passes everything to the private constructor, which only stores references. A failed lookup
 * stops construction with an exception, so a half-filled binding is never returned.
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
import androidx.viewpager.widget.ViewPager;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.CubeIndicator;
import com.zalrivik.transhookup.transd.presentation.view.ReboundScrollView;
import com.zalrivik.transhookup.transd.presentation.view.ScrollGridView;
import com.zalrivik.transhookup.transd.presentation.view.WrappedLabelLayout;

/**
 * Fixed after construction: every field is final and set once in the private constructor, so each
 * instance comes from bind, either directly or through inflate.
 */
public final class ActivityUserInfoV2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind gets it by casting its argument, so it is the very object
   * the caller passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView userInfoAboutMe;

  @NonNull
  public final RelativeLayout userInfoAboutMeFr;

  @NonNull
  public final TextView userInfoAboutMeTitle;

  @NonNull
  public final RelativeLayout userInfoActionFr;

  /**
   * The view carrying user_info_album_indicator must be a CubeIndicator or a subclass; a view of
   * another class with that ID makes bind throw ClassCastException rather than report a missing
   * ID.
   */
  @NonNull
  public final CubeIndicator userInfoAlbumIndicator;

  @NonNull
  public final ImageView userInfoBackW;

  @NonNull
  public final ImageView userInfoBlockW;

  /**
   * Declared as plain View, so any view class with this ID satisfies bind; callers must cast to
   * use type-specific methods.
   */
  @NonNull
  public final View userInfoBottom;

  @NonNull
  public final RelativeLayout userInfoChatBtn;

  @NonNull
  public final ImageView userInfoChatBtnIcon;

  @NonNull
  public final RelativeLayout userInfoContent;

  /**
   * Bind requires a ReboundScrollView or a subclass under user_info_content_fr; any other class
   * there fails at the lookup with ClassCastException.
   */
  @NonNull
  public final ReboundScrollView userInfoContentFr;

  @NonNull
  public final RelativeLayout userInfoDislikeBtn;

  @NonNull
  public final RelativeLayout userInfoFavBtn;

  @NonNull
  public final ImageView userInfoFavBtnIcon;

  @NonNull
  public final RelativeLayout userInfoGiftBtn;

  @NonNull
  public final TextView userInfoGiftCount;

  @NonNull
  public final RelativeLayout userInfoGiftFr;

  @NonNull
  public final ScrollGridView userInfoGiftGrid;

  @NonNull
  public final TextView userInfoGiftTitle;

  /**
   * Typed as the androidx ViewPager, so the layout must use that class or a subclass under this
   * ID.
   */
  @NonNull
  public final ViewPager userInfoImagePv;

  @NonNull
  public final RelativeLayout userInfoLikeBtn;

  @NonNull
  public final RelativeLayout userInfoMomentFr;

  @NonNull
  public final GridView userInfoMomentGrid;

  @NonNull
  public final TextView userInfoMomentTitle;

  @NonNull
  public final TextView userInfoNick;

  @NonNull
  public final RelativeLayout userInfoNickFr;

  @NonNull
  public final RelativeLayout userInfoPhotos;

  /**
   * A WrappedLabelLayout or subclass must carry user_info_profile_layout, or bind throws
   * ClassCastException at that lookup.
   */
  @NonNull
  public final WrappedLabelLayout userInfoProfileLayout;

  @NonNull
  public final TextView userInfoProfileTitle;

  @NonNull
  public final TextView userInfoShortProfile;

  @NonNull
  public final RelativeLayout userInfoSuperlikeBtn;

  @NonNull
  public final ImageView userInfoSuperlikeBtnIcon;

  @NonNull
  public final TextView userInfoSuperlikeBtnText;

  @NonNull
  public final View userInfoTopShadow;

  @NonNull
  public final ImageView userInfoVerifyIcon;

  @NonNull
  public final ImageView userInfoVipIcon;

  /**
   * Private, so only bind creates instances, after every argument has passed its null check.
   * Parameters follow the same order as the lookups in bind. Swapping two arguments of the same
   * type would still compile but would wire the wrong views to the fields.
   */
  private ActivityUserInfoV2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView userInfoAboutMe, @NonNull RelativeLayout userInfoAboutMeFr,
      @NonNull TextView userInfoAboutMeTitle, @NonNull RelativeLayout userInfoActionFr,
      @NonNull CubeIndicator userInfoAlbumIndicator, @NonNull ImageView userInfoBackW,
      @NonNull ImageView userInfoBlockW, @NonNull View userInfoBottom,
      @NonNull RelativeLayout userInfoChatBtn, @NonNull ImageView userInfoChatBtnIcon,
      @NonNull RelativeLayout userInfoContent, @NonNull ReboundScrollView userInfoContentFr,
      @NonNull RelativeLayout userInfoDislikeBtn, @NonNull RelativeLayout userInfoFavBtn,
      @NonNull ImageView userInfoFavBtnIcon, @NonNull RelativeLayout userInfoGiftBtn,
      @NonNull TextView userInfoGiftCount, @NonNull RelativeLayout userInfoGiftFr,
      @NonNull ScrollGridView userInfoGiftGrid, @NonNull TextView userInfoGiftTitle,
      @NonNull ViewPager userInfoImagePv, @NonNull RelativeLayout userInfoLikeBtn,
      @NonNull RelativeLayout userInfoMomentFr, @NonNull GridView userInfoMomentGrid,
      @NonNull TextView userInfoMomentTitle, @NonNull TextView userInfoNick,
      @NonNull RelativeLayout userInfoNickFr, @NonNull RelativeLayout userInfoPhotos,
      @NonNull WrappedLabelLayout userInfoProfileLayout, @NonNull TextView userInfoProfileTitle,
      @NonNull TextView userInfoShortProfile, @NonNull RelativeLayout userInfoSuperlikeBtn,
      @NonNull ImageView userInfoSuperlikeBtnIcon, @NonNull TextView userInfoSuperlikeBtnText,
      @NonNull View userInfoTopShadow, @NonNull ImageView userInfoVerifyIcon,
      @NonNull ImageView userInfoVipIcon) {
    this.rootView = rootView;
    this.userInfoAboutMe = userInfoAboutMe;
    this.userInfoAboutMeFr = userInfoAboutMeFr;
    this.userInfoAboutMeTitle = userInfoAboutMeTitle;
    this.userInfoActionFr = userInfoActionFr;
    this.userInfoAlbumIndicator = userInfoAlbumIndicator;
    this.userInfoBackW = userInfoBackW;
    this.userInfoBlockW = userInfoBlockW;
    this.userInfoBottom = userInfoBottom;
    this.userInfoChatBtn = userInfoChatBtn;
    this.userInfoChatBtnIcon = userInfoChatBtnIcon;
    this.userInfoContent = userInfoContent;
    this.userInfoContentFr = userInfoContentFr;
    this.userInfoDislikeBtn = userInfoDislikeBtn;
    this.userInfoFavBtn = userInfoFavBtn;
    this.userInfoFavBtnIcon = userInfoFavBtnIcon;
    this.userInfoGiftBtn = userInfoGiftBtn;
    this.userInfoGiftCount = userInfoGiftCount;
    this.userInfoGiftFr = userInfoGiftFr;
    this.userInfoGiftGrid = userInfoGiftGrid;
    this.userInfoGiftTitle = userInfoGiftTitle;
    this.userInfoImagePv = userInfoImagePv;
    this.userInfoLikeBtn = userInfoLikeBtn;
    this.userInfoMomentFr = userInfoMomentFr;
    this.userInfoMomentGrid = userInfoMomentGrid;
    this.userInfoMomentTitle = userInfoMomentTitle;
    this.userInfoNick = userInfoNick;
    this.userInfoNickFr = userInfoNickFr;
    this.userInfoPhotos = userInfoPhotos;
    this.userInfoProfileLayout = userInfoProfileLayout;
    this.userInfoProfileTitle = userInfoProfileTitle;
    this.userInfoShortProfile = userInfoShortProfile;
    this.userInfoSuperlikeBtn = userInfoSuperlikeBtn;
    this.userInfoSuperlikeBtnIcon = userInfoSuperlikeBtnIcon;
    this.userInfoSuperlikeBtnText = userInfoSuperlikeBtnText;
    this.userInfoTopShadow = userInfoTopShadow;
    this.userInfoVerifyIcon = userInfoVerifyIcon;
    this.userInfoVipIcon = userInfoVipIcon;
  }

  /**
   * Returns the same RelativeLayout that bind received; on the inflate path that is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's own layout_* attributes have no parent to
   * produce LayoutParams from. The caller attaches the returned root itself.
   */
  @NonNull
  public static ActivityUserInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static ActivityUserInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so that inflate returns the layout's own root rather than parent,
    // which bind needs for its RelativeLayout cast. Parent here only supplies LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.activity_user_info_v2, parent, false);
    if (attachToParent) {
      // Attaching after inflation puts the same tree under parent while root still points at the
      // layout root instead of parent.
      parent.addView(root);
    }
    // Bind runs whether or not the root was attached; if the inflated layout lacks a required view
    // or has one of the wrong class, the exception surfaces from this call.
    return bind(root);
  }

  /**
   * Also binds a tree inflated elsewhere. RootView must be a RelativeLayout, but that cast is only
   * checked after every child lookup has succeeded, so a missing child is reported before a wrong
   * root type.
   */
  @NonNull
  public static ActivityUserInfoV2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // Every failed lookup jumps out of the labeled block to the single error path below, with id
    // still holding the ID that failed. A full pass returns from inside the block and never
    // reaches that path.
    missingId: {
      // Setting id before each lookup keeps the error message accurate. For example, if
      // user_info_about_me is found but user_info_about_me_fr is not, the break leaves id equal to
      // R.id.user_info_about_me_fr and no later IDs are searched.
      id = R.id.user_info_about_me;
      // FindChildViewById is generic in its return type, so the target variable's type decides the
      // cast. A view with this ID but of an unrelated class throws ClassCastException here instead
      // of yielding null.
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

      id = R.id.user_info_action_fr;
      RelativeLayout userInfoActionFr = ViewBindings.findChildViewById(rootView, id);
      if (userInfoActionFr == null) {
        break missingId;
      }

      id = R.id.user_info_album_indicator;
      CubeIndicator userInfoAlbumIndicator = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAlbumIndicator == null) {
        break missingId;
      }

      id = R.id.user_info_back_w;
      ImageView userInfoBackW = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBackW == null) {
        break missingId;
      }

      id = R.id.user_info_block_w;
      ImageView userInfoBlockW = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBlockW == null) {
        break missingId;
      }

      id = R.id.user_info_bottom;
      // Only the ID is checked here; any View subclass is accepted, matching the plain View field.
      View userInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBottom == null) {
        break missingId;
      }

      id = R.id.user_info_chat_btn;
      RelativeLayout userInfoChatBtn = ViewBindings.findChildViewById(rootView, id);
      if (userInfoChatBtn == null) {
        break missingId;
      }

      id = R.id.user_info_chat_btn_icon;
      ImageView userInfoChatBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoChatBtnIcon == null) {
        break missingId;
      }

      id = R.id.user_info_content;
      RelativeLayout userInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContent == null) {
        break missingId;
      }

      id = R.id.user_info_content_fr;
      // The ReboundScrollView type is enforced at this assignment, not by the null check.
      ReboundScrollView userInfoContentFr = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContentFr == null) {
        break missingId;
      }

      id = R.id.user_info_dislike_btn;
      RelativeLayout userInfoDislikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (userInfoDislikeBtn == null) {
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

      id = R.id.user_info_gift_btn;
      RelativeLayout userInfoGiftBtn = ViewBindings.findChildViewById(rootView, id);
      if (userInfoGiftBtn == null) {
        break missingId;
      }

      id = R.id.user_info_gift_count;
      TextView userInfoGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (userInfoGiftCount == null) {
        break missingId;
      }

      id = R.id.user_info_gift_fr;
      RelativeLayout userInfoGiftFr = ViewBindings.findChildViewById(rootView, id);
      if (userInfoGiftFr == null) {
        break missingId;
      }

      id = R.id.user_info_gift_grid;
      ScrollGridView userInfoGiftGrid = ViewBindings.findChildViewById(rootView, id);
      if (userInfoGiftGrid == null) {
        break missingId;
      }

      id = R.id.user_info_gift_title;
      TextView userInfoGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInfoGiftTitle == null) {
        break missingId;
      }

      id = R.id.user_info_image_pv;
      // A framework or other non-androidx pager class under this ID would fail the cast on this
      // line.
      ViewPager userInfoImagePv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoImagePv == null) {
        break missingId;
      }

      id = R.id.user_info_like_btn;
      RelativeLayout userInfoLikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLikeBtn == null) {
        break missingId;
      }

      id = R.id.user_info_moment_fr;
      RelativeLayout userInfoMomentFr = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMomentFr == null) {
        break missingId;
      }

      id = R.id.user_info_moment_grid;
      GridView userInfoMomentGrid = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMomentGrid == null) {
        break missingId;
      }

      id = R.id.user_info_moment_title;
      TextView userInfoMomentTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMomentTitle == null) {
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

      id = R.id.user_info_photos;
      RelativeLayout userInfoPhotos = ViewBindings.findChildViewById(rootView, id);
      if (userInfoPhotos == null) {
        break missingId;
      }

      id = R.id.user_info_profile_layout;
      // Like the other custom-typed lookups, this one can fail by class mismatch as well as by
      // absence.
      WrappedLabelLayout userInfoProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoProfileLayout == null) {
        break missingId;
      }

      id = R.id.user_info_profile_title;
      TextView userInfoProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInfoProfileTitle == null) {
        break missingId;
      }

      id = R.id.user_info_short_profile;
      TextView userInfoShortProfile = ViewBindings.findChildViewById(rootView, id);
      if (userInfoShortProfile == null) {
        break missingId;
      }

      id = R.id.user_info_superlike_btn;
      RelativeLayout userInfoSuperlikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSuperlikeBtn == null) {
        break missingId;
      }

      id = R.id.user_info_superlike_btn_icon;
      ImageView userInfoSuperlikeBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSuperlikeBtnIcon == null) {
        break missingId;
      }

      id = R.id.user_info_superlike_btn_text;
      TextView userInfoSuperlikeBtnText = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSuperlikeBtnText == null) {
        break missingId;
      }

      id = R.id.user_info_top_shadow;
      View userInfoTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTopShadow == null) {
        break missingId;
      }

      id = R.id.user_info_verify_icon;
      ImageView userInfoVerifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoVerifyIcon == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all required children were found and are
      // non-null.
      id = R.id.user_info_vip_icon;
      ImageView userInfoVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (userInfoVipIcon == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound layout's root is not a
      // RelativeLayout. Arguments must stay in the constructor's parameter order.
      return new ActivityUserInfoV2Binding((RelativeLayout) rootView, userInfoAboutMe,
          userInfoAboutMeFr, userInfoAboutMeTitle, userInfoActionFr, userInfoAlbumIndicator,
          userInfoBackW, userInfoBlockW, userInfoBottom, userInfoChatBtn, userInfoChatBtnIcon,
          userInfoContent, userInfoContentFr, userInfoDislikeBtn, userInfoFavBtn,
          userInfoFavBtnIcon, userInfoGiftBtn, userInfoGiftCount, userInfoGiftFr,
          userInfoGiftGrid, userInfoGiftTitle, userInfoImagePv, userInfoLikeBtn,
          userInfoMomentFr, userInfoMomentGrid, userInfoMomentTitle, userInfoNick,
          userInfoNickFr, userInfoPhotos, userInfoProfileLayout, userInfoProfileTitle,
          userInfoShortProfile, userInfoSuperlikeBtn, userInfoSuperlikeBtnIcon,
          userInfoSuperlikeBtnText, userInfoTopShadow, userInfoVerifyIcon, userInfoVipIcon);
    }
    // GetResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows the name used in the layout rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so code catching that type will also catch missing-view
    // failures; no binding object exists when this is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
