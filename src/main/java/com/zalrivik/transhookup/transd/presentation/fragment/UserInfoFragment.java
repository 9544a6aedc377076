/*
 * Shows another user's profile: avatar, photo pager, nickname with VIP and verified badges,
 * about-me text, location, a key/value list of basic details, and like/dislike buttons.
 * onCreateView reads the profile, user id, head image and swipe flag from the arguments. Without a
 * profile it only loads the avatar, and the full view waits for renderProfile(People). Full
 * renders go through the private renderProfile(), which reads the shared fields profile, isLiked,
 * isBlockMe, momentCount and isFromSwipe. Like and dislike either return the choice to the swipe
 * screen through a SwipeActionEvent or, outside swipe mode, send the like directly.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.event.SwipeActionEvent;
import com.zalrivik.transhookup.transd.event.VipStatusChangeEvent;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.presentation.activity.BaseActivity;
import com.zalrivik.transhookup.transd.presentation.activity.MatchSuccessActivity;
import com.zalrivik.transhookup.transd.presentation.image.GlideRoundTransform;
import com.zalrivik.transhookup.transd.presentation.view.CircleIndicator;
import com.zalrivik.transhookup.transd.presentation.view.adapter.ViewPagerAdapter;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.proto.KeyValue;
import com.zalrivik.transhookup.transd.proto.People;
import com.zalrivik.transhookup.transd.proto.Profile;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.ProfileHelper;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoFragment extends Fragment {

    @BindView(R.id.user_info_avatar)
    ImageView avatarView;
    @BindView(R.id.user_info_photo_pv)
    ViewPager photoViewPager;
    @BindView(R.id.user_info_album_indicator)
    CircleIndicator photoIndicator;
    @BindView(R.id.user_info_basic_list)
    ListView basicProfileListView;
    @BindView(R.id.user_info_nick)
    TextView nickView;
    @BindView(R.id.user_info_vip_icon)
    View vipIcon;
    @BindView(R.id.user_info_verify_icon)
    View verifyIcon;
    @BindView(R.id.user_info_short_profile)
    TextView shortProfileView;
    @BindView(R.id.user_info_location)
    TextView locationView;
    @BindView(R.id.user_info_about_me_fr)
    View aboutMeFrame;
    @BindView(R.id.user_info_about_me)
    TextView aboutMeView;
    @BindView(R.id.user_info_moment_fr)
    View momentFrame;
    @BindView(R.id.user_info_basic_info_fr)
    View basicInfoFrame;
    @BindView(R.id.user_info_like_btn)
    ImageView likeButton;
    @BindView(R.id.user_info_dislike_btn)
    View dislikeButton;
    @BindView(R.id.user_info_like_anim)
    ImageView likeAnimView;

    private Unbinder unbinder;
    private Profile profile;
    /**
     * Pages for the photo pager; cleared and refilled on each renderPhotoViewPager call so
     * repeated renders do not stack pages.
     */
    private List<View> photoViews = new ArrayList<>();
    private String userId;
    /**
     * Set from the "swipe" argument; when true both buttons are shown and each only closes this
     * screen and reports the choice.
     */
    private boolean isFromSwipe;
    /**
     * isLiked, isBlockMe and momentCount are only filled by renderProfile(People); when the
     * profile comes from the "user" argument they stay false, false and 0, so the moment frame
     * stays hidden and the block dialog never shows.
     */
    private boolean isLiked;
    private boolean isBlockMe;
    private int momentCount;
    private String headImage;

    /**
     * Callers must pass non-null args: onCreateView reads "user" (a serializable Profile, may be
     * absent), "uid", "headimg" and "swipe" from them without a null check.
     */
    public static UserInfoFragment newInstance(Bundle args) {
        UserInfoFragment fragment = new UserInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_info, container, false);
        unbinder = ButterKnife.bind(this, view);

        profile = (Profile) getArguments().getSerializable("user");
        userId = getArguments().getString("uid");
        headImage = getArguments().getString("headimg");
        isFromSwipe = getArguments().getBoolean("swipe", false);

        // The isRegistered check keeps a repeated onCreateView on the same instance from
        // registering twice, which EventBus rejects; onDestroyView unregisters, so events arrive
        // only while the view exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Without a profile only the avatar can be drawn, from the "headimg" and "uid" arguments.
        if (profile == null) {
            renderHeadImageFirst();
        } else {
            renderProfile();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
        }

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipStatusChange(VipStatusChangeEvent event) {
        // the profile may not be loaded yet
        if (profile != null) {
            renderProfile();
        }
    }

    @OnClick(R.id.user_info_like_btn)
    void onLike() {
        // isBlockMe can only be true after renderProfile(People) has set profile, so
        // showBlockMeDialog can read profile.nickname here.
        if (isBlockMe) {
            showBlockMeDialog();
            return;
        }

        // In swipe mode the screen closes first and the choice is posted as
        // SwipeActionEvent(true), leaving the like to the event's subscriber; no request is sent
        // from here.
        if (isFromSwipe) {
            getActivity().onBackPressed();

            EventBus.getDefault().post(new SwipeActionEvent(true));
        } else {
            // Outside swipe mode a tap after a like does nothing, since doLike sets isLiked at
            // once; when BusiLogic reports the daily limit, a limit dialog replaces the like.
            if (!isLiked) {
                if (BusiLogic.isMatchPlayDayLimit()) {
                    DialogFactory.showLikeOrFavLimitDialog(getActivity(), userId, headImage, true);
                } else {
                    doLike();
                }
            }
        }
    }

    @OnClick(R.id.user_info_dislike_btn)
    void onDislike() {
        if (isBlockMe) {
            showBlockMeDialog();
            return;
        }

        // Dislike always closes the screen and posts SwipeActionEvent(false); renderLikeButtons
        // shows this button only in swipe mode.
        getActivity().onBackPressed();

        EventBus.getDefault().post(new SwipeActionEvent(false));
    }

    /**
     * Used once the full user record is loaded: stores it as the profile, copies the like, block
     * and moment-count values that only this path provides, then redraws everything.
     */
    public void renderProfile(People model) {
        profile = model;
        isLiked = model.isLiked;
        isBlockMe= model.isBlockMe;
        momentCount = model.momentCount;

        renderProfile();
    }

    private void renderHeadImageFirst() {
        // Picks the image key in order: the wrapped head image when the profile is the current
        // user's own, the plain headImage for anyone else, and the "headimg" argument when no
        // profile is loaded. For example, with profile null and headimg "a.jpg" the URL is built
        // from "a.jpg" and the "uid" argument.
        String headImage = profile != null ? BusiLogic.isOwner(profile.id) ? profile.getWrappedHeadImage() : profile.headImage : this.headImage;
        String headImageUrl = MediaUtils.getMediaUrl(headImage, MediaUtils.AVATAR, this.userId);

        Glide.with(this).load(headImageUrl)
                .transform(new GlideRoundTransform(20))
                .into(avatarView);
    }

    private void showBlockMeDialog() {
        DialogFactory.showAlertDialog(getActivity(), getString(R.string.blocked_you, profile.nickname));
    }

    /**
     * Overwrites text, avatar and badge visibility from the current fields, so it can run again
     * after a VIP change or a newly loaded People.
     */
    private void renderProfile() {
        Glide.with(this).load(MediaUtils.getMediaUrl(profile.getWrappedHeadImage(), MediaUtils.AVATAR, profile.id))
                .transform(new GlideRoundTransform(20))
                .into(avatarView);
        nickView.setText(profile.nickname);
        aboutMeFrame.setVisibility(Common.empty(profile.aboutMe) ? View.GONE : View.VISIBLE);
        aboutMeView.setText(profile.aboutMe);
        vipIcon.setVisibility(profile.isVip() ? View.VISIBLE : View.GONE);
        verifyIcon.setVisibility(profile.isVerified() ? View.VISIBLE : View.GONE);
        momentFrame.setVisibility(this.momentCount > 0 ? View.VISIBLE : View.GONE);
        locationView.setText(ProfileHelper.getLocationText(profile));

        renderBasicProfileList();
        renderHeadImageFirst();
        // The pager is only built when the album has entries; with an empty album it keeps the
        // visibility the layout gives it.
        if (profile.getAlbumList(BusiLogic.isOwner(userId)).size() > 0) {
            renderPhotoViewPager();
        }
        renderLikeButtons();
        resetNickWidth();
    }

    private void renderLikeButtons() {
        // In swipe mode the outline icon is always used, since liking there only reports the
        // choice; otherwise the filled icon marks an existing like. The like button is hidden on
        // one's own profile.
        this.likeButton.setImageResource(isFromSwipe ? R.drawable.ic_like_d :
                isLiked ? R.drawable.ic_like : R.drawable.ic_like_d);
        this.likeButton.setVisibility(BusiLogic.isOwner(profile.id) ? View.GONE : View.VISIBLE);
        this.dislikeButton.setVisibility(isFromSwipe ? View.VISIBLE : View.GONE);
    }

    private void doLike() {
        // The animation and the filled icon appear before any request result, and isLiked is set
        // first so further taps are ignored.
        playLikeAnimation();

        isLiked = true;
        likeButton.setImageResource(R.drawable.ic_like);
        BusiLogic.addMatchPlayRoundCount();
        // The callback opens MatchSuccessActivity with the user's id, nickname and plain
        // headImage; the cast requires the host activity to be a BaseActivity.
        BusiLogic.doLikeAction(getActivity(), profile, true, result -> {
            Intent intent = new Intent(getActivity(), MatchSuccessActivity.class);
            intent.putExtra("uid", profile.id);
            intent.putExtra("nickname", profile.nickname);
            intent.putExtra("headimg", profile.headImage);
            ((BaseActivity)getActivity()).startNextActivity(intent, AnimationProxy.ANIMATOR_ORIENTATION_FADE);
        });
    }

    private void playLikeAnimation() {
        // The heart view is made visible for the animation and hidden again in onAnimationEnd, so
        // it only shows while playing.
        likeAnimView.setVisibility(View.VISIBLE);
        Animation likeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.like_heart);
        likeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                likeAnimView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        likeAnimView.startAnimation(likeAnimation);
    }

    private void resetNickWidth() {
        // Posted to the view's queue so it runs after the current layout pass. The reserved dp is
        // the button area (120 in swipe mode with two buttons, 60 otherwise) plus 40, plus 25 with
        // the VIP icon and 40 with the verify icon; e.g. swipe, VIP and verified reserves
        // 120+40+25+40 = 225 dp, a plain non-swipe profile 100 dp, and the remaining screen width
        // caps the nickname.
        nickView.post(() -> {
            int verifyIconWidth = profile.isVerified() ? 40 : 0;
            int buttonWidth = isFromSwipe ? 120 : 60;
            int maxNickWidth = UiViewHelper.getScreenWidth(getActivity()) - Common.dip2px(buttonWidth + 40 + (profile.isVip() ? 25 : 0) +
                    verifyIconWidth);
            UiViewHelper.resetViewMaxWidth(nickView, maxNickWidth);
        });
    }

    private void renderBasicProfileList() {
        List<KeyValue> profileData = ProfileHelper.getBasicProfileList(profile);

        // An empty list hides the whole basic-info frame instead of showing an empty ListView.
        if (profileData.size() > 0) {
            BasicProfileAdapter adapter = new BasicProfileAdapter(getActivity(), profileData);
            basicProfileListView.setAdapter(adapter);
        } else {
            basicInfoFrame.setVisibility(View.GONE);
        }
    }

    private void renderPhotoViewPager() {
        List<String> uploadedPhotoList = profile.getAlbumList(BusiLogic.isOwner(userId));
        // The wrapped head image is inserted as the first page, so an album of 3 photos gives 4
        // pages.
        uploadedPhotoList.add(0, profile.getWrappedHeadImage());

        photoViews.clear();
        for (int i = 0; i < uploadedPhotoList.size(); i++) {
            String url = uploadedPhotoList.get(i);

            ImageView view = createPhotoView();
            Glide.with(this).load(MediaUtils.getMediaUrl(url, MediaUtils.AVATAR, profile.id))
                    .transform(new GlideRoundTransform(20))
                    .into(view);
            photoViews.add(view);
        }
        photoViewPager.setVisibility(View.VISIBLE);
        photoViewPager.setAdapter(new ViewPagerAdapter(photoViews));
        // The offscreen limit equals the page count, so every page stays attached and its image is
        // not reloaded while swiping.
        photoViewPager.setOffscreenPageLimit(uploadedPhotoList.size());
        photoIndicator.setViewPager(photoViewPager);
    }

    private ImageView createPhotoView() {
        ImageView iv = new ImageView(getActivity());
        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return iv;
    }

    /**
     * Adapts the KeyValue list to rows of layout_profile_item, with key as the title and value as
     * the value; item ids are the positions.
     */
    private static class BasicProfileAdapter extends BaseAdapter {

        List<KeyValue> profileData;
        Context mContext;

        BasicProfileAdapter(Context context, List<KeyValue> list) {
            mContext = context;
            profileData = list;
        }

        @Override
        public int getCount() {
            return profileData.size();
        }

        @Override
        public Object getItem(int position) {
            return profileData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are only refilled; a new row is inflated only when none is offered.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_profile_item, null);
            }

            KeyValue item = profileData.get(position);
            TextView titleView = convertView.findViewById(R.id.profile_item_title);
            titleView.setText(item.key);
            TextView valueView = convertView.findViewById(R.id.profile_item_value);
            valueView.setText(item.value);

            return convertView;
        }
    }
}
