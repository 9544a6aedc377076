/*
 * A VideoView that keeps the MediaPlayer it receives once preparation finishes, or one passed in
 * directly, so callers can mute or unmute playback through setAudioStatus.
 */
package com.zalrivik.transhookup.transd.presentation.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.VideoView;

public class VideoPlayView extends VideoView implements MediaPlayer.OnPreparedListener {

    private MediaPlayer mediaPlayer;

    public VideoPlayView(Context context) {
        super(context);
        // The view registers itself as the prepared listener, which is how mediaPlayer gets filled
        // in.
        setOnPreparedListener(this);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(this);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    /**
     * Before preparation or a setMediaPlayer call, mediaPlayer is null. The resulting exception is
     * caught and logged rather than thrown.
     */
    public void setAudioStatus(boolean isOn) {
        // 1.0 is full volume and 0.0 is silence, applied equally to the left and right channels.
        float volume = isOn ? 1.0f : 0.0f;
        try {
            mediaPlayer.setVolume(volume, volume);
        } catch (Exception e) {
            Log.e("VideoView", "Set volume error", e);
        }
    }
}
