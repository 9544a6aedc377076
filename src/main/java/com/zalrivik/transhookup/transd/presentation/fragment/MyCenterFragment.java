/*
 * Builds the signed-in user's own profile tab from UserInfoHolder: avatar, nickname, completeness
 * ratio, verification state, VIP markers, like/fav/match/gift counters and coin balance.
 * onCreateView binds the views, registers for EventBus and renders everything once through
 * initView. Afterwards each event re-renders only its own part: a profile update redraws profile,
 * verification and coins, a badge change redraws the counters, and a VIP change redraws the
 * upgrade button. Tap handlers open other screens through the host, which must be a BaseActivity
 * because every handler casts getActivity() to it.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.event.BadgeChangeEvent;
import com.zalrivik.transhookup.transd.event.ProfileUpdateEvent;
import com.zalrivik.transhookup.transd.event.VipStatusChangeEvent;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.presentation.activity.BaseActivity;
import com.zalrivik.transhookup.transd.presentation.activity.BuyCoinActivity;
import com.zalrivik.transhookup.transd.presentation.activity.GiftHistoryActivity;
import com.zalrivik.transhookup.transd.presentation.activity.LikeListActivity;
import com.zalrivik.transhookup.transd.presentation.activity.MatchListActivity;
import com.zalrivik.transhookup.transd.presentation.activity.MyFavListActivity;
import com.zalrivik.transhookup.transd.presentation.activity.ProfileEditActivity;
import com.zalrivik.transhookup.transd.presentation.activity.SettingActivity;
import com.zalrivik.transhookup.transd.presentation.activity.TopRankActivity;
import com.zalrivik.transhookup.transd.presentation.activity.UserMomentListActivity;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.proto.Footprint;
import com.zalrivik.transhookup.transd.proto.Profile;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.ProfileHelper;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCenterFragment extends TabFragment {
    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView,
     * so render methods may only touch these while the view exists.
     */
    @BindView(R.id.my_center_avatar) ImageView topAvatarView;
    @BindView(R.id.my_center_profile_btn) TextView profileRatioView;
    @BindView(R.id.my_center_nick) TextView nickView;
    @BindView(R.id.my_center_verify_icon) ImageView verifyIcon;
    @BindView(R.id.my_center_crown_icon) View crownIcon;
    @BindView(R.id.my_center_vip_icon) View vipIcon;
    @BindView(R.id.my_center_location) TextView locationView;
    @BindView(R.id.my_center_like_count) TextView likeCountView;
    @BindView(R.id.my_center_fav_count) TextView favCountView;
    @BindView(R.id.my_center_match_count) TextView matchCountView;
    @BindView(R.id.my_center_gift_count) TextView giftCountView;
    @BindView(R.id.my_center_upgrade_fr) View upgradeButton;
    @BindView(R.id.my_center_coin_count) TextView coinCountView;
    @BindView(R.id.my_center_verification_status) TextView verifyStatusView;
    @BindView(R.id.my_center_verification_arrow) View verifyArrowView;

    @BindView(R.id.my_center_bottom) View bottomView;
    @BindView(R.id.my_center_bottom_text) TextView bottomProfileTipView;

    /**
     * Read once when the fragment is constructed, from the application context rather than the
     * fragment's, and indexed by verifyStatus minus one in renderVerifyStatus.
     */
    private String[] verifyStatus = TransDApp.getContext().getResources().getStringArray(R.array.verify_status);
    private int[] verifyStatusColor = new int[]{R.color.main_color, R.color.gray_999, R.color.red, R.color.main_color};

    /**
     * Kept from onCreateView so onDestroyView can release the same binding; calling unbind twice
     * throws.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_center, container, false);
        // Binding has to come before initView, because every render method writes to the injected
        // fields.
        unbinder = ButterKnife.bind(this, root);
        // EventBus throws if the same subscriber registers twice, so the check guards against a
        // view being recreated while this instance is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released before unregistering; both run on the main thread, where the
        // MAIN-mode subscribers also run, so no event can land in between.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onShow() {
        // Coins are the only value refreshed when the tab is shown; other parts wait for their
        // events.
        renderCoinView();
    }

    @Override
    public void onHide() {

    }

    /**
     * MAIN thread mode lets the handler touch views directly, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileUpdate(ProfileUpdateEvent event) {
        renderProfileViews();
        renderVerifyStatus();
        renderCoinView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBadgeChange(BadgeChangeEvent event) {
        renderLinkCountViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipStatusChange(VipStatusChangeEvent event) {
        renderUpgradeView();
    }

    @OnClick(R.id.my_center_upgrade_fr)
    void onUpgrade() {
        // The upgrade flow is delegated to BusiLogic, which receives the host activity.
        BusiLogic.openVipUpgrade((BaseActivity) getActivity());
    }

    /**
     * Both the edit link and the whole profile frame lead here, and onCompleteProfile reuses it as
     * well.
     */
    @OnClick({R.id.my_center_profile_edit, R.id.my_center_profile_fr})
    void onProfileEdit() {
        ((BaseActivity) getActivity()).startNextActivity(getActivity(), ProfileEditActivity.class, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
    }

    @OnClick(R.id.my_center_like_fr)
    void onLikeClick(View view) {
        Intent intent = new Intent(getActivity(), LikeListActivity.class);
        // Passing false for "likeme" opens the like list that LikeListActivity selects for a false
        // flag.
        intent.putExtra("likeme", false);
        ((BaseActivity) getActivity()).startNextActivity(intent, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
    }

    @OnClick(R.id.my_center_match_fr)
    void onMatchClick(View view) {
        ((BaseActivity) getActivity()).startNextActivity(getActivity(), MatchListActivity.class, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
    }

    @OnClick(R.id.my_center_fav_fr)
    void onFavClick(View view) {
        ((BaseActivity) getActivity()).startNextActivity(getActivity(), MyFavListActivity.class, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
    }

    @OnClick(R.id.my_center_gift_fr)
    void onGiftClick(View view) {
        ((BaseActivity) getActivity()).startNextActivity(getActivity(), GiftHistoryActivity.class, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
    }

    @OnClick(R.id.my_center_verification)
    void onVerifyClick() {
        // Status is read at tap time, so the dialog matches the current profile even if the row
        // has not been redrawn.
        int status = UserInfoHolder.getMyProfile().verifyStatus;
        switch (status) {
            // Unverified and failed users both get the verify dialog so they can submit again.
            case Profile.VERIFY_INIT:
            case Profile.VERIFY_FAILED:
                DialogFactory.showVerifyDialog((BaseActivity) getActivity());
                break;
            case Profile.VERIFY_PENDING:
                // Pending and verified states show the same kind of centred tip with identical
                // arguments; only the layout differs.
                DialogFactory.showCenterDialog(getActivity(), R.layout.dialog_pending_tip, true,
                        Common.dip2px(60.0F), null, 2500);
                break;
            case Profile.VERIFY_SUCCESS:
                DialogFactory.showCenterDialog(getActivity(), R.layout.dialog_verified_tip, true,
                        Common.dip2px(60.0F), null, 2500);
                break;
            // Any other status value does nothing.
            default:
                break;
        }
    }

    @OnClick(R.id.my_center_coins)
    void onCoinClick() {
        ((BaseActivity) getActivity()).startNextActivity(getActivity(), BuyCoinActivity.class, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
    }

    @OnClick(R.id.my_center_ranking)
    void onRankingCLick() {
        ((BaseActivity) getActivity()).startNextActivity(getActivity(), TopRankActivity.class, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
    }

    @OnClick({R.id.my_center_bottom_go_now})
    void onCompleteProfile() {
        // The banner's "go now" action opens the same editor as the profile frame.
        onProfileEdit();
    }

    @OnClick(R.id.my_center_bottom_close)
    void onProfileCompleteTipClose() {
        // Hiding lasts only until the next renderProfileViews, which sets visibility again from
        // the ratio.
        bottomView.setVisibility(View.GONE);
    }

    @OnClick(R.id.my_center_moments)
    void onMomentClick() {
        Intent intent = new Intent(getActivity(), UserMomentListActivity.class);
        intent.putExtra("uid", UserInfoHolder.getMyProfile().id);
        ((BaseActivity) getActivity()).startNextActivity(intent, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
    }

    @OnClick(R.id.my_center_setting)
    void onSettingClick() {
        ((BaseActivity) getActivity()).startNextActivity(getActivity(), SettingActivity.class, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
    }

    private void initView() {
        // Draws every section once, in the same order the event handlers later refresh them.
        renderProfileViews();
        renderVerifyStatus();
        renderLinkCountViews();
        renderUpgradeView();
        renderCoinView();
    }

    private void renderProfileViews() {
        // Circle-cropped avatar, with the placeholder shown until the image loads or if it fails.
        Glide.with(this)
                .load(MediaUtils.getOwnerAvatar())
                .circleCrop()
                .placeholder(R.drawable.empty_avatar)
                .into(topAvatarView);
        // The ratio is computed once and reused for the header text and for the bottom banner.
        int profileRatio = ProfileHelper.calcCompleteRatio(UserInfoHolder.getMyProfile());
        profileRatioView.setText(getRatioText(profileRatio));
        nickView.setText(UserInfoHolder.getMyProfile().nickname);
        // Posted so the nickname has been laid out and getWidth returns its measured width.
        nickView.post(() -> {
            int totalWidth = UiViewHelper.getScreenWidth(getActivity());
            // The reserved width is 40dp, plus 38dp for VIP and 25dp when verified; a verified VIP
            // user therefore leaves screen width minus dip2px(103) for the name.
            int maxWidth = totalWidth - Common.dip2px((UserInfoHolder.isVip() ? 38 : 0) + 40
                    + (UserInfoHolder.getMyProfile().isVerified() ? 25 : 0));
            // The width is only ever narrowed here; once fixed, later renders do not widen it
            // again.
            if (nickView.getWidth() > maxWidth) {
                ViewGroup.LayoutParams lp = nickView.getLayoutParams();
                lp.width = maxWidth;
                nickView.setLayoutParams(lp);
            }
        });
        locationView.setText(ProfileHelper.getLocationText(UserInfoHolder.getMyProfile()));
        topAvatarView.setBackgroundResource(UserInfoHolder.isVip() ? R.drawable.circle_vip : R.drawable.bg_trans);
        vipIcon.setVisibility(UserInfoHolder.isVip() ? View.VISIBLE : View.GONE);
        crownIcon.setVisibility(UserInfoHolder.isVip() ? View.VISIBLE : View.GONE);

        // The banner shows at 70% or less and hides from 71%, e.g. 70 shows it and 71 does not.
        bottomView.setVisibility(profileRatio <= 70 ? View.VISIBLE : View.GONE);
        // The tip text is set even when the banner is hidden, so it is current if the banner
        // reappears.
        bottomProfileTipView.setText(getString(R.string.profile_not_attractive, profileRatio));
    }

    private void renderCoinView() {
        // The null check covers onShow or an event arriving while the views are unbound.
        if (coinCountView != null) {
            Integer coinNum = UserInfoHolder.getMyProfile().coins;
            coinCountView.setText(coinNum.toString());
        }
    }

    private String getRatioText(int profileRatio) {
        // The text ends with the ratio and a percent sign, e.g. " 85%" for 85.
        return getString(R.string.edit_profile) + " " + getString(R.string.divider) + " " + profileRatio + "%";
    }

    private void renderVerifyStatus() {
        int status = UserInfoHolder.getMyProfile().verifyStatus;
        verifyIcon.setImageResource(UserInfoHolder.getMyProfile().isVerified() ? R.drawable.ic_verified : R.drawable.ic_verified_g);
        // Status values are one-based here: the first array entry belongs to status 1, so status
        // must be between 1 and the array length.
        verifyStatusView.setText(verifyStatus[status - 1]);
        // Only VERIFY_FAILED gets red text; every other status uses gray_bc from the fragment's
        // context.
        verifyStatusView.setTextColor(status == Profile.VERIFY_FAILED ? Color.RED
                : getContext().getColor(R.color.gray_bc));
    }

    private void renderLinkCountViews() {
        Footprint fp = UserInfoHolder.getMyFootprint();
        // Each counter goes through Common.formatMaxNum with 999 as the limit.
        likeCountView.setText(Common.formatMaxNum(fp.likeSumCount, 999));
        favCountView.setText(Common.formatMaxNum(fp.favSumCount, 999));
        matchCountView.setText(Common.formatMaxNum(fp.matchSumCount, 999));
        giftCountView.setText(Common.formatMaxNum(fp.giftCount, 999));
    }

    private void renderUpgradeView() {
        // The upgrade entry is hidden for VIP users and shown to everyone else.
        upgradeButton.setVisibility(UserInfoHolder.isVip() ? View.GONE : View.VISIBLE);
    }
}
