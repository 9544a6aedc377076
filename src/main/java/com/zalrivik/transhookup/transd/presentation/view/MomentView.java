/*
 * Binds one Moment to an inflated card layout showing the sender header, either a video frame or a
 * swipeable image pager, the text content, and buttons for like, comment, gift, hi and more
 * actions. setMoment is the entry point: it stores the moment and the detail-page flag, wires the
 * click handlers, then renders media, likes and comments. A video becomes playable only after
 * Glide has loaded its thumbnail, which sets isVideoReady; startVideo, stopVideo and isVideoReady
 * all depend on that flag. Liking changes the bound Moment object in place and uses EventBus to
 * tell other screens. Tags on the video view and the image pager record which media is already
 * bound, so binding the same media again skips reloading.
 */
package com.zalrivik.transhookup.transd.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.database.entity.Contact;
import com.zalrivik.transhookup.transd.event.GiftEvent;
import com.zalrivik.transhookup.transd.event.GiftInDetailEvent;
import com.zalrivik.transhookup.transd.event.MomentMoreActionEvent;
import com.zalrivik.transhookup.transd.event.MomentUpdateEvent;
import com.zalrivik.transhookup.transd.event.PlayMomentVideoEvent;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.message.MessageUtils;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.presentation.activity.BaseActivity;
import com.zalrivik.transhookup.transd.presentation.activity.MomentCommentActivity;
import com.zalrivik.transhookup.transd.presentation.activity.VideoPreviewActivity;
import com.zalrivik.transhookup.transd.presentation.view.adapter.ViewPagerAdapter;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.proto.Moment;
import com.zalrivik.transhookup.transd.proto.People;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.ProfileHelper;
import com.zalrivik.transhookup.transd.tool.SharedPrefTool;
import com.zalrivik.transhookup.transd.tool.TimeTool;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MomentView extends RelativeLayout {

    /**
     * Set by setMoment, which must run before renderMomentGiftTip, openComment or any click
     * handler reads it.
     */
    private Moment moment;

    private ImageView avatarView;

    private TextView senderNickView;

    private TextView senderProfileView;

    // video view
    private View videoFrame;

    private VideoPlayView videoView;

    private ImageView videoThumbView;

    private View videoPlayButton;

    private ImageView videoAudioSwitch;

    /**
     * Raw screen coordinates of the last ACTION_DOWN on the video, compared on ACTION_UP to tell a
     * tap from a drag.
     */
    private float touchX;

    private float touchY;

    /**
     * Becomes true only after the thumbnail loads and the video path is set. It is reset to false
     * when a different video is bound, and it gates starting, pausing and the public readiness
     * check.
     */
    private boolean isVideoReady;

    /**
     * Flipped by the audio switch and forced back to true when playback completes or stopVideo
     * pauses a playing video.
     */
    private boolean isAudioOn = true;

    // image view
    private ViewPager imagePager;

    private CircleIndicator imageIndicator;

    private TextView contentView;

    private ImageView likeIcon;

    private View moreIcon;

    private TextView likeCountView;

    private TextView likeAnimView;

    private TextView commentCountView;

    private View vipIcon;

    private View hiButton;

    // gift tip
    private View giftTipView;

    /**
     * Decides whether the comment controls get click handlers, which gift event is posted, and
     * whether play and update events go out.
     */
    private boolean isInDetail = false;

    private boolean autoPlay = false;

    public MomentView(Context context) {
        super(context);
        initView(context);
    }

    public MomentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflates with attachToRoot true, so the layout's children become children of this view;
     * every lookup below depends on that and runs once, from either constructor.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_moment_view, this, true);

        avatarView = findViewById(R.id.moment_sender_avatar);
        senderNickView = findViewById(R.id.moment_sender_nick);
        senderProfileView = findViewById(R.id.moment_sender_profile);

        videoFrame = findViewById(R.id.moment_video_fr);
        videoView = findViewById(R.id.moment_video);
        videoThumbView = findViewById(R.id.moment_video_thumbnail);
        videoPlayButton = findViewById(R.id.moment_video_play_btn);
        videoAudioSwitch = findViewById(R.id.moment_video_audio_switch);

        imagePager = findViewById(R.id.moment_image_pager);
        imageIndicator = findViewById(R.id.moment_image_indicator);

        contentView = findViewById(R.id.moment_content);

        likeIcon = findViewById(R.id.moment_like_icon);
        moreIcon = findViewById(R.id.moment_more_btn);

        likeCountView = findViewById(R.id.moment_like_count);
        likeAnimView = findViewById(R.id.moment_like_change_anim);
        commentCountView = findViewById(R.id.moment_comment_count);

        vipIcon = findViewById(R.id.moment_sender_vip_icon);

        hiButton = findViewById(R.id.moment_hi_btn);

        giftTipView = findViewById(R.id.moment_gift_tip);
    }

    public void setMoment(Moment moment, boolean isInDetail) {
        this.moment = moment;
        this.isInDetail = isInDetail;

        // Empty content hides the text view entirely instead of leaving a blank line.
        if(Common.empty(moment.content)) {
            contentView.setVisibility(GONE);
        } else {
            contentView.setVisibility(VISIBLE);
            contentView.setText(moment.content);
        }

        String avatarUrl = moment.senderAvatar;
        // For the signed-in owner, the avatar comes from the profile in UserInfoHolder instead of
        // the sender avatar stored in the moment.
        if(BusiLogic.isOwner(moment.senderId)) {
            avatarUrl = UserInfoHolder.getInstance().getProfile().getWrappedHeadImage();
        }

        Glide.with(getContext())
                .load(MediaUtils.getMediaUrl(avatarUrl, MediaUtils.AVATAR, moment.senderId))
                .circleCrop()
                .placeholder(R.drawable.empty_avatar)
                .into(avatarView);

        UiViewHelper.setViewWrap(senderNickView);
        senderNickView.setText(moment.senderNick);
        // Queued on the nick view so the width cap is applied after the text is set. It reserves
        // 160dp for the rest of the header and 35dp more when the VIP icon shows. For example, if
        // 160dp is 480px, a 1080px screen leaves the nick 600px.
        senderNickView.post(() -> {
            int screenWidth = UiViewHelper.getScreenWidth(getContext());
            int maxOccupation = 160;
            if(moment.isSenderVip) {
                maxOccupation += 35;
            }
            int maxWidth = screenWidth - Common.dip2px(maxOccupation);
            UiViewHelper.resetViewMaxWidth(senderNickView, maxWidth);
        });

        vipIcon.setVisibility(moment.isSenderVip ? VISIBLE : GONE);

        senderProfileView.setText(getSenderShortDescription(moment));

        likeIcon.setOnClickListener(v -> markMomentLikeOrUnlike(moment));

        moreIcon.setOnClickListener(v -> {
            EventBus.getDefault().post(new MomentMoreActionEvent(moment.momentId, moment.senderId, moment.senderNick, moreIcon));
        });

        avatarView.setOnClickListener(v -> BusiLogic.openUserInfo((BaseActivity) getContext(),
                new People(moment.senderId, moment.senderNick, moment.senderAvatar, 0, moment.senderGender), false));

        // Hi and gift are hidden on the owner's own moments.
        hiButton.setVisibility(BusiLogic.isOwner(moment.senderId) ? GONE : VISIBLE);
        // The sender id is parsed as a long for the Contact, so a non-numeric id throws
        // NumberFormatException when the button is tapped.
        hiButton.setOnClickListener(v ->  MessageUtils.showChatPage((BaseActivity) getContext(),
                new Contact(Long.parseLong(moment.senderId), moment.senderNick, moment.senderAvatar, moment.senderGender,
                        UserInfoHolder.getMyProfile().vipStatus)));

        // Comment handlers are attached only outside the detail page.
        if(!isInDetail) {
            findViewById(R.id.moment_comment_icon).setOnClickListener(v -> openComment());

            commentCountView.setOnClickListener(v -> openComment());
        }

        View giftButton = findViewById(R.id.moment_gift_btn);
        giftButton.setVisibility(BusiLogic.isOwner(moment.senderId) ? GONE : VISIBLE);
        // In detail mode the event carries no data; otherwise the GiftEvent carries the host
        // activity and the sender's id, nick, avatar and gender.
        giftButton.setOnClickListener(v -> EventBus.getDefault().post(isInDetail ? new GiftInDetailEvent() :
                new GiftEvent((Activity) getContext(), moment.senderId, moment.senderNick, moment.senderAvatar, moment.senderGender)));

        // Runs after all handlers are wired; renders media first, then the like and comment
        // counts.
        renderImageOrVideo(moment);

        renderLikeView(moment);

        renderCommentView(moment);
    }

    /**
     * Only VIP users or the moment's owner may open comments; anyone else is sent to the VIP
     * upgrade page. The moment is stored in UserInfoHolder before MomentCommentActivity starts,
     * and no other argument is passed to it here.
     */
    private void openComment() {
        if(UserInfoHolder.isVip() || BusiLogic.isOwner(moment.senderId)) {
            UserInfoHolder.setMoment(moment);
            ((BaseActivity)getContext()).startNextActivity(getContext(), MomentCommentActivity.class, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
        } else {
            BusiLogic.openVipUpgrade((BaseActivity) getContext());
        }
    }

    /**
     * Hides the floating +1 label, for example when a recycled view should not show a leftover
     * animation.
     */
    public void clearLikeAnimation() {
        if(null != likeAnimView) {
            likeAnimView.setVisibility(GONE);
        }
    }

    /**
     * Returns false before any moment has been bound.
     */
    public boolean isVideoType() {
        return null != moment && moment.type == Moment.TYPE_VIDEO;
    }

    /**
     * True only when the video has loaded and is not already playing, meaning it is ready to be
     * started.
     */
    public boolean isVideoReady() {
        return isVideoReady && null != videoView && !videoView.isPlaying();
    }

    public View getMoreIcon() {
        return moreIcon;
    }

    /**
     * Returns an empty rect when the video view is missing; otherwise it is filled with the view's
     * visible area in screen coordinates.
     */
    public Rect getVideoRect() {
        Rect out = new Rect();
        if(null != videoView) {
            videoView.getGlobalVisibleRect(out);
        }

        return out;
    }

    /**
     * The photo-browser click handler is attached only once the image has loaded, so a failed
     * image gets no click. Returning false from both callbacks lets Glide go on to set the
     * drawable or the error state itself.
     */
    private void displayMomentImage(final ImageView imageView, final Moment moment, final int index) {
        String url = MediaUtils.getMediaUrl(moment.imageList.get(index), MediaUtils.MOMENT, moment.senderId);

        Glide.with(getContext())
                .load(url)
                .centerCrop()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        imageView.setOnClickListener(v -> BusiLogic.openPhotoBrowser((BaseActivity) getContext(), moment.senderId, moment.imageList, 2, index));
                        return false;
                    }
                })
                .placeholder(R.color.gray_f5)
                .into(imageView);
    }

    /**
     * A video-type moment with an empty video field falls back to the image pager.
     */
    private void renderImageOrVideo(Moment moment) {
        if(moment.type == Moment.TYPE_VIDEO && !Common.empty(moment.video)) {
            renderVideo(moment);
        } else {
            renderImageView(moment);
        }
    }

    /**
     * Public so callers can refresh only the count after a comment changes it.
     */
    public void renderCommentView(Moment moment) {
        commentCountView.setText(Integer.valueOf(moment.commentCount).toString());
    }

    /**
     * Comparing the view's tag with the video name skips the whole reload when the same video is
     * bound again. A different video resets readiness and stores the new name as the tag.
     */
    private void renderVideo(Moment moment) {
        videoFrame.setVisibility(VISIBLE);
        imagePager.setVisibility(GONE);
        imageIndicator.setVisibility(GONE);

        if(!Common.isObjectEquals(videoView.getTag(), moment.video)) {
            isVideoReady = false;
            videoView.setTag(moment.video);

            // Replaces earlier handlers with no-ops, so taps during loading cannot open the
            // previous video's URL.
            videoPlayButton.setOnClickListener(v -> {});
            videoThumbView.setOnClickListener(v -> {});

            String videoUrl = MediaUtils.getMediaUrl(moment.video, MediaUtils.MOMENT_VIDEO, moment.senderId);
            // The media URL is routed through the app's proxy cache server, and that same proxied
            // URL is used for the thumbnail, for playback and for the preview page.
            videoUrl = TransDApp.getProxyCacheServer().getProxyUrl(videoUrl);
            final String finalVideoUrl = videoUrl;
            Glide.with(getContext())
                    .load(finalVideoUrl)
                    .apply(new RequestOptions())
                    .thumbnail(Glide.with(getContext()).load(finalVideoUrl))
                    .centerCrop()
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Playback is prepared only here, after the thumbnail has arrived,
                            // which is why isVideoReady is set on this path.
                            videoView.setVideoPath(finalVideoUrl);
                            isVideoReady = true;

                            // When playback ends, audio returns to on and the play button shows
                            // again.
                            videoView.setOnCompletionListener(mp -> {
                                isAudioOn = true;
                                setVideoAudioStatus(true);

                                setVideoViewPlayStatus(false);
                            });

                            videoPlayButton.setOnClickListener(v -> VideoPreviewActivity.startActivity(getContext(), finalVideoUrl));

                            // Counts as a tap only when the finger moves under 10px on both axes.
                            // For example, down at (100,200) and up at (105,208) opens the
                            // preview, while up at (115,200) does not. Returning true consumes
                            // every event.
                            videoView.setOnTouchListener((v, event) -> {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        touchX = event.getRawX();
                                        touchY = event.getRawY();
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        if (Math.abs(event.getRawX() - touchX) < 10 && Math.abs(event.getRawY() - touchY) < 10) {
                                            // user click this video
                                            VideoPreviewActivity.startActivity(getContext(), finalVideoUrl);
                                        }
                                        break;
                                }

                                return true;
                            });

                            videoAudioSwitch.setOnClickListener(v -> {
                                isAudioOn = !isAudioOn;

                                setVideoAudioStatus(isAudioOn);
                            });

                            return false;
                        }
                    })
                    .into(videoThumbView);
        }
    }

    /**
     * Public entry point for automatic playback; it does nothing until the video is ready.
     */
    public void autoPlay() {
        startVideo();
    }

    /**
     * Outside the detail page it announces this view through PlayMomentVideoEvent.
     */
    private void startVideo() {
        if(isVideoReady) {
            setVideoViewPlayStatus(true);

            videoView.start();

            if(!isInDetail) {
                EventBus.getDefault().post(new PlayMomentVideoEvent(this));
            }
        }
    }

    /**
     * Always shows the play button and hides the video, even when not ready. Audio is reset and
     * the video paused only when it is actually playing.
     */
    public void stopVideo() {
        setVideoViewPlayStatus(false);

        if(isVideoReady && videoView.isPlaying()) {
            isAudioOn = true;
            setVideoAudioStatus(true);

            videoView.pause();
        }
    }

    private void setVideoAudioStatus(boolean isOnStatus) {
        videoView.setAudioStatus(isOnStatus);

        videoAudioSwitch.setImageResource(isOnStatus ? R.drawable.ic_audio_on : R.drawable.ic_audio_off);
    }

    /**
     * The video view becomes INVISIBLE rather than GONE, so it keeps its layout space while the
     * play button covers it.
     */
    private void setVideoViewPlayStatus(boolean isInPlayStatus) {
        videoPlayButton.setVisibility(isInPlayStatus ? GONE : VISIBLE);
        videoView.setVisibility(isInPlayStatus ? VISIBLE : INVISIBLE);
        videoAudioSwitch.setVisibility(isInPlayStatus ? VISIBLE : GONE);
    }

    /**
     * The indicator shows only for two or more images; for example, a single image hides it.
     */
    private void renderImageView(Moment moment) {
        videoFrame.setVisibility(GONE);
        imagePager.setVisibility(VISIBLE);
        imageIndicator.setVisibility(moment.imageList.size() > 1 ? VISIBLE : GONE);

        List<View> imageViews = new ArrayList<>();
        // The tag holds the image list's hash code, so an equal list skips rebuilding the pages. A
        // different list whose hash happens to match would also be skipped.
        if(!Common.isObjectEquals(imagePager.getTag(), moment.imageList.hashCode())) {
            imagePager.removeAllViews();

            for (int i=0;i<moment.imageList.size();i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                displayMomentImage(imageView, moment, i);

                imageViews.add(imageView);
            }

            imagePager.setAdapter(new ViewPagerAdapter(imageViews));
            imageIndicator.setViewPager(imagePager);

            imagePager.setTag(moment.imageList.hashCode());
        }
    }

    /**
     * Shows the gift tip only once per install preference state: the first qualifying call stores
     * 1 under moment_gift_tip_show in sp_flag, so later calls hide it. The tip is never shown on
     * the owner's moments.
     */
    public void renderMomentGiftTip() {
        int flag = SharedPrefTool.getIntData("sp_flag", "moment_gift_tip_show");
        giftTipView.setVisibility(flag != 1 && !BusiLogic.isOwner(moment.senderId) ? VISIBLE : GONE);

        if(flag != 1 && !BusiLogic.isOwner(moment.senderId)) {
            SharedPrefTool.updatePreference("sp_flag", "moment_gift_tip_show", 1);

            ((TextView)findViewById(R.id.moment_gift_tip_text)).setText(getContext()
                    .getString(R.string.moment_gift_tip, getContext().getString(moment.type == Moment.TYPE_VIDEO ? R.string.video_t : R.string.photos)));

            findViewById(R.id.moment_gift_tip_close).setOnClickListener(v -> giftTipView.setVisibility(GONE));

            // Hides the tip automatically after 2000 ms unless it was closed earlier.
            giftTipView.postDelayed(() -> {
                if (null != giftTipView) {
                    giftTipView.setVisibility(GONE);
                }
            }, 2000);
        }
    }

    /**
     * Sets the count text and the filled or empty heart to match the moment's like state.
     */
    private void renderLikeView(Moment moment) {
        likeCountView.setText(Integer.valueOf(moment.likeCount).toString());

        likeIcon.setImageResource(moment.isLiked ? R.drawable.ic_follow_sel : R.drawable.ic_follow);
    }

    /**
     * Returns early when the moment is already liked, so from here on !moment.isLiked is true: the
     * animation shows +1 and the request goes to moment/like. The request is submitted with a null
     * fourth argument, and the local count changes right away without waiting for any reply.
     */
    private void markMomentLikeOrUnlike(final Moment moment) {
        if(moment.isLiked) {
            return;
        }

        startLikeAnimation(!moment.isLiked);

        HashMap<String, String> params = new HashMap<>();
        params.put("uid", UserInfoHolder.getMyProfile().id);
        params.put("moment_id", moment.momentId);

        NetworkService.getInstance().submitRequest(getContext(), moment.isLiked ? "moment/unlike" : "moment/like", params, null, false);

        // if this moment is liked, need to subtract liker count, or else add liker count
        changeLikerCount(!moment.isLiked);

        // update like status in liker list
        moment.likerList.add(People.fromProfile(UserInfoHolder.getMyProfile()));

        // if this moment view is in detail, then send event to update timeline
        if(isInDetail) {
            // Lets the timeline copy pick up the new like state when the like happened on the
            // detail page.
            EventBus.getDefault().post(new MomentUpdateEvent(moment));
        }
    }


    /**
     * Changes the bound moment in place. For example, a likeCount of 4 with isLiked true becomes
     * 5, and the view is then redrawn.
     */
    private void changeLikerCount(boolean isLiked) {
        moment.likeCount += (isLiked ? 1 : -1);

        moment.isLiked = isLiked;

        renderLikeView(moment);
    }

    /**
     * Gives the heart a beat animation and floats a +1 or -1 label upward; when the float ends,
     * the label fades out.
     */
    private void startLikeAnimation(final boolean isLiked) {
        likeIcon.setImageResource(isLiked ? R.drawable.ic_follow_sel : R.drawable.ic_follow);

        Animation zoomAnim = AnimationUtils.loadAnimation(getContext(), R.anim.heart_beat);
        likeIcon.startAnimation(zoomAnim);

        likeAnimView.setVisibility(VISIBLE);
        likeAnimView.setText(isLiked ? "+1" : "-1");

        Animation upAnim = AnimationUtils.loadAnimation(getContext(), R.anim.moment_like_up);
        upAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                endLikeAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        likeAnimView.startAnimation(upAnim);
    }

    /**
     * The label is hidden only after the fade finishes, so it does not vanish mid-animation.
     */
    private void endLikeAnimation() {
        Animation fadeOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        fadeOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                likeAnimView.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        likeAnimView.startAnimation(fadeOutAnim);
    }

    /**
     * Builds one line from these parts in order: the age, a space, the divider string, a space,
     * the sexuality field text for the sender's gender, three spaces, and the relative creation
     * time.
     */
    private String getSenderShortDescription(Moment moment) {
        StringBuffer description = new StringBuffer();
        description.append(ProfileHelper.getAge(moment.senderBirthday))
                .append(" ")
                .append(getResources().getString(R.string.divider))
                .append(" ")
                .append(ProfileHelper.getProfileFieldText("sexuality", moment.senderGender))
                .append("   ")
                .append(TimeTool.getRelativeTime(getContext(), moment.createTimeStamp));

        return description.toString();
    }

}
