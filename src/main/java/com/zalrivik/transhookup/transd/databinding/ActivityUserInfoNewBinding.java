/*
 * Gives typed access to every required view of the user-info screen layout, either by inflating
 * that layout or by binding a view tree that was already inflated. Both inflate overloads end in
 * bind, which looks up each required child by its ID in a fixed order. Only when every lookup
 * succeeds does bind build an instance through the private constructor, which copies each
 * reference into a final field. The first ID not found stops the search and ends in a
 * NullPointerException naming that resource. An instance holds nothing but these references, and
 * getRoot returns the layout's top-level view.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.ScrollGridView;
import com.zalrivik.transhookup.transd.presentation.view.WrappedLabelLayout;

/**
 * ViewBinding for {@code R.layout.activity_user_info_new}.
 */
public final class ActivityUserInfoNewBinding implements ViewBinding {
    /**
     * The layout's top-level view, which bind casts to RelativeLayout; it is private and reached
     * only through getRoot, unlike the child views, which are public final fields.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as plain View, so only View members are usable without a cast; bind still requires
     * it to exist like every other field.
     */
    @NonNull
    public final View fakeView;

    @NonNull
    public final TextView userInfoAboutMe;

    @NonNull
    public final RelativeLayout userInfoAboutMeFr;

    @NonNull
    public final TextView userInfoAboutMeTitle;

    @NonNull
    public final LinearLayout userInfoActionFr;

    @NonNull
    public final GridView userInfoAlbumIndicator;

    /**
     * user_info_back_b and user_info_back_w are two separate ImageViews, and the same holds for
     * the block pair below; bind requires each of the four on its own, so a layout that keeps only
     * one of a pair fails to bind.
     */
    @NonNull
    public final ImageView userInfoBackB;

    @NonNull
    public final ImageView userInfoBackW;

    @NonNull
    public final ImageView userInfoBlockB;

    @NonNull
    public final ImageView userInfoBlockW;

    /**
     * Typed as plain View, like userInfoTopShadow, so the layout may declare any View subclass
     * under this ID without breaking the lookup.
     */
    @NonNull
    public final View userInfoBottom;

    @NonNull
    public final TextView userInfoBottomTip;

    @NonNull
    public final RelativeLayout userInfoBottomTipFr;

    @NonNull
    public final ImageView userInfoChatBtn;

    @NonNull
    public final ScrollView userInfoContentFr;

    @NonNull
    public final RelativeLayout userInfoDetailFr;

    @NonNull
    public final ImageView userInfoDislikeBtn;

    @NonNull
    public final ImageView userInfoGiftBtn;

    @NonNull
    public final TextView userInfoGiftCount;

    @NonNull
    public final RelativeLayout userInfoGiftFr;

    /**
     * Declared with the project's ScrollGridView type rather than GridView, so the layout must
     * declare that exact class (or a subclass) under user_info_gift_grid, or the lookup in bind
     * fails with a cast error.
     */
    @NonNull
    public final ScrollGridView userInfoGiftGrid;

    @NonNull
    public final TextView userInfoGiftTitle;

    @NonNull
    public final ImageView userInfoImage;

    @NonNull
    public final ImageView userInfoLikeBtn;

    @NonNull
    public final RelativeLayout userInfoMomentFr;

    @NonNull
    public final GridView userInfoMomentGrid;

    @NonNull
    public final TextView userInfoMomentTitle;

    @NonNull
    public final TextView userInfoNick;

    @NonNull
    public final TextView userInfoNickB;

    @NonNull
    public final RelativeLayout userInfoNickFr;

    /**
     * Uses the project's WrappedLabelLayout type; the lookup in bind carries the same type
     * requirement as the gift grid's.
     */
    @NonNull
    public final WrappedLabelLayout userInfoProfileLayout;

    @NonNull
    public final TextView userInfoProfileTitle;

    @NonNull
    public final TextView userInfoShortProfile;

    @NonNull
    public final ImageView userInfoSuperlikeBtn;

    @NonNull
    public final RelativeLayout userInfoTopBar;

    @NonNull
    public final View userInfoTopShadow;

    @NonNull
    public final ImageView userInfoVerifyIcon;

    @NonNull
    public final ImageView userInfoVipIcon;

