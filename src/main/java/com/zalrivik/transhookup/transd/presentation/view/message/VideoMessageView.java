/*
 * Renders a video message as a thumbnail tile sized from the video's dimensions, with a duration
 * label. Tapping the tile opens a preview. message.message is parsed as JSON with width, height,
 * duration and file_id fields. One media URL built from file_id and the sender feeds both the
 * Glide thumbnail and, through the proxy cache server, VideoPreviewActivity. The tile size is
 * computed before the try block and applied after it, so a parse failure still yields a sized
 * tile.
 */
package com.zalrivik.transhookup.transd.presentation.view.message;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.database.entity.Message;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.presentation.activity.VideoPreviewActivity;
import com.zalrivik.transhookup.transd.presentation.image.GlideRoundTransform;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.TimeTool;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoMessageView extends BaseMessageView {
    public VideoMessageView(Context context) {
        super(context);
    }

    public VideoMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void renderContentView(Message message, boolean ownerMessage) {
        // Inflated without a parent, so the layout's own root params are dropped. Explicit params
        // are set further down.
        View videoView = LayoutInflater.from(getContext()).inflate(R.layout.layout_message_video, null);
        // 140dp square is the fallback size when a dimension is zero or parsing fails.
        int videoThumbnailWidth = Common.dip2px(140);
        int videoThumbnailHeight = Common.dip2px(140);

        try {
            JSONObject videoJson = new JSONObject(message.message);
            // optString yields an empty string for a missing key, and parseInt then throws
            // NumberFormatException. That lands in the catch below.
            int videoWidth = Integer.parseInt(videoJson.optString("width"));
            int videoHeight = Integer.parseInt(videoJson.optString("height"));
            if (videoWidth != 0 && videoHeight != 0) {
                // landscape videos get a wider thumbnail; the height keeps the aspect ratio
                if (videoHeight < videoWidth) {
                    videoThumbnailWidth = Common.dip2px(200);
                }
                // Example at density 3: a 1920x1080 video gets width 600px and height
                // 1080*600/1920 = 337px. A 720x1280 video keeps 420px and gets height 1280*420/720
                // = 746px. Integer division truncates.
                videoThumbnailHeight = videoHeight * videoThumbnailWidth / videoWidth;
            }
            // The field is scaled by 1000 before formatting, so "65" becomes 65000.
            long duration = Long.parseLong(videoJson.optString("duration")) * 1000;
            TextView durationTextView = videoView.findViewById(R.id.v_msg_duration);
            durationTextView.setText(TimeTool.formatDuration(duration));

            ImageView thumbnailImageView = videoView.findViewById(R.id.v_msg_thumbnail);
            String thumbnailUrl = MediaUtils.getMediaUrl(videoJson.optString("file_id"), MediaUtils.VIDEO, message.sender);
            Glide.with(getContext()).load(thumbnailUrl)
                .transform(new GlideRoundTransform(10)).placeholder(R.drawable.empty_image_c10).into(thumbnailImageView);
            thumbnailImageView.setOnClickListener(v -> {
                // The proxy URL is looked up at tap time from the same URL used for the thumbnail.
                String proxyUrl = TransDApp.getProxyCacheServer().getProxyUrl(thumbnailUrl);
                VideoPreviewActivity.startActivity(getContext(), proxyUrl);
            });
        } catch (JSONException | NumberFormatException e) {
            // On a JSON or number error the view is still attached, with no duration,
            // image or click handler.
            Log.e("VideoMessageView", "Parse video message error, msg: " + message.message);
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(videoThumbnailWidth, videoThumbnailHeight);
        videoView.setLayoutParams(layoutParams);
        contentView.setBackground(null);
        contentView.removeAllViews();
        contentView.addView(videoView);
    }
}
