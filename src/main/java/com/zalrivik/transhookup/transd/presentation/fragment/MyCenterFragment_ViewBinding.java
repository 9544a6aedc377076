/*
 * Connects MyCenterFragment to its inflated layout: the constructor looks up each required view by
 * id, stores it in the fragment's fields and attaches a debouncing click listener that calls the
 * matching handler. Views that only take clicks are kept in the fragment's own view7f0a… fields so
 * unbind can later detach their listeners. unbind is the only way back: it clears the fragment's
 * fields, removes every listener and may run once per instance.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;

public class MyCenterFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null value to detect a second call.
     */
    private MyCenterFragment target;

    /**
     * Each of these holds a clickable view found in the constructor, so unbind can remove its
     * listener after the fragment's own fields are gone.
     */
    private View view7f0a03e5;
    private View view7f0a03e0;
    private View view7f0a03d4;
    private View view7f0a03df;
    private View view7f0a03d9;
    private View view7f0a03d0;
    private View view7f0a03d2;
    private View view7f0a03e7;
    private View view7f0a03cc;
    private View view7f0a03e1;
    private View view7f0a03c9;
    private View view7f0a03da;
    private View view7f0a03c8;
    private View view7f0a03e2;

    /**
     * Runs during ButterKnife.bind; source is the root view inflated in onCreateView.
     */
    public MyCenterFragment_ViewBinding(final MyCenterFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has a different type,
        // and the quoted description names the field in that error.
        target.topAvatarView = Utils.findRequiredViewAsType(source, R.id.my_center_avatar, "field 'topAvatarView'", ImageView.class);
        target.profileRatioView = Utils.findRequiredViewAsType(source, R.id.my_center_profile_btn, "field 'profileRatioView'", TextView.class);
        target.nickView = Utils.findRequiredViewAsType(source, R.id.my_center_nick, "field 'nickView'", TextView.class);
        target.verifyIcon = Utils.findRequiredViewAsType(source, R.id.my_center_verify_icon, "field 'verifyIcon'", ImageView.class);
        // crownIcon, vipIcon and several others are only shown or hidden, so they are looked up as
        // plain View with no type check.
        target.crownIcon = Utils.findRequiredView(source, R.id.my_center_crown_icon, "field 'crownIcon'");
        target.vipIcon = Utils.findRequiredView(source, R.id.my_center_vip_icon, "field 'vipIcon'");
        target.locationView = Utils.findRequiredViewAsType(source, R.id.my_center_location, "field 'locationView'", TextView.class);
        target.likeCountView = Utils.findRequiredViewAsType(source, R.id.my_center_like_count, "field 'likeCountView'", TextView.class);
        target.favCountView = Utils.findRequiredViewAsType(source, R.id.my_center_fav_count, "field 'favCountView'", TextView.class);
        target.matchCountView = Utils.findRequiredViewAsType(source, R.id.my_center_match_count, "field 'matchCountView'", TextView.class);
        target.giftCountView = Utils.findRequiredViewAsType(source, R.id.my_center_gift_count, "field 'giftCountView'", TextView.class);
        // The upgrade view is both a field and a click target: the same View goes into
        // upgradeButton and into view7f0a03e5.
        view7f0a03e5 = Utils.findRequiredView(source, R.id.my_center_upgrade_fr, "field 'upgradeButton' and method 'onUpgrade'");
        target.upgradeButton = view7f0a03e5;
        // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has
        // been handled, so a double tap cannot open a screen twice.
        view7f0a03e5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUpgrade();
            }
        });
        // Lookups continue in the fragment's field order after the upgrade view, so the failure
        // message reports the first view missing in that order.
        target.coinCountView = Utils.findRequiredViewAsType(source, R.id.my_center_coin_count, "field 'coinCountView'", TextView.class);
        target.verifyStatusView = Utils.findRequiredViewAsType(source, R.id.my_center_verification_status, "field 'verifyStatusView'", TextView.class);
        target.verifyArrowView = Utils.findRequiredView(source, R.id.my_center_verification_arrow, "field 'verifyArrowView'");
        target.bottomView = Utils.findRequiredView(source, R.id.my_center_bottom, "field 'bottomView'");
        target.bottomProfileTipView = Utils.findRequiredViewAsType(source, R.id.my_center_bottom_text, "field 'bottomProfileTipView'", TextView.class);
        // This view and the one below both call onProfileEdit, each with its own listener and
        // field.
        view7f0a03df = Utils.findRequiredView(source, R.id.my_center_profile_edit, "method 'onProfileEdit'");
        view7f0a03df.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileEdit();
            }
        });
        view7f0a03e0 = Utils.findRequiredView(source, R.id.my_center_profile_fr, "method 'onProfileEdit'");
        view7f0a03e0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileEdit();
            }
        });
        // Handlers declared with a View parameter receive the clicked view; the others are called
        // with no arguments.
        view7f0a03d4 = Utils.findRequiredView(source, R.id.my_center_like_fr, "method 'onLikeClick'");
        view7f0a03d4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLikeClick(p0);
            }
        });
        view7f0a03d9 = Utils.findRequiredView(source, R.id.my_center_match_fr, "method 'onMatchClick'");
        view7f0a03d9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMatchClick(p0);
            }
        });
        view7f0a03d0 = Utils.findRequiredView(source, R.id.my_center_fav_fr, "method 'onFavClick'");
        view7f0a03d0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFavClick(p0);
            }
        });
        view7f0a03d2 = Utils.findRequiredView(source, R.id.my_center_gift_fr, "method 'onGiftClick'");
        view7f0a03d2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGiftClick(p0);
            }
        });
        // The verification row calls onVerifyClick, which picks a dialog from the profile's
        // current status.
        view7f0a03e7 = Utils.findRequiredView(source, R.id.my_center_verification, "method 'onVerifyClick'");
        view7f0a03e7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVerifyClick();
            }
        });
        view7f0a03cc = Utils.findRequiredView(source, R.id.my_center_coins, "method 'onCoinClick'");
        view7f0a03cc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCoinClick();
            }
        });
        view7f0a03e1 = Utils.findRequiredView(source, R.id.my_center_ranking, "method 'onRankingCLick'");
        view7f0a03e1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRankingCLick();
            }
        });
        // The two bottom banner actions go to separate handlers: this one opens the editor, the
        // next one hides the banner.
        view7f0a03c9 = Utils.findRequiredView(source, R.id.my_center_bottom_go_now, "method 'onCompleteProfile'");
        view7f0a03c9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCompleteProfile();
            }
        });
        view7f0a03c8 = Utils.findRequiredView(source, R.id.my_center_bottom_close, "method 'onProfileCompleteTipClose'");
        view7f0a03c8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileCompleteTipClose();
            }
        });
        // The moments entry calls onMomentClick, which passes the user's own id to the moments
        // list.
        view7f0a03da = Utils.findRequiredView(source, R.id.my_center_moments, "method 'onMomentClick'");
        view7f0a03da.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMomentClick();
            }
        });
        // The settings entry is the last binding; a missing id anywhere above stops construction
        // before it.
        view7f0a03e2 = Utils.findRequiredView(source, R.id.my_center_setting, "method 'onSettingClick'");
        view7f0a03e2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSettingClick();
            }
        });
    }

    @Override
    public void unbind() {
        MyCenterFragment target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so the local copy is what the following lines use to null the
        // fragment's fields.
        this.target = null;

        // Nulling these fields is why renderCoinView checks coinCountView for null.
        target.topAvatarView = null;
        target.profileRatioView = null;
        target.nickView = null;
        target.verifyIcon = null;
        target.crownIcon = null;
        target.vipIcon = null;
        target.locationView = null;
        target.likeCountView = null;
        target.favCountView = null;
        target.matchCountView = null;
        target.giftCountView = null;
        target.upgradeButton = null;
        target.coinCountView = null;
        target.verifyStatusView = null;
        target.verifyArrowView = null;
        target.bottomView = null;
        target.bottomProfileTipView = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the fragment even if they outlive it.
        view7f0a03e5.setOnClickListener(null);
        view7f0a03e5 = null;
        view7f0a03df.setOnClickListener(null);
        view7f0a03df = null;
        view7f0a03e0.setOnClickListener(null);
        view7f0a03e0 = null;
        view7f0a03d4.setOnClickListener(null);
        view7f0a03d4 = null;
        view7f0a03d9.setOnClickListener(null);
        view7f0a03d9 = null;
        view7f0a03d0.setOnClickListener(null);
        view7f0a03d0 = null;
        view7f0a03d2.setOnClickListener(null);
        view7f0a03d2 = null;
        view7f0a03e7.setOnClickListener(null);
        view7f0a03e7 = null;
        view7f0a03cc.setOnClickListener(null);
        view7f0a03cc = null;
        view7f0a03e1.setOnClickListener(null);
        view7f0a03e1 = null;
        view7f0a03c9.setOnClickListener(null);
        view7f0a03c9 = null;
        view7f0a03c8.setOnClickListener(null);
        view7f0a03c8 = null;
        view7f0a03da.setOnClickListener(null);
        view7f0a03da = null;
        view7f0a03e2.setOnClickListener(null);
        view7f0a03e2 = null;
    }
}