    /**
     * Private, so bind is the only way to create an instance, and every field is set from a lookup
     * that was checked for null. Arguments are positional and many share a type (thirteen
     * ImageViews, ten TextViews), so swapping two of them in the call in bind still compiles but
     * wires a field to the wrong view.
     */
    private ActivityUserInfoNewBinding(@NonNull RelativeLayout rootView, @NonNull View fakeView,
            @NonNull TextView userInfoAboutMe, @NonNull RelativeLayout userInfoAboutMeFr,
            @NonNull TextView userInfoAboutMeTitle, @NonNull LinearLayout userInfoActionFr,
            @NonNull GridView userInfoAlbumIndicator, @NonNull ImageView userInfoBackB,
            @NonNull ImageView userInfoBackW, @NonNull ImageView userInfoBlockB,
            @NonNull ImageView userInfoBlockW, @NonNull View userInfoBottom,
            @NonNull TextView userInfoBottomTip, @NonNull RelativeLayout userInfoBottomTipFr,
            @NonNull ImageView userInfoChatBtn, @NonNull ScrollView userInfoContentFr,
            @NonNull RelativeLayout userInfoDetailFr, @NonNull ImageView userInfoDislikeBtn,
            @NonNull ImageView userInfoGiftBtn, @NonNull TextView userInfoGiftCount,
            @NonNull RelativeLayout userInfoGiftFr, @NonNull ScrollGridView userInfoGiftGrid,
            @NonNull TextView userInfoGiftTitle, @NonNull ImageView userInfoImage,
            @NonNull ImageView userInfoLikeBtn, @NonNull RelativeLayout userInfoMomentFr,
            @NonNull GridView userInfoMomentGrid, @NonNull TextView userInfoMomentTitle,
            @NonNull TextView userInfoNick, @NonNull TextView userInfoNickB,
            @NonNull RelativeLayout userInfoNickFr,
            @NonNull WrappedLabelLayout userInfoProfileLayout,
            @NonNull TextView userInfoProfileTitle, @NonNull TextView userInfoShortProfile,
            @NonNull ImageView userInfoSuperlikeBtn, @NonNull RelativeLayout userInfoTopBar,
            @NonNull View userInfoTopShadow, @NonNull ImageView userInfoVerifyIcon,
            @NonNull ImageView userInfoVipIcon) {
        // No null checks happen here; the @NonNull guarantees on the fields rest entirely on the
        // checks bind makes before calling.
        this.rootView = rootView;
        this.fakeView = fakeView;
        this.userInfoAboutMe = userInfoAboutMe;
        this.userInfoAboutMeFr = userInfoAboutMeFr;
        this.userInfoAboutMeTitle = userInfoAboutMeTitle;
        this.userInfoActionFr = userInfoActionFr;
        this.userInfoAlbumIndicator = userInfoAlbumIndicator;
        this.userInfoBackB = userInfoBackB;
        this.userInfoBackW = userInfoBackW;
        this.userInfoBlockB = userInfoBlockB;
        this.userInfoBlockW = userInfoBlockW;
        this.userInfoBottom = userInfoBottom;
        this.userInfoBottomTip = userInfoBottomTip;
        this.userInfoBottomTipFr = userInfoBottomTipFr;
        this.userInfoChatBtn = userInfoChatBtn;
        this.userInfoContentFr = userInfoContentFr;
        this.userInfoDetailFr = userInfoDetailFr;
        this.userInfoDislikeBtn = userInfoDislikeBtn;
        this.userInfoGiftBtn = userInfoGiftBtn;
        this.userInfoGiftCount = userInfoGiftCount;
        this.userInfoGiftFr = userInfoGiftFr;
        this.userInfoGiftGrid = userInfoGiftGrid;
        this.userInfoGiftTitle = userInfoGiftTitle;
        this.userInfoImage = userInfoImage;
        this.userInfoLikeBtn = userInfoLikeBtn;
        this.userInfoMomentFr = userInfoMomentFr;
        this.userInfoMomentGrid = userInfoMomentGrid;
        this.userInfoMomentTitle = userInfoMomentTitle;
        this.userInfoNick = userInfoNick;
        this.userInfoNickB = userInfoNickB;
        this.userInfoNickFr = userInfoNickFr;
        this.userInfoProfileLayout = userInfoProfileLayout;
        this.userInfoProfileTitle = userInfoProfileTitle;
        this.userInfoShortProfile = userInfoShortProfile;
        this.userInfoSuperlikeBtn = userInfoSuperlikeBtn;
        this.userInfoTopBar = userInfoTopBar;
        this.userInfoTopShadow = userInfoTopShadow;
        this.userInfoVerifyIcon = userInfoVerifyIcon;
        this.userInfoVipIcon = userInfoVipIcon;
    }

