/*
 * Wraps one MediaPlayer that the view owns for its whole life. setVideoPath resets the player and
 * prepares it asynchronously. start and pause record the wish in playWhenReady, so a call made
 * before preparation takes effect once the prepared listener runs. That listener also requests a
 * layout, because onMeasure uses the video size only once prepared. The surface callbacks attach
 * and detach the display. The player is released on detach.
 */
package com.zalrivik.transhookup.transd.presentation.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * The preview of activity_trim_video: plays a local video looping on its own surface, sized to
 * the video's aspect ratio within the space it is given.
 */
public class GlVideoView extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "GlVideoView";
    private final MediaPlayer player = new MediaPlayer();
    private boolean prepared;
    private boolean playWhenReady;

    public GlVideoView(Context context) {
        this(context, null);
    }

    public GlVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        player.setLooping(true);
        // Runs after prepareAsync completes.
        player.setOnPreparedListener(mp -> {
            prepared = true;
            requestLayout();
            if (playWhenReady) mp.start();
        });
    }

    public void setVideoPath(String path) {
        try {
            player.reset();
            // Until preparation ends, start, pause and onMeasure leave the player alone.
            prepared = false;
            player.setDataSource(path);
            player.setLooping(true);
            player.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            // Errors are only logged; prepared stays false, so nothing plays.
            Log.e(TAG, "Open " + path + " failed", e);
        }
    }

    public void start() {
        playWhenReady = true;
        if (prepared) player.start();
    }

    public void pause() {
        playWhenReady = false;
        if (prepared && player.isPlaying()) player.pause();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getDefaultSize(0, widthMeasureSpec);
        int h = getDefaultSize(0, heightMeasureSpec);
        // Before preparation, the size is whatever the measure specs give.
        int vw = prepared ? player.getVideoWidth() : 0;
        int vh = prepared ? player.getVideoHeight() : 0;
        if (vw > 0 && vh > 0 && w > 0 && h > 0) {
            // Fit inside by comparing cross products. For a 1080 x 1920 box and a 1920 x 1080
            // video, 1920 * 1920 > 1080 * 1080, so h = 1080 * 1080 / 1920 = 607.
            if (vw * h > w * vh) h = w * vh / vw;
            else w = h * vw / vh;
        }
        setMeasuredDimension(w, h);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Frames go to this surface once it exists.
        player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        player.setDisplay(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        player.release();
    }
}
