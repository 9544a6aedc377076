/*
 * Shows a photo message as an image sized from the message's stored dimensions. The URL is built
 * from message.message through MediaUtils, and Glide loads it with 10-radius rounded corners. The
 * bubble background is replaced with a transparent one, and the image opens the photo browser only
 * after it has loaded.
 */
package com.zalrivik.transhookup.transd.presentation.view.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.database.entity.Message;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.presentation.activity.BaseActivity;
import com.zalrivik.transhookup.transd.presentation.image.GlideRoundTransform;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;

public class PhotoMessageView extends BaseMessageView {

    public PhotoMessageView(Context context) {
        super(context);
    }

    public PhotoMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void renderContentView(final Message message, boolean isOwnerMsg) {
        // The image view is sized before it is added, so the bubble takes the photo's shape while
        // Glide loads.
        ImageView imageView = getMainImageView(message);
        contentView.removeAllViews();
        contentView.addView(imageView);

        String urlStr = MediaUtils.getMediaUrl(message.message, MediaUtils.IM_PHOTO, message.sender);
        Glide.with(getContext())
                .load(urlStr)
                .transform(new GlideRoundTransform(10))
                .placeholder(R.drawable.empty_image_c10)
                .error(R.drawable.empty_image_c10)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide show the error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The click handler is attached only on success, so placeholder and error
                        // images stay unclickable.
                        imageView.setOnClickListener(v -> {
                            BusiLogic.openPhotoBrowser((BaseActivity) getContext(), message.sender, message.message, 7);
                        });
                        // Returning false lets Glide put the image into the view itself.
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    protected void setContentBackground(boolean isOwnerMsg) {
        // The photo is the whole bubble, so no coloured background is drawn.
        contentView.setBackgroundResource(R.drawable.bg_trans);
    }

    private ImageView getMainImageView(Message message) {
        ImageView imageView = new ImageView(getContext());
        // A width of exactly 68 or a height of exactly 45 is converted from dp; other values are
        // used as pixels unchanged.
        int imgWidth = message.imageWidth == 68 ? Common.dip2px(68) : message.imageWidth;
        int imgHeight = message.imageHeight == 45 ? Common.dip2px(45) : message.imageHeight;

        // Limit the width, keeping the aspect ratio
        int maxWidth = Common.dip2px(160);
        if (imgWidth > maxWidth) {
            imgWidth = maxWidth;
            // Height is scaled from the stored dimensions; for example, a 1080x720 image with a
            // 480px limit becomes 480x320 (480*720/1080).
            imgHeight = imgWidth * message.imageHeight / message.imageWidth;
        }
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(imgWidth, imgHeight));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
