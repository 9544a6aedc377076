/*
 * Shows one user's profile page and the actions that can be taken on it. onCreate reads the uid,
 * headimg, swipe and user extras and then takes one of three paths: it renders an own profile
 * passed in directly, closes the page when no uid was given, or loads the profile from
 * UserDetailCache or the "user/detail" request. Once `people` is set, updateView feeds it to the
 * render methods that fill the album pager, header, about-me text, profile labels, moments grid
 * and gifts grid. Album pages are kept in photoViewList, which AlbumPagerAdapter serves directly,
 * and albumList holds the matching image names. Any reload must clear both lists and notify the
 * adapter before rendering again. EventBus events keep the favorite state and purchased content in
 * step, and a per-day open counter in shared preferences decides on destroy whether to show a
 * rating dialog.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrivik.transhookup.transd.Globals;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.database.entity.Contact;
import com.zalrivik.transhookup.transd.event.FavStatusEvent;
import com.zalrivik.transhookup.transd.event.PurchaseDoneEvent;
import com.zalrivik.transhookup.transd.event.SwipeActionEvent;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.message.MessageUtils;
import com.zalrivik.transhookup.transd.network.ErrorCode;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.presentation.image.CircularProgressDrawable;
import com.zalrivik.transhookup.transd.presentation.image.GlideRoundTransform;
import com.zalrivik.transhookup.transd.presentation.view.CenterCropVideoView;
import com.zalrivik.transhookup.transd.presentation.view.CubeIndicator;
import com.zalrivik.transhookup.transd.presentation.view.ReboundScrollView;
import com.zalrivik.transhookup.transd.presentation.view.WrappedLabelLayout;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.presentation.view.dialog.PopupMenuFactory;
import com.zalrivik.transhookup.transd.presentation.view.dialog.SendGiftDialog;
import com.zalrivik.transhookup.transd.proto.KeyValue;
import com.zalrivik.transhookup.transd.proto.People;
import com.zalrivik.transhookup.transd.proto.UserGiftItem;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.ProfileHelper;
import com.zalrivik.transhookup.transd.tool.SharedPrefTool;
import com.zalrivik.transhookup.transd.tool.TimeTool;
import com.zalrivik.transhookup.transd.tool.ToastTool;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;
import com.zalrivik.transhookup.transd.tool.UserDetailCache;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The detail page of user
 */
