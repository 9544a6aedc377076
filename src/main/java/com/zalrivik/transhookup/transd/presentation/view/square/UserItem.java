package com.zalrivik.transhookup.transd.presentation.view.square;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.presentation.activity.BaseActivity;
import com.zalrivik.transhookup.transd.presentation.activity.HomeActivity;
import com.zalrivik.transhookup.transd.presentation.image.BlurTransformation;
import com.zalrivik.transhookup.transd.presentation.image.GlideRoundTransform;
import com.zalrivik.transhookup.transd.proto.People;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.ProfileHelper;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

/**
 * One user tile in the square grid, whose child views are inflated once and bound again on each
 * setData call.
 */
public class UserItem extends BaseItem {
    ImageView avatarView;
    TextView nickView;
    View verifyIcon;
    TextView profileView;
    View albumFrame;
    TextView albumNumView;
    View vipIcon;
    ImageView videoButton;
    View vipBorder;

    public UserItem(Context context) {
        this(context, null);
    }

    public UserItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    /**
     * Child views are looked up once here and reused on every bind.
     */
    private void initLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_square_item, this);
        avatarView = findViewById(R.id.square_item_avatar);
        vipIcon = findViewById(R.id.square_item_vip);
        verifyIcon = findViewById(R.id.square_item_verified);
        nickView = findViewById(R.id.square_item_nick);
        profileView = findViewById(R.id.square_item_profile);
        albumFrame = findViewById(R.id.square_item_album_fr);
        albumNumView = findViewById(R.id.square_item_album_num);
        vipBorder = findViewById(R.id.square_vip_border);
        videoButton = findViewById(R.id.square_item_video);
    }

    @Override
    public void setData(People people, int itemWidth, boolean needVipBlur) {
        // The VIP icon and border both follow isVip.
        vipIcon.setVisibility(people.isVip() ? View.VISIBLE : View.GONE);
        vipBorder.setVisibility(people.isVip() ? View.VISIBLE : View.GONE);
        verifyIcon.setVisibility(people.isVerified() ? View.VISIBLE : View.GONE);
        Glide.with(getContext()).load(R.drawable.video).into(videoButton);
        // The video icon shows only when people.video is non-empty according to Common.empty.
        videoButton.setVisibility(Common.empty(people.video) ? View.GONE : View.VISIBLE);
        nickView.setText(people.nickname);
        profileView.setText(ProfileHelper.getFromAndDistance(people));
        // Blur applies only when the caller asks for it and the current user is neither VIP nor
        // isTrans.
        boolean blurImage = needVipBlur && !UserInfoHolder.isVip() && !UserInfoHolder.isTrans();
        // When blurred, BlurTransformation runs before the rounding in MultiTransformation order;
        // otherwise the avatar is only rounded.
        Glide.with(getContext())
            .load(MediaUtils.getMediaUrl(people.headImage, MediaUtils.AVATAR, people.id))
            .apply(RequestOptions.bitmapTransform(blurImage ? new MultiTransformation<>(
                new BlurTransformation(getContext(), 40, 4),
                new GlideRoundTransform(10)) : new GlideRoundTransform(10)))
            .into(avatarView);

        // The listener is replaced on every bind and captures this bind's blurImage and people. A
        // blurred avatar sends the tap to the upgrade screen; otherwise HomeActivity hosts call
        // setShrinkOn before the profile opens.
        avatarView.setOnClickListener(v -> {
            if (blurImage) {
                BusiLogic.openVipUpgrade((BaseActivity)getContext());
            } else {
                if (getContext() instanceof HomeActivity) {
                    ((HomeActivity)getContext()).setShrinkOn();
                }
                BusiLogic.openUserInfo((BaseActivity)getContext(), people, false);
            }
        });

        // The frame is hidden when there are no album photos, even though the count below also
        // includes the avatar.
        albumFrame.setVisibility(people.albumCount > 0 ? View.VISIBLE : View.GONE);
        // Example: 2 album photos plus a head image gives 3 and the plural string. 1 photo with no
        // head image gives 1 and the singular string.
        int albumCount = people.albumCount + (Common.empty(people.headImage) ? 0 : 1);
        albumNumView.setText(getContext().getString(albumCount == 1 ? R.string.photo_num : R.string.photos_num, albumCount));
        // Clears any click listener on the tile itself, so only the avatar reacts to taps.
        setOnClickListener(null);

        // Posted so the cap is applied on a later pass of the UI thread. Example: a VIP, verified
        // user loses 35+30+20 = 85dp, which is 255px at density 3. A 540px itemWidth then leaves
        // 285px for the nickname.
        nickView.post(() -> {
            int maxWidth = itemWidth - Common.dip2px(35 + (people.isVip() ? 30 : 0) + (people.isVerified() ? 20 : 0));
            UiViewHelper.resetViewMaxWidth(nickView, maxWidth);
        });
    }
}