    /**
     * Satisfies ViewBinding.getRoot with a narrower return type, so callers get the RelativeLayout
     * without casting; it is the same object passed to bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the inflated root is not attached, and the layout params
     * on the XML root are not resolved against any parent; the caller must attach it itself, for
     * example through setContentView(binding.getRoot()).
     */
    @NonNull
    public static ActivityUserInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityUserInfoNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching is requested. The parent is
        // still passed so the inflater can build layout params for it, and the call returns the
        // layout root rather than the parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.activity_user_info_new, parent, false);
        // Adding the view by hand after inflating has the same visible effect as inflating with
        // attachToRoot true, while keeping root pointing at the layout's own top view.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing or wrongly typed child surfaces here as an exception from bind, after the
        // view may already have been added to parent.
        return bind(root);
    }

    /**
     * Accepts any view tree, not only one this class inflated, but rootView must be a
     * RelativeLayout: the cast in the constructor call throws ClassCastException otherwise, and
     * only after all child lookups have succeeded. findChildViewById searches the descendants of
     * rootView for each ID.
     */
    @NonNull
    public static ActivityUserInfoNewBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first one missing ends the search.
        int id;
        // The labeled block replaces a chain of nested ifs: each break jumps past the return to
        // the exception code, and id still holds the ID that was being looked up when the search
        // stopped.
        missingId: {
            // id is set before each lookup so that, if this one fails, the code after the block
            // reports this exact ID rather than the previous one.
            id = R.id.fake_view;
            View fakeView = ViewBindings.findChildViewById(rootView, id);
            if (fakeView == null) {
                break missingId;
            }

            id = R.id.user_info_about_me;
            // findChildViewById is generic, so the cast to TextView happens at this assignment; a
            // view that exists under this ID but has another type throws ClassCastException here
            // instead of taking the missing-ID path.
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
            LinearLayout userInfoActionFr = ViewBindings.findChildViewById(rootView, id);
            if (userInfoActionFr == null) {
                break missingId;
            }

            // The lookup order follows the alphabetical order of the fields, not the order of
            // views in the layout; only the position in this sequence decides which missing ID
            // gets reported.
            id = R.id.user_info_album_indicator;
            GridView userInfoAlbumIndicator = ViewBindings.findChildViewById(rootView, id);
            if (userInfoAlbumIndicator == null) {
                break missingId;
            }

            id = R.id.user_info_back_b;
            ImageView userInfoBackB = ViewBindings.findChildViewById(rootView, id);
            if (userInfoBackB == null) {
                break missingId;
            }

            id = R.id.user_info_back_w;
            ImageView userInfoBackW = ViewBindings.findChildViewById(rootView, id);
            if (userInfoBackW == null) {
                break missingId;
            }

            id = R.id.user_info_block_b;
            ImageView userInfoBlockB = ViewBindings.findChildViewById(rootView, id);
            if (userInfoBlockB == null) {
                break missingId;
            }

            id = R.id.user_info_block_w;
            ImageView userInfoBlockW = ViewBindings.findChildViewById(rootView, id);
            if (userInfoBlockW == null) {
                break missingId;
            }

            id = R.id.user_info_bottom;
            View userInfoBottom = ViewBindings.findChildViewById(rootView, id);
            if (userInfoBottom == null) {
                break missingId;
            }

            id = R.id.user_info_bottom_tip;
            TextView userInfoBottomTip = ViewBindings.findChildViewById(rootView, id);
            if (userInfoBottomTip == null) {
                break missingId;
            }

            id = R.id.user_info_bottom_tip_fr;
            RelativeLayout userInfoBottomTipFr = ViewBindings.findChildViewById(rootView, id);
            if (userInfoBottomTipFr == null) {
                break missingId;
            }

            id = R.id.user_info_chat_btn;
            ImageView userInfoChatBtn = ViewBindings.findChildViewById(rootView, id);
            if (userInfoChatBtn == null) {
                break missingId;
            }

            id = R.id.user_info_content_fr;
            ScrollView userInfoContentFr = ViewBindings.findChildViewById(rootView, id);
            if (userInfoContentFr == null) {
                break missingId;
            }

            id = R.id.user_info_detail_fr;
            RelativeLayout userInfoDetailFr = ViewBindings.findChildViewById(rootView, id);
            if (userInfoDetailFr == null) {
                break missingId;
            }

            id = R.id.user_info_dislike_btn;
            ImageView userInfoDislikeBtn = ViewBindings.findChildViewById(rootView, id);
            if (userInfoDislikeBtn == null) {
                break missingId;
            }

            // Worked case: if user_info_gift_btn is absent, the seventeen lookups before it
            // succeed, this one returns null, the break fires with id set to
            // R.id.user_info_gift_btn, and the exception names that resource. Lookups after it are
            // never made, so other missing views go unreported.
            id = R.id.user_info_gift_btn;
            ImageView userInfoGiftBtn = ViewBindings.findChildViewById(rootView, id);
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
            // The same type rule as the field: a plain GridView under user_info_gift_grid exists
            // but is not a ScrollGridView, so this assignment throws ClassCastException.
            ScrollGridView userInfoGiftGrid = ViewBindings.findChildViewById(rootView, id);
            if (userInfoGiftGrid == null) {
                break missingId;
            }

            id = R.id.user_info_gift_title;
            TextView userInfoGiftTitle = ViewBindings.findChildViewById(rootView, id);
            if (userInfoGiftTitle == null) {
                break missingId;
            }

            id = R.id.user_info_image;
            ImageView userInfoImage = ViewBindings.findChildViewById(rootView, id);
            if (userInfoImage == null) {
                break missingId;
            }

            id = R.id.user_info_like_btn;
            ImageView userInfoLikeBtn = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.user_info_nick_b;
            TextView userInfoNickB = ViewBindings.findChildViewById(rootView, id);
            if (userInfoNickB == null) {
                break missingId;
            }

            id = R.id.user_info_nick_fr;
            RelativeLayout userInfoNickFr = ViewBindings.findChildViewById(rootView, id);
            if (userInfoNickFr == null) {
                break missingId;
            }

            id = R.id.user_info_profile_layout;
            // Same type check as the gift grid, here against WrappedLabelLayout.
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
            ImageView userInfoSuperlikeBtn = ViewBindings.findChildViewById(rootView, id);
            if (userInfoSuperlikeBtn == null) {
                break missingId;
            }

            id = R.id.user_info_top_bar;
            RelativeLayout userInfoTopBar = ViewBindings.findChildViewById(rootView, id);
            if (userInfoTopBar == null) {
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

            // Last of the 38 lookups; reaching the return below means every required child was
            // found and had the declared type.
            id = R.id.user_info_vip_icon;
            ImageView userInfoVipIcon = ViewBindings.findChildViewById(rootView, id);
            if (userInfoVipIcon == null) {
                break missingId;
            }

            // The argument list must stay in the same order as the constructor's parameters;
            // adding a view to the layout means adding a field, a constructor parameter, a lookup
            // step above and an argument here.
            return new ActivityUserInfoNewBinding((RelativeLayout) rootView, fakeView,
                    userInfoAboutMe, userInfoAboutMeFr, userInfoAboutMeTitle, userInfoActionFr,
                    userInfoAlbumIndicator, userInfoBackB, userInfoBackW, userInfoBlockB,
                    userInfoBlockW, userInfoBottom, userInfoBottomTip, userInfoBottomTipFr,
                    userInfoChatBtn, userInfoContentFr, userInfoDetailFr, userInfoDislikeBtn,
                    userInfoGiftBtn, userInfoGiftCount, userInfoGiftFr, userInfoGiftGrid,
                    userInfoGiftTitle, userInfoImage, userInfoLikeBtn, userInfoMomentFr,
                    userInfoMomentGrid, userInfoMomentTitle, userInfoNick, userInfoNickB,
                    userInfoNickFr, userInfoProfileLayout, userInfoProfileTitle,
                    userInfoShortProfile, userInfoSuperlikeBtn, userInfoTopBar, userInfoTopShadow,
                    userInfoVerifyIcon, userInfoVipIcon);
        }
        // Reached only through a break, so id is always one of the R.id values tried above;
        // getResourceName turns it into the package:type/entry form, so the message shows the XML
        // name rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null: it either returns a fully populated binding or throws, so
        // callers need no null check, but a layout edit that drops or renames a required view
        // shows up as this exception when the screen is created.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
