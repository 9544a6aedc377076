/*
 * Connects UserInfoActivity's fields to views in its layout and sets click handlers that forward
 * to its methods. Several views are both a field and a click target; each is looked up once and
 * the same object serves both roles. Other views are only fields, and the back and chat views are
 * only click targets. Two different views, the small superlike button and the fav button, both
 * call onFavClick. unbind nulls every field, detaches all nine listeners, and throws if it is
 * called twice.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.CubeIndicator;
import com.zalrivik.transhookup.transd.presentation.view.ReboundScrollView;
import com.zalrivik.transhookup.transd.presentation.view.WrappedLabelLayout;

public class UserInfoActivity_ViewBinding implements Unbinder {
    private UserInfoActivity target;

    /**
     * Each of these holds a clickable view only so that unbind can clear its listener.
     */
    private View view7f0a065f;
    private View view7f0a0650;
    private View view7f0a0644;
    private View view7f0a0645;
    private View view7f0a0653;
    private View view7f0a063a;
    private View view7f0a0648;
    private View view7f0a0635;
    private View view7f0a063e;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     */
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // actionButtons is bound as a plain View with no type check, unlike the typed lookups that
        // follow.
        target.actionButtons = Utils.findRequiredView(source, R.id.user_info_action_fr, "field 'actionButtons'");
        // One lookup supplies both the smallFavButton field and the onFavClick target, so both
        // refer to the same view.
        view = Utils.findRequiredView(source, R.id.user_info_superlike_btn, "field 'smallFavButton' and method 'onFavClick'");
        target.smallFavButton = view;
        view7f0a065f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFavClick();
            }
        });
        // The icon and the text are looked up separately from the smallFavButton they sit under.
        target.smallFavButIcon = Utils.findRequiredViewAsType(source, R.id.user_info_superlike_btn_icon, "field 'smallFavButIcon'", ImageView.class);
        target.smallFavButTextView = Utils.findRequiredViewAsType(source, R.id.user_info_superlike_btn_text, "field 'smallFavButTextView'", TextView.class);
        // detailView must be a ReboundScrollView; a view of another class under this id fails the
        // lookup.
        target.detailView = Utils.findRequiredViewAsType(source, R.id.user_info_content_fr, "field 'detailView'", ReboundScrollView.class);
        view = Utils.findRequiredView(source, R.id.user_info_like_btn, "field 'likeButton' and method 'onLike'");
        target.likeButton = view;
        view7f0a0650 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLike();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_dislike_btn, "field 'dislikeButton' and method 'onDislike'");
        target.dislikeButton = view;
        view7f0a0644 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDislike();
            }
        });
        // The fav button also calls onFavClick, so the activity cannot tell a tap here from a tap
        // on the small superlike button.
        view = Utils.findRequiredView(source, R.id.user_info_fav_btn, "field 'favButton' and method 'onFavClick'");
        target.favButton = view;
        view7f0a0645 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFavClick();
            }
        });
        // The photo area, its ViewPager and the CubeIndicator are bound as three separate fields.
        target.photoFrame = Utils.findRequiredView(source, R.id.user_info_photos, "field 'photoFrame'");
        target.imagePager = Utils.findRequiredViewAsType(source, R.id.user_info_image_pv, "field 'imagePager'", ViewPager.class);
        target.albumIndicator = Utils.findRequiredViewAsType(source, R.id.user_info_album_indicator, "field 'albumIndicator'", CubeIndicator.class);
        target.nickView = Utils.findRequiredViewAsType(source, R.id.user_info_nick, "field 'nickView'", TextView.class);
        target.topShadowView = Utils.findRequiredView(source, R.id.user_info_top_shadow, "field 'topShadowView'");
        target.vipIcon = Utils.findRequiredView(source, R.id.user_info_vip_icon, "field 'vipIcon'");
        target.verifyIcon = Utils.findRequiredView(source, R.id.user_info_verify_icon, "field 'verifyIcon'");
        target.shortProfileView = Utils.findRequiredViewAsType(source, R.id.user_info_short_profile, "field 'shortProfileView'", TextView.class);
        target.aboutMeFrame = Utils.findRequiredView(source, R.id.user_info_about_me_fr, "field 'aboutMeFrame'");
        target.aboutMeView = Utils.findRequiredViewAsType(source, R.id.user_info_about_me, "field 'aboutMeView'", TextView.class);
        target.giftFrame = Utils.findRequiredView(source, R.id.user_info_gift_fr, "field 'giftFrame'");
        target.giftCountView = Utils.findRequiredViewAsType(source, R.id.user_info_gift_count, "field 'giftCountView'", TextView.class);
        target.giftGridView = Utils.findRequiredViewAsType(source, R.id.user_info_gift_grid, "field 'giftGridView'", GridView.class);
        target.profileLayout = Utils.findRequiredViewAsType(source, R.id.user_info_profile_layout, "field 'profileLayout'", WrappedLabelLayout.class);
        // The moment frame is a field and also forwards taps to onMomentClick.
        view = Utils.findRequiredView(source, R.id.user_info_moment_fr, "field 'momentFrame' and method 'onMomentClick'");
        target.momentFrame = view;
        view7f0a0653 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMomentClick();
            }
        });
        target.momentGridView = Utils.findRequiredViewAsType(source, R.id.user_info_moment_grid, "field 'momentGridView'", GridView.class);
        // The view bound as blockButton forwards its taps to onReportAbuse.
        view = Utils.findRequiredView(source, R.id.user_info_block_w, "field 'blockButton' and method 'onReportAbuse'");
        target.blockButton = view;
        view7f0a063a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReportAbuse();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_gift_btn, "field 'sendGiftButton' and method 'onGiftClick'");
        target.sendGiftButton = view;
        view7f0a0648 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGiftClick();
            }
        });
        // The back view has no field in the activity; it is looked up only to attach onClose.
        view = Utils.findRequiredView(source, R.id.user_info_back_w, "method 'onClose'");
        view7f0a0635 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
        // The chat view is likewise looked up only to attach onChat.
        view = Utils.findRequiredView(source, R.id.user_info_chat_btn, "method 'onChat'");
        view7f0a063e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChat();
            }
        });
    }

    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        // Clearing target first makes a repeat unbind throw here instead of touching the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Any activity code that runs after unbind sees these fields as null.
        target.actionButtons = null;
        target.smallFavButton = null;
        target.smallFavButIcon = null;
        target.smallFavButTextView = null;
        target.detailView = null;
        target.likeButton = null;
        target.dislikeButton = null;
        target.favButton = null;
        target.photoFrame = null;
        target.imagePager = null;
        target.albumIndicator = null;
        target.nickView = null;
        target.topShadowView = null;
        target.vipIcon = null;
        target.verifyIcon = null;
        target.shortProfileView = null;
        target.aboutMeFrame = null;
        target.aboutMeView = null;
        target.giftFrame = null;
        target.giftCountView = null;
        target.giftGridView = null;
        target.profileLayout = null;
        target.momentFrame = null;
        target.momentGridView = null;
        target.blockButton = null;
        target.sendGiftButton = null;

        // Detaching the listeners stops the views from forwarding taps to the released activity.
        view7f0a065f.setOnClickListener(null);
        view7f0a065f = null;
        view7f0a0650.setOnClickListener(null);
        view7f0a0650 = null;
        view7f0a0644.setOnClickListener(null);
        view7f0a0644 = null;
        view7f0a0645.setOnClickListener(null);
        view7f0a0645 = null;
        view7f0a0653.setOnClickListener(null);
        view7f0a0653 = null;
        view7f0a063a.setOnClickListener(null);
        view7f0a063a = null;
        view7f0a0648.setOnClickListener(null);
        view7f0a0648 = null;
        view7f0a0635.setOnClickListener(null);
        view7f0a0635 = null;
        view7f0a063e.setOnClickListener(null);
        view7f0a063e = null;
    }
}