public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.user_info_nick)
    TextView nickView;
    @BindView(R.id.user_info_short_profile)
    TextView shortProfileView;
    @BindView(R.id.user_info_about_me)
    TextView aboutMeView;
    @BindView(R.id.user_info_about_me_fr)
    View aboutMeFrame;
    @BindView(R.id.user_info_profile_layout)
    WrappedLabelLayout profileLayout;
    @BindView(R.id.user_info_photos)
    View photoFrame;
    @BindView(R.id.user_info_image_pv)
    ViewPager imagePager;
    @BindView(R.id.user_info_moment_fr)
    View momentFrame;
    @BindView(R.id.user_info_moment_grid)
    GridView momentGridView;
    @BindView(R.id.user_info_gift_fr)
    View giftFrame;
    @BindView(R.id.user_info_gift_grid)
    GridView giftGridView;
    /**
     * Container for the like, dislike and favorite controls. Only renderActionButtons makes it
     * visible, and that runs after another user's data loads or on a FavStatusEvent, so the
     * own-profile path started in onCreate leaves it as the layout set it.
     */
    @BindView(R.id.user_info_action_fr)
    View actionButtons;
    @BindView(R.id.user_info_dislike_btn)
    View dislikeButton;
    @BindView(R.id.user_info_like_btn)
    View likeButton;
    @BindView(R.id.user_info_fav_btn)
    View favButton;
    /**
     * Favorite control used in swipe mode, with its own icon and text. favButton takes its place
     * when the page was not opened from swiping.
     */
    @BindView(R.id.user_info_superlike_btn)
    View smallFavButton;
    @BindView(R.id.user_info_superlike_btn_icon)
    ImageView smallFavButIcon;
    @BindView(R.id.user_info_superlike_btn_text)
    TextView smallFavButTextView;
    @BindView(R.id.user_info_block_w)
    View blockButton;
    @BindView(R.id.user_info_gift_btn)
    View sendGiftButton;
    /**
     * Attached to imagePager only when the album has more than one page.
     */
    @BindView(R.id.user_info_album_indicator)
    CubeIndicator albumIndicator;
    /**
     * Scroll container with rounded corners. Its scrolling is switched off while the pager is
     * being dragged, and pulling it past its bound closes the page.
     */
    @BindView(R.id.user_info_content_fr)
    ReboundScrollView detailView;
    @BindView(R.id.user_info_top_shadow)
    View topShadowView;
    @BindView(R.id.user_info_vip_icon)
    View vipIcon;
    @BindView(R.id.user_info_verify_icon)
    View verifyIcon;
    @BindView(R.id.user_info_gift_count)
    TextView giftCountView;
    private Unbinder unbinder;
    /**
     * Taken from the "uid" extra, or from people.id when an own profile is passed in. It keys the
     * cache, the network request, photo URLs and the block and report calls.
     */
    private String userId;
    /**
     * Head image name from the "headimg" extra. renderUserImage uses it as the album entry only
     * while `people` is still null, and the favorite-limit dialog uses it too.
     */
    private String userImage;
    private People people;

    /**
     * Chooses between the swipe button set (like, dislike, small favorite) and the single favorite
     * button.
     */
    private boolean fromSwipe = false;

    /**
     * Set once the video has finished preparing. Until then onStart, onStop and page changes leave
     * the video alone.
     */
    private boolean isVideoReady = false;
    /**
     * Set by startVideo and not cleared anywhere in this class, so onStart and onStop act on the
     * video only after it has been started once.
     */
    private boolean isVideoPlaying = false;
    /**
     * Image names in page order, passed to the photo browser. It holds no entry for the video
     * page.
     */
    private final List<String> albumList = new ArrayList<>();
    /**
     * Prebuilt page views for the album pager. When the user has a video, index 0 is the video
     * page.
     */
    private final List<View> photoViewList = new ArrayList<>();
    private final AlbumPagerAdapter albumAdapter = new AlbumPagerAdapter();
    /**
     * Assigned in createVideoView and null when the user has no video. Page-change and lifecycle
     * code check it before using it.
     */
    private CenterCropVideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UiViewHelper.setFullTransparentStatusBar(this);
        UiViewHelper.setStatusBarLightMode(this, true);

        setContentView(R.layout.activity_user_info_v2);
        // Views must be bound before initView and the render methods touch any of the bound
        // fields.
        unbinder = ButterKnife.bind(this);

        userId = getIntent().getStringExtra("uid");
        userImage = getIntent().getStringExtra("headimg");
        fromSwipe = getIntent().getBooleanExtra("swipe", false);
        people = (People) getIntent().getSerializableExtra("user");
        // Guarded so that registering cannot throw if this instance is already subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // An own profile passed in the Intent is rendered directly, with no cache or network
        // fetch. This path skips renderActionButtons and recordTimes.
        if (people != null && BusiLogic.isOwner(people.id)) {
            userId = people.id;
            userImage = people.getWrappedHeadImage();
            initView();
            updateView();
        } else if (Common.empty(userId)) {
            ToastTool.showLong(R.string.people_not_exists);
            finish();
        } else {
            initView();
            loadUserData();
            // Only this branch increments the open counter, so opening your own profile is not
            // counted toward the rating prompt.
            recordTimes();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the ButterKnife fields. This is why the delayed nickname callbacks check
        // nickView for null before using it.
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        // Runs on every destroy, whichever path onCreate took.
        checkRecordOpenUserInfoTimes();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes only a video that is prepared, was started before, and for which
        // BusiLogic.canSeeUserVideo(userId, 3) allows viewing. onStop pauses under the same
        // conditions.
        if (videoView != null && isVideoReady && isVideoPlaying) {
            if (!Common.empty(userId)) {
                if (BusiLogic.canSeeUserVideo(userId, 3)) {
                    videoView.start();
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (videoView != null && isVideoReady && isVideoPlaying) {
            if (!Common.empty(userId)) {
                if (BusiLogic.canSeeUserVideo(userId, 3)) {
                    videoView.pause();
                }
            }
        }
    }


    /**
     * Reuses this page for a new user by replacing the extras and emptying both album lists. The
     * adapter is notified before loading so the pager drops the old pages. initView and
     * recordTimes are not run again, so the block and gift visibility chosen for the first Intent
     * stays.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        userId = intent.getStringExtra("uid");
        userImage = intent.getStringExtra("headimg");
        fromSwipe = intent.getBooleanExtra("swipe", false);

        people = (People) intent.getSerializableExtra("user");
        albumList.clear();
        photoViewList.clear();
        albumAdapter.notifyDataSetChanged();
        if (people != null && BusiLogic.isOwner(people.id)) {
            userId = people.id;
            userImage = people.getWrappedHeadImage();
            updateView();
        } else {
            loadUserData();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (people != null) {
            // Uses the same "user" key as the Intent extra, so a restored page finds the profile
            // under one name.
            outState.putSerializable("user", people);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle oldSavedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(oldSavedInstanceState, persistentState);
        if (oldSavedInstanceState != null) {
            people = (People) oldSavedInstanceState.getSerializable("user");
        }
    }

    /**
     * Delivered on the main thread. It updates the cached favorite flag and redraws the action
     * buttons so they match a change made elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavStatus(FavStatusEvent event) {
        people.isFavd = event.isFav;
        renderActionButtons();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseDone(PurchaseDoneEvent event) {
        // After a successful purchase the album is rebuilt from scratch, because renderUserImage
        // refills both lists once photoViewList is empty. A failed purchase leaves the page
        // unchanged.
        if (event.isSuccess) {
            photoViewList.clear();
            albumList.clear();
            albumAdapter.notifyDataSetChanged();
            renderUserImage();
        }
    }


    @OnClick(R.id.user_info_close_btn)
    void onClose() {
        onBackPressed();
    }

    @OnClick(R.id.user_info_chat_btn)
    void onChat() {
        // Opens the chat with a Contact built from the loaded profile.
        MessageUtils.showChatPage(this, Contact.fromPeople(people));
    }

    @OnClick(R.id.user_info_more_btn)
    void onReportAbuse() {
        // Popup menu with report, block and cancel options. Each option dismisses the popup first.
        PopupMenuFactory.createPopupMenu(this, R.layout.popmenu_report_options,
                (dialog, view) -> {
                    switch (view.getId()) {
                        case R.id.report_options_report:
                            dialog.dismiss();
                            BusiLogic.openReportAbuse(UserInfoActivity.this, userId);
                            break;
                        case R.id.report_options_block:
                            dialog.dismiss();
                            // Posted 300 ms later on actionButtons' handler, so the block
                            // confirmation opens after the dismiss call has returned.
                            actionButtons.postDelayed(UserInfoActivity.this::onBlockUser, 300);
                            break;
                        case R.id.report_options_cancel:
                            dialog.dismiss();
                            break;
                        default: break;
                    }
                }, true)
        .show();
    }

    /**
     * Both favorite controls share this handler. A user who has blocked the viewer gets the
     * blocked dialog instead of a toggle.
     */
    @OnClick({R.id.user_info_fav_btn, R.id.user_info_superlike_btn})
    void onFavClick() {
        if (people.isBlockMe) {
            showBlockMeDialog();
        } else {
            toggleFavorite();
        }
    }

    @OnClick(R.id.user_info_gift_btn)
    void onGiftClick() {
        SendGiftDialog dlg = new SendGiftDialog(this);
        dlg.show(Contact.fromPeople(people));
    }

    @OnClick(R.id.user_info_moment_fr)
    void onMomentClick() {
        if (people.isBlockMe) {
            showBlockMeDialog();
        } else {
            Intent intent = new Intent(this, UserMomentListActivity.class);
            intent.putExtra("uid", people.id);
            intent.putExtra("nickname", people.nickname);
            // Opens the moment list for this user with the uid and nickname, using the left-right
            // transition.
            startNextActivity(intent, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
        }
    }

    @OnClick(R.id.user_info_like_btn)
    void onLike() {
        procLikeOrDislike(true);
    }

    @OnClick(R.id.user_info_dislike_btn)
    void onDislike() {
        procLikeOrDislike(false);
    }


    /**
     * Asks for confirmation with the user's nickname. Yes blocks userId through
     * BusiLogic.blockUser, and its callback closes the page; No does nothing.
     */
    private void onBlockUser() {
        PopupMenuFactory.showAlertMenu(UserInfoActivity.this,
                getString(R.string.sure_to_block, people.nickname),
                R.string.yes,
                dialog -> BusiLogic.blockUser(UserInfoActivity.this, userId, true, result ->
                        UserInfoActivity.this.onBackPressed()),
                dialog -> {}
        );
    }

    /**
     * Replaces the default back handling and does not call super. Every close path (the close
     * button, the rebound pull, like, dislike, blocking and load errors) finishes with the down-up
     * transition.
     */
    @Override
    public void onBackPressed() {
        finish();
        AnimationProxy.setNextActivityTransition(UserInfoActivity.this, AnimationProxy.ANIMATOR_ORIENTATION_DOWN_UP);
    }

    /**
     * Unless the user has blocked the viewer, this closes the page and posts a SwipeActionEvent
     * carrying isLike for subscribers elsewhere.
     */
    private void procLikeOrDislike(boolean isLike) {
        if (people.isBlockMe) {
            showBlockMeDialog();
        } else {
            onBackPressed();
            EventBus.getDefault().post(new SwipeActionEvent(isLike));
        }
    }

    private void showBlockMeDialog() {
        DialogFactory.showAlertDialog(this, getString(R.string.blocked_you, people.nickname));
    }

    /**
     * A cache hit renders at once with no network call, and a miss falls back to the server
     * request. Action buttons are rendered only for profiles that aren't the owner's.
     */
    private void loadUserData() {
        People cachedPeople = UserDetailCache.getPeople(userId);
        if (cachedPeople != null) {
            people = cachedPeople;
            updateView();
            if (!BusiLogic.isOwner(userId)) {
                renderActionButtons();
            }
        } else {
            loadUserDetailsFromServer();
        }
    }

    /**
     * Sends "user/detail" with the uid. On success the "user" object is parsed, rendered and then
     * cached, so the next open of this user is served by loadUserData from UserDetailCache.
     */
    private void loadUserDetailsFromServer() {
        HashMap<String, String> data = new HashMap<>();
        data.put("uid", userId);
        NetworkService.getInstance().submitRequest(UserInfoActivity.this, "user/detail", data,
                new NetworkService.OnResponseCallBack() {
                    @Override
                    public void onFail(JSONObject rspObj) {
                        // Maps the response's error_code to a string resource. The dialog's OK
                        // button closes the page.
                        int errId = ErrorCode.getErrorMessageResource(
                                rspObj.optInt("error_code"));

                        DialogFactory.showAlertDialog(UserInfoActivity.this, "",
                                UserInfoActivity.this.getString(errId), false,
                                R.string.ok, result -> UserInfoActivity.this.onBackPressed(), R.string.cancel, null);
                    }

                    @Override
                    public void onSuccess(JSONObject rspObj) {
                        JSONObject userObj = rspObj.optJSONObject("user");
                        if (userObj != null) {
                            people = People.fromJSON(userObj);
                            updateView();
                            if (!BusiLogic.isOwner(userId)) {
                                renderActionButtons();
                            }

                            UserDetailCache.savePeople(people);
                        } else {
                            // A success response without a "user" object is treated as a failure
                            // and shows the same error dialog.
                            onFail(rspObj);
                        }
                    }
                }, true);
    }

    /**
     * Sets up the views that do not depend on profile data. It is called before any data is
     * loaded, so `people` may still be null here.
     */
    private void initView() {
        detailView.setClipToOutline(true);
        detailView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Clips the scroll container to a rectangle with rounded corners, using a radius
                // of dip2px(10).
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), Common.dip2px(10));
            }
        });

        imagePager.setAdapter(albumAdapter);
        imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                try {
                    // The video page sits at position 0 because createVideoView's page is inserted
                    // at index 0. For VIP viewers, selecting it starts the prepared video and
                    // leaving it pauses the video. Exceptions are printed instead of crashing the
                    // pager.
                    if (videoView != null && UserInfoHolder.isVip()) {
                        // live photo is exist and VIP
                        if (position == 0) {
                            if (isVideoReady) {
                                if (BusiLogic.canSeeUserVideo(people.id, 3)) {
                                    videoView.start();
                                }
                            }
                        } else if (isVideoReady && videoView.isPlaying()) {
                            videoView.pause();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Vertical scrolling is allowed only while the pager is idle, so a horizontal
                // swipe through the album does not also scroll the page.
                detailView.setScrollable(state == ViewPager.SCROLL_STATE_IDLE);
            }
        });

        // Posted so the frame's layout params exist after layout. The height is the screen height
        // minus dip2px(230); for example, if dip2px(230) returns 460 px, a 2000 px screen gives
        // 1540 px.
        photoFrame.post(() -> {
            ViewGroup.LayoutParams params = photoFrame.getLayoutParams();
            params.height = UiViewHelper.getScreenHeight(UserInfoActivity.this) - Common.dip2px(230);
            photoFrame.setLayoutParams(params);
        });

        detailView.setMaxOffset(Common.dip2px(100));
        // Pulling past the rebound limit closes the page. Returning true reports the pull as
        // handled.
        detailView.setBoundListener(() -> {
            onBackPressed();
            return true;
        });

        // the own profile offers neither block nor gift
        if (BusiLogic.isOwner(userId) ||
                (people != null && BusiLogic.isOwner(people.id))) {
            blockButton.setVisibility(View.GONE);
            sendGiftButton.setVisibility(View.GONE);
        } else {
            blockButton.setVisibility(View.VISIBLE);
            sendGiftButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every render step except renderUserImage dereferences `people`, so this must only run once
     * the profile is set.
     */
    private void updateView() {
        renderAboutMe();
        renderUserImage();
        renderBasicInfo();
        renderBasicProfileList();
        renderMoments();
        renderGifts(people.giftList, people.giftCount);

        resetNickWidth();
    }

    /**
     * Builds the pager pages. When no pages exist yet, the head image becomes the first page; with
     * `people` still null, only userImage is added to albumList and no page is made. If the head
     * image is the only page so far, up to 5 album images follow, or 4 for trans or female users,
     * and the owner also sees pending images. A video page, when there is one, goes in front.
     * Example: a female user with 6 album images and a video gets the video, the head image and 4
     * album images, 6 pages in all, with 5 names in albumList.
     */
    private void renderUserImage() {
        if (photoViewList.isEmpty()) {
            if (people != null) {
                if (!albumList.contains(people.getWrappedHeadImage())) {
                    albumList.add(people.getWrappedHeadImage());
                }
                photoViewList.add(createPhotoView(people.getWrappedHeadImage()));
            } else if (!albumList.contains(userImage)) {
                albumList.add(userImage);
            }
        }

        if (people != null && photoViewList.size() <= 1) {
            if (!Common.empty(people.userAlbumImageList)) {
                int maxImageCount = 5;
                if (people.isTrans() || people.isFemale()) {
                    maxImageCount = 4;
                }
                int count = Math.min(maxImageCount, people.userAlbumImageList.size());
                for (int i = 0; i < count; i++) {
                    String imageName = people.userAlbumImageList.get(i);
                    albumList.add(imageName);
                    photoViewList.add(createPhotoView(imageName));
                }
            }
            if (BusiLogic.isOwner(userId) && !Common.empty(people.userPendingAlbumList)) {
                albumList.addAll(people.userPendingAlbumList);
                for (String imageName : people.userPendingAlbumList) {
                    photoViewList.add(createPhotoView(imageName));
                }
            }
        }

        if (people != null && !Common.empty(people.video)) {
            photoViewList.add(0, createVideoView());
        }

        albumAdapter.notifyDataSetChanged();
        // Keeps every page attached at once. For a single page this gives 0, and ViewPager raises
        // any limit below 1 to 1.
        imagePager.setOffscreenPageLimit(photoViewList.size() - 1);
        if (photoViewList.size() > 1) {
            albumIndicator.setViewPager(imagePager);
        }
    }

    /**
     * Builds one album page that loads the image with Glide as an AVATAR media URL for userId.
     * Tapping it opens the photo browser at that image's index in albumList, or at 0 when indexOf
     * returns -1.
     */
    private View createPhotoView(String imageName) {
        ImageView imageView = new ImageView(UserInfoActivity.this);
        imageView.setLayoutParams(new ViewPager.LayoutParams());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        Glide.with(UserInfoActivity.this)
                .load(MediaUtils.getMediaUrl(imageName, MediaUtils.AVATAR, userId))
                .centerCrop()
                .into(imageView);

        imageView.setOnClickListener(v -> {
            int index = Math.max(albumList.indexOf(imageName), 0);
            BusiLogic.openPhotoBrowser(UserInfoActivity.this, userId, albumList, MediaUtils.AVATAR, index);
        });

        return imageView;
    }

    /**
     * Inflates the video page, points the shared videoView field at it and sets the proxy cache
     * URL as the source. A spinning drawable stays on the play button until preparation finishes.
     * On an IOException the error is logged and the page is still returned, without a working
     * video.
     */
    private View createVideoView() {
        final View v = LayoutInflater.from(UserInfoActivity.this).inflate(R.layout.layout_video_play, null);
        v.setTag("video_show");
        try {
            videoView = v.findViewById(R.id.video_view);
            videoView.setDataSource(TransDApp.getProxyCacheServer().getProxyUrl(MediaUtils
                    .getMediaUrl(people.video, MediaUtils.VIDEO, people.id)));

            ImageView btn = v.findViewById(R.id.video_play_btn);
            CircularProgressDrawable drawable = new CircularProgressDrawable(Color.WHITE, Common.dip2px(4));
            btn.setImageDrawable(drawable);
            drawable.start();
            // After preparation the video starts on its own for VIP viewers or the owner, and
            // otherwise seeks to 0. The button then shows the play icon. Tapping it starts the
            // video when canSeeUserVideo allows and otherwise opens the VIP upgrade.
            videoView.prepareAsync(mp -> {
                isVideoReady = true;
                if (UserInfoHolder.isVip() || BusiLogic.isOwner(people.id)) {
                    startVideo(videoView, btn);
                } else {
                    videoView.seekTo(0);
                }
                btn.setImageResource(R.drawable.ic_play);
                btn.setOnClickListener(v1 -> {
                    if (BusiLogic.canSeeUserVideo(people.id, 3)) {
                        startVideo(videoView, btn);
                    } else {
                        BusiLogic.openVipUpgrade(UserInfoActivity.this);
                    }
                });
            });
        } catch (IOException e) {
            Log.e("UserDetail", "Load video error", e);
        }

        return v;
    }

    /**
     * Marks the video as playing, which lets onStart and onStop resume and pause it. It hides the
     * play button and loops the video with the volume at zero. Tapping the video opens the full
     * preview through the same proxy URL.
     */
    private void startVideo(CenterCropVideoView videoView, View btn) {
        isVideoPlaying = true;
        btn.setVisibility(View.GONE);
        videoView.setLooping(true);
        videoView.setVolume(0f, 0f);
        videoView.start();
        videoView.setOnClickListener(v -> {
            VideoPreviewActivity.startActivity(UserInfoActivity.this, TransDApp.getProxyCacheServer()
                    .getProxyUrl(MediaUtils.getMediaUrl(people.video, MediaUtils.VIDEO, people.id)), true);
        });
    }

    private void renderBasicInfo() {
        nickView.setText(people.nickname);
        vipIcon.setVisibility(people.isVip() ? View.VISIBLE : View.GONE);
        verifyIcon.setVisibility(people.isVerified() ? View.VISIBLE : View.GONE);

        shortProfileView.setText(ProfileHelper.getInfoProfile(people));

        // After 200 ms, caps the nickname width at the screen width minus reserved space for the
        // icons. The reserve is 35 dp, plus 38 for VIP and 25 for verified; a verified VIP user
        // reserves 98 dp.
        nickView.postDelayed(() -> {
            if (nickView != null) {
                int screenWidth = UiViewHelper.getScreenWidth(UserInfoActivity.this);
                int reservedDp = people.isVip() ? 38 : 0;
                reservedDp += 35;
                reservedDp += people.isVerified() ? 25 : 0;
                screenWidth -= Common.dip2px(reservedDp);
                UiViewHelper.resetViewMaxWidth(nickView, screenWidth);
            }
        }, 200);
    }

    private void renderAboutMe() {
        // Hides the whole about-me frame when the text is empty.
        aboutMeFrame.setVisibility(Common.empty(people.aboutMe) ? View.GONE : View.VISIBLE);
        aboutMeView.setText(people.aboutMe);
    }

    /**
     * Each label reads "key - value" with only the value in bold. For example, key "Height" and
     * value "180" give "Height - 180", and bold starts at 6 + 3 = 9, which is the "180". An empty
     * list sets no labels and leaves the layout's existing labels in place.
     */
    private void renderBasicProfileList() {
        List<KeyValue> kvList = ProfileHelper.getBasicProfileList(people);
        if (kvList.size() > 0) {
            List<SpannableStringBuilder> list = new ArrayList<>();
            for (KeyValue kv : kvList) {
                String s = kv.key + " - " + kv.value;
                SpannableStringBuilder builder = new SpannableStringBuilder(s);
                builder.setSpan(new StyleSpan(Typeface.BOLD),
                        kv.key.length() + 3, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
                list.add(builder);
            }

            profileLayout.setStaticSpanLabels(list, R.layout.layout_detail_profile_item);
        }
    }

    private void renderMoments() {
        // Shown only when the count is positive and there is at least one moment image.
        boolean showMoments = people.momentCount > 0 && !Common.empty(people.momentList);
        momentFrame.setVisibility(showMoments ? View.VISIBLE : View.GONE);
        if (showMoments) {
            momentGridView.setAdapter(new MomentAdapter(UserInfoActivity.this, people));
        }
    }

    /**
     * Grid adapter over people.momentList. It needs a BaseActivity as its context, because a cell
     * tap calls startNextActivity on it.
     */
    private static class MomentAdapter extends BaseAdapter {
        Context mContext;
        People people;

        MomentAdapter(Context ctx, People ppl) {
            mContext = ctx;
            people = ppl;
        }

        @Override
        public int getCount() {
            return people.momentList.size();
        }

        @Override
        public Object getItem(int position) {
            return people.momentList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.layout_detail_moment_item, null);

                // Cells are square, with a side of the screen width minus dip2px(60), divided by
                // 3. For example, with a 1080 px screen and dip2px(60) = 180, each side is 300 px.
                int size = (UiViewHelper.getScreenWidth(mContext) - Common.dip2px(60)) / 3;
                convertView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            }

            String imgName = people.momentList.get(position);
            ImageView iconImage = convertView.findViewById(R.id.moment_image);
            Glide.with(mContext)
                    .load(MediaUtils.getMediaUrl(imgName, MediaUtils.MOMENT, people.id))
                    .apply(new RequestOptions().transform(new GlideRoundTransform(5)))
                    .placeholder(R.drawable.empty_image_c5)
                    .into(iconImage);

            // Shows the overlay on the third cell only when momentCount is over 3. The count text
            // is set on every cell, so with momentCount 8 the third cell reads "+5".
            convertView.findViewById(R.id.moment_more).setVisibility(
                    people.momentCount > 3 && position == 2 ? View.VISIBLE : View.GONE);
            TextView countView = convertView.findViewById(R.id.moment_more_count);
            countView.setText("+" + (people.momentCount - 3));
            // Same block check as onMomentClick: tapping shows the blocked dialog or opens the
            // moment list.
            convertView.setOnClickListener(view -> {
                if (people.isBlockMe) {
                    DialogFactory.showAlertDialog(mContext, mContext.getString(R.string.blocked_you, people.nickname));
                } else {
                    Intent intent = new Intent(mContext, UserMomentListActivity.class);
                    intent.putExtra("uid", people.id);
                    intent.putExtra("nickname", people.nickname);
                    ((BaseActivity)mContext).startNextActivity(intent, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
                }
            });

            return convertView;
        }
    }

    /**
     * Posted to run after layout. It subtracts dip2px(30) + vipWidth from the screen width, with
     * vipWidth being 38 for VIP plus 25 for verified. In updateView this post runs before the 200
     * ms callback in renderBasicInfo, and that callback's width is the one that stays.
     */
    private void resetNickWidth() {
        nickView.post(() -> {
            if (nickView != null) {
                int screenWidth = UiViewHelper.getScreenWidth(UserInfoActivity.this);
                int vipWidth = people.isVip() ? 38 : 0;
                vipWidth += people.isVerified() ? 25 : 0;
                screenWidth -= Common.dip2px(30) + vipWidth;
                UiViewHelper.resetViewMaxWidth(nickView, screenWidth);
            }
        });
    }

    /**
     * The frame is hidden when the list is empty, but the count text and adapter are still set.
     * The count shown comes from the separate giftCount value, not from the list size.
     */
    private void renderGifts(List<UserGiftItem> list, int count) {
        giftFrame.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);

        giftCountView.setText(Integer.valueOf(count).toString());
        giftGridView.setAdapter(new GiftAdapter(UserInfoActivity.this, list));
    }

    /**
     * Grid adapter that shows each gift's icon resource and its count as "x" followed by the
     * number.
     */
    private static class GiftAdapter extends BaseAdapter {
        Context mContext;
        List<UserGiftItem> giftList;

        GiftAdapter(Context ctx, List<UserGiftItem> list) {
            mContext = ctx;
            giftList = list;
        }

        @Override
        public int getCount() {
            return giftList.size();
        }

        @Override
        public Object getItem(int position) {
            return giftList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.layout_detail_gift_item, null);
            }

            UserGiftItem item = giftList.get(position);
            ImageView iconImage = convertView.findViewById(R.id.gift_icon);
            iconImage.setImageResource(item.gift.iconRes);

            TextView countView = convertView.findViewById(R.id.gift_count);
            countView.setText("x" + item.count);

            return convertView;
        }
    }

    /**
     * Swipe mode shows like, dislike and the small favorite control. Otherwise only the full
     * favorite button is shown. A null profile renders as not favorited.
     */
    private void renderActionButtons() {
        actionButtons.setVisibility(View.VISIBLE);

        likeButton.setVisibility(fromSwipe ? View.VISIBLE : View.GONE);
        dislikeButton.setVisibility(fromSwipe ? View.VISIBLE : View.GONE);
        smallFavButton.setVisibility(fromSwipe ? View.VISIBLE : View.GONE);
        favButton.setVisibility(fromSwipe ? View.GONE : View.VISIBLE);

        renderFavButton(people != null && people.isFavd);
    }

    private void toggleFavorite() {
        // The daily limit is checked only when adding a favorite. Removing one always goes
        // through.
        if (!people.isFavd && BusiLogic.isFavDayLimit()) {
            DialogFactory.showLikeOrFavLimitDialog(UserInfoActivity.this, userId,
                    userImage, false);
        } else {
            // Requests the opposite of the current state. The flag is flipped only when the
            // callback reports true. The cache entry is removed so the next load fetches the new
            // state from the server, and BusiLogic.addFavCount is called only when a non-VIP
            // viewer adds a favorite.
            BusiLogic.addFav(UserInfoActivity.this, people.id, !people.isFavd,
                    result -> {
                        if ((Boolean) result) {
                            people.isFavd = !people.isFavd;
                            UserDetailCache.removePeople(people.id);
                            renderFavButton(people.isFavd);
                            DialogFactory.showResultMsgWithIcon(UserInfoActivity.this,
                                    people.isFavd ? R.string.fav_success : R.string.fav_cancel);

                            if (people.isFavd && !UserInfoHolder.isVip()) {
                                BusiLogic.addFavCount();
                            }
                        }
                    });
        }
    }

    /**
     * In swipe mode this swaps the small button's icon and text colour. Otherwise it switches the
     * full button's background between the gray and blue drawables.
     */
    private void renderFavButton(boolean isFav) {
        if (fromSwipe) {
            smallFavButIcon.setImageResource(isFav ? R.drawable.btn_fav_v2 : R.drawable.btn_fav_sel_v2);
            smallFavButTextView.setTextColor(getColor(isFav ? R.color.gray_e6 : R.color.black));
        } else {
            favButton.setBackgroundResource(isFav ? R.drawable.layout_bg_gray3_c25 : R.drawable.layout_bg_blue_c25);
        }
    }

    /**
     * Inner class so it can read photoViewList. Pages are built in advance: instantiateItem
     * attaches the stored view and destroyItem detaches it, so every change to the list must be
     * followed by notifyDataSetChanged.
     */
    private class AlbumPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return photoViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = photoViewList.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(photoViewList.get(position));
        }
    }

    /**
     * User can open more than one times, record it and check whether to ask user to thumb up
     * if user open more than 10 times in one day, ask user to thumb up
     */
    private void recordTimes() {
        // The formatted current date is the key, so each day keeps its own count. This method
        // never resets or removes earlier days' counts.
        String curDateStr = TimeTool.getFormatTime(new Date(), TimeTool.stdSimple);
        SharedPrefTool.increaseIntValue("open_user_info_counter", curDateStr);
    }

    /**
     * Shows the rating dialog only when today's count exceeds Globals.RATING_OPEN_INFO and the
     * stored rating_stars value is between 1 and 3. For example, with 4 stars, or with no stars
     * recorded as a positive value, no dialog opens.
     */
    private void checkRecordOpenUserInfoTimes() {
        String curDateStr = TimeTool.getFormatTime(new Date(), TimeTool.stdSimple);
        int times = SharedPrefTool.getIntData("open_user_info_counter", curDateStr);
        int starsNum = SharedPrefTool.getIntData("sp_flag", "rating_stars");
        if (times > Globals.RATING_OPEN_INFO && (starsNum > 0 && starsNum < 4)) {
            // ask user to thumb up
            BusiLogic.openGoogleRateDialog(this);
        }
    }
}
