/*
 * Renders a voice message as an icon and length label, and starts or stops playback on tap through
 * the shared SimpleAudioPlayer instance. The host ChatActivity remembers the view that is
 * currently playing, so starting a new clip first resets the previous view's icon. iconView and
 * isOwnerMessage are rewritten on every render and read by resetVoiceIcon from player callbacks.
 * The icon moves from a static image to a spinning progress drawable, then to an animation once
 * playback starts, and back to static on stop or error.
 */
package com.zalrivik.transhookup.transd.presentation.view.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.database.entity.Message;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.media.SimpleAudioPlayer;
import com.zalrivik.transhookup.transd.presentation.activity.ChatActivity;
import com.zalrivik.transhookup.transd.presentation.image.CircularProgressDrawable;
import com.zalrivik.transhookup.transd.tool.Common;

public class VoiceMessageView extends BaseMessageView {
    /**
     * Replaced on every render; player callbacks always act on the latest one.
     */
    private ImageView iconView;
    private boolean isOwnerMessage;

    public VoiceMessageView(Context context) {
        super(context);
    }

    public VoiceMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void renderContentView(final Message message, final boolean ownerMessage) {
        isOwnerMessage = ownerMessage;
        // Inflating against contentView with attachToRoot false keeps the layout's params without
        // attaching twice.
        View voiceView = LayoutInflater.from(getContext()).inflate(R.layout.layout_message_voice_user, contentView, false);
        iconView = voiceView.findViewById(R.id.voice_message_icon);
        iconView.setImageResource(ownerMessage ? R.drawable.ic_voice_w_01 : R.drawable.ic_voice_b_01);
        int voiceLength = message.voiceLength;
        TextView voiceLengthView = voiceView.findViewById(R.id.voice_message_length);
        // The voice_len string is formatted with the stored voiceLength value.
        voiceLengthView.setText(getContext().getString(R.string.voice_len, voiceLength));
        voiceLengthView.setTextColor(getResources().getColor(ownerMessage ? R.color.white : R.color.black));
        contentView.removeAllViews();
        contentView.addView(voiceView);

        final String audioUrl = MediaUtils.getMediaUrl(message.message, MediaUtils.IM_VOICE, message.sender);
        TransDApp.getProxyCacheServer().getProxyUrl(audioUrl);

        voiceView.setOnClickListener(v -> {
            SimpleAudioPlayer audioPlayer = SimpleAudioPlayer.getInstance();
            // Tapping while any clip plays only stops playback. A second tap is needed to start
            // this clip.
            if (audioPlayer.isAudioPlaying()) {
                audioPlayer.stopVoicePlaying(new SimpleAudioPlayer.OnAudioPlayListener() {
                    @Override public void onStart() {}
                    @Override public void onStop() {
                        resetVoiceIcon();
                    }
                    @Override public void onError() {
                        resetVoiceIcon();
                    }
                });
            } else {
                // The previously playing view gets its static icon back before this view takes
                // over.
                if (((ChatActivity) getContext()).getCurPlayVoiceView() != null) {
                    ((ChatActivity) getContext()).getCurPlayVoiceView().resetVoiceIcon();
                }
                // The spinner matches the text colour and uses a 2dp stroke. It shows until the
                // player reports onStart.
                CircularProgressDrawable drawable = new CircularProgressDrawable(ownerMessage ? Color.WHITE : Color.BLACK, Common.dip2px(2));
                iconView.setImageDrawable(drawable);
                drawable.start();
                ((ChatActivity) getContext()).setCurPlayVoiceView(VoiceMessageView.this);
                audioPlayer.playVoice(message.message, message.sender, 8, new SimpleAudioPlayer.OnAudioPlayListener() {
                    @Override public void onStart() {
                        // onStart swaps the spinner for the looping animation in the matching
                        // colour.
                        AnimationDrawable animationDrawable = (AnimationDrawable)getResources().getDrawable(ownerMessage ? R.drawable.mov_voice_w : R.drawable.mov_voice_b);
                        iconView.setImageDrawable(animationDrawable);
                        animationDrawable.start();
                    }
                    @Override public void onStop() {
                        resetVoiceIcon();
                    }
                    @Override public void onError() {
                        resetVoiceIcon();
                    }
                });
            }
        });
    }

    /**
     * Uses the owner flag from the most recent render to pick the white or black static icon.
     */
    private void resetVoiceIcon() {
        iconView.setImageResource(isOwnerMessage ? R.drawable.ic_voice_w_01 : R.drawable.ic_voice_b_01);
    }
}
