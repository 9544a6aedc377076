/*
 * A swipeable profile card that shows one person's main photo, album thumbnails, badges, nickname,
 * profile text and chat, like, pass and video controls. setContent stores the People record and
 * renders it, and later calls such as showVideoTipIfNeed and onClick read that stored record, so
 * setContent must come first. photoList is shared by the main photo loader and the thumbnail
 * adapter, so a thumbnail position is also an index into the same list. The like and pass buttons
 * only post a SwipeActionEvent, and a holder drives paging through nextPhoto and prevPhoto and
 * fades the overlay icons through updateActionIconStatus.
 */
package com.zalrivik.transhookup.transd.presentation.view.card;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.database.entity.Contact;
import com.zalrivik.transhookup.transd.event.SwipeActionEvent;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.message.MessageUtils;
import com.zalrivik.transhookup.transd.presentation.activity.BaseActivity;
import com.zalrivik.transhookup.transd.presentation.activity.HomeActivity;
import com.zalrivik.transhookup.transd.proto.People;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.ProfileHelper;
import com.zalrivik.transhookup.transd.tool.SharedPrefTool;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;
import com.zalrivik.transhookup.transd.tool.VibrateTool;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlayCardView extends RelativeLayout {
    private People mData;
    private List<String> photoList = new ArrayList<>();
    private GridView albumIndicator;
    private ImageView photoView;
    private ImageView videoButton;
    private PlayCardAlbumAdapter albumAdapter;
    private View likeIcon, passIcon;
    /**
     * Screen centre in pixels, cached on first use; 0 means it has not been computed yet.
     */
    private int centerX;

    public PlayCardView(Context context) {
        super(context);
        initView(context);
    }

    public PlayCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the layout's children become children of this view, which is
        // why findViewById on this view finds them.
        LayoutInflater.from(context).inflate(R.layout.layout_play_card, this, true);
        photoView = findViewById(R.id.card_photo);
        albumIndicator = findViewById(R.id.card_thumbnail);
        likeIcon = findViewById(R.id.card_like_logo);
        passIcon = findViewById(R.id.card_pass_logo);
        videoButton = findViewById(R.id.card_video_btn);
        // The video icon is loaded once at construction, while its visibility is decided again for
        // each profile in renderView.
        Glide.with(context).load(R.drawable.video).into(videoButton);
    }

    public void setContent(People data) {
        mData = data;
        renderView(data);
    }

    public People getContent() {
        return mData;
    }

    private void renderView(People data) {
        // photoList must be rebuilt before renderUserPhoto, because renderPhoto(0) and the
        // thumbnail adapter read it.
        initPhotoList(data);
        findViewById(R.id.card_verify_icon).setVisibility(data.isVerified() ? VISIBLE : GONE);
        findViewById(R.id.card_vip_icon).setVisibility(data.isVip() ? VISIBLE : GONE);
        TextView cardNick = findViewById(R.id.card_nick);
        cardNick.setText(data.nickname);
        ((TextView) findViewById(R.id.card_profile)).setText(ProfileHelper.getCardProfile(data));
        ((TextView) findViewById(R.id.card_location)).setText(ProfileHelper.getCardLocation(data));
        renderUserPhoto(data);
        // The listeners capture this call's data, so each setContent replaces them with ones bound
        // to the new profile.
        findViewById(R.id.card_chat_btn).setOnClickListener((v) -> {
           MessageUtils.showChatPage((BaseActivity)getContext(), Contact.fromPeople(data));
        });
        findViewById(R.id.card_like_btn).setOnClickListener((v) -> {
           // Like posts SwipeActionEvent(true) and pass posts false; the card itself does not
           // move, and the swipe is left to EventBus subscribers.
           EventBus.getDefault().post(new SwipeActionEvent(true));
        });
        findViewById(R.id.card_dislike_btn).setOnClickListener((v) -> {
           EventBus.getDefault().post(new SwipeActionEvent(false));
        });
        videoButton.setVisibility(Common.empty(data.video) ? GONE : VISIBLE);

        // After 1.2 s the nickname is capped at screen width minus 120 dp, plus 38 dp when the VIP
        // icon shows and 25 dp when the verified icon shows; with both icons that is screen width
        // minus dip2px(183).
        cardNick.postDelayed(() -> {
            int maxWidth = UiViewHelper.getScreenWidth(getContext());
            maxWidth -= Common.dip2px(120 + (data.isVip() ? 38 : 0) + (data.isVerified() ? 25 : 0));
            UiViewHelper.resetViewMaxWidth(cardNick, maxWidth);
        }, 1200);
    }

    /**
     * The head image is always added first, so index 0 is the head image and album images follow
     * in order. The list is cleared first, so it only holds the current profile's images.
     */
    private void initPhotoList(People data) {
        photoList.clear();
        photoList.add(MediaUtils.getMediaUrl(data.getWrappedHeadImage(), MediaUtils.AVATAR, data.id));
        // Album URLs go through the same conversion as the head image, so list position n+1 holds
        // album image n.
        for (String url : data.userAlbumImageList) {
            photoList.add(MediaUtils.getMediaUrl(url, MediaUtils.AVATAR, data.id));
        }
    }

    public void showVideoTipIfNeed() {
        // only show the video tip once
        if (SharedPrefTool.getIntData("sp_flag", "show_video_tip") == 1) {
            return;
        }
        // With no video the button is GONE, so there is nothing to anchor the tip to.
        if (Common.empty(mData.video)) {
            return;
        }
        final PopupWindow popWindow = new PopupWindow(LayoutInflater.from(getContext()).inflate(R.layout.popwin_video_tip,
                null), Common.dip2px(230), Common.dip2px(40));
        popWindow.setOutsideTouchable(true);
        // Focusable plus outside-touchable lets a tap outside the popup dismiss it.
        popWindow.setFocusable(true);
        ((TextView)popWindow.getContentView().findViewById(R.id.tip_text)).setText(
                getContext().getString(R.string.get_videos, getContext().getString(
                        mData.isFemale() ? R.string.she_t : R.string.he_t)));
        popWindow.getContentView().findViewById(R.id.tip_close).setOnClickListener((v) -> {
           popWindow.dismiss();
        });
        // Auto-dismiss after 2 s; the isShowing check covers the case where the close button
        // already dismissed it.
        new Handler().postDelayed(() -> {
            if (popWindow.isShowing()) {
                popWindow.dismiss();
            }
        } , 2000);
        // Anchored below the video button, shifted 185 dp left and 10 dp up.
        popWindow.showAsDropDown(videoButton, -Common.dip2px(185), -Common.dip2px(10));
        // The flag is written only after the popup is shown, so the early return above stops any
        // later tip.
        SharedPrefTool.updatePreference("sp_flag", "show_video_tip", 1);
    }

    private void renderUserPhoto(People data) {
        // Each profile opens on index 0, the head image.
        renderPhoto(0);
        albumIndicator.setVisibility(data.getAlbumCount() > 0 ? VISIBLE : GONE);
        if (data.getAlbumCount() > 0) {
            renderThumbnail();
        }
    }

    private void renderPhoto(int index) {
            // Using the current drawable as the placeholder keeps the previous photo on screen
            // while the new one loads.
            Glide.with(getContext()).load(photoList.get(index))
                .centerCrop()
                .placeholder(photoView.getDrawable())
                .into(photoView);
    }

    private void renderThumbnail() {
        // The 7 here matches the divisor in getAlbumThumbnailWidth, so seven thumbnails fill the
        // row width.
        albumAdapter = new PlayCardAlbumAdapter(getContext(), photoList, 7,
                getAlbumThumbnailWidth());
        albumIndicator.setAdapter(albumAdapter);
        // A tapped thumbnail shows the photoList entry at that position, marks it current in the
        // adapter and vibrates.
        albumIndicator.setOnItemClickListener((parent, view, position, id) -> {
            renderPhoto(position);
            albumAdapter.setCurrentIndex(position);
            VibrateTool.vibrate(200);
        });
    }

    private int getAlbumThumbnailWidth() {
        // Screen width minus 140 dp, split into 7 with integer division; for example 1080 px with
        // dip2px(140) = 420 gives 660 / 7 = 94 px.
        return (UiViewHelper.getScreenWidth(getContext()) - Common.dip2px(140)) / 7;
    }

    private int getCenterX() {
        if(centerX == 0){
            centerX = UiViewHelper.getScreenWidth(getContext()) / 2;
        }
        return centerX;
    }

    public void onClick(MotionEvent event) {
        // When hosted by HomeActivity, the shrink state is set before the profile page opens.
        if (getContext() instanceof HomeActivity) {
            ((HomeActivity)getContext()).setShrinkOn();
        }
        BusiLogic.openUserInfo((BaseActivity) getContext(), mData, true);
    }

    public boolean nextPhoto() {
        // Returns false when no thumbnail grid was built, for example for a profile without album
        // images.
        return albumAdapter != null ? albumAdapter.next() : false;
    }

    public boolean prevPhoto() {
        return albumAdapter != null ? albumAdapter.prev() : false;
    }

    public void updateActionIconStatus(boolean like, float progress) {
        // progress is applied directly as alpha, so callers pass 0 to 1; only the icon for the
        // given direction changes, and the other keeps its alpha.
        if (like) {
            likeIcon.setAlpha(progress);
        } else {
            passIcon.setAlpha(progress);
        }
    }

    public View getLikeIcon() {
        return likeIcon;
    }

    public View getPassIcon() {
        return passIcon;
    }
}
