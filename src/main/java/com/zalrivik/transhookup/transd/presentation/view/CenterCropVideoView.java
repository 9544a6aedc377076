/*
 * Plays a video through a lazily created MediaPlayer drawn onto this TextureView, and keeps the
 * picture covering the view with a scale matrix. Callers call setDataSource, then prepareAsync,
 * then start. start, pause and seekTo do nothing, and isPlaying reports false, until the prepared
 * callback has run. Looping and volume live in fields and are reapplied to each new source. The
 * surface may arrive before or after the player, so both paths attach it, and detaching the view
 * releases the player.
 */
package com.zalrivik.transhookup.transd.presentation.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Video player view that scales the video to fill its bounds, cropping the overflow on the long
 * side (like ImageView's CENTER_CROP). A TextureView so callers can clip it to an outline.
 */
public class CenterCropVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private static final String TAG = "CenterCropVideoView";

    private MediaPlayer mediaPlayer;
    private Surface surface;
    private String dataSource;
    private boolean prepared;
    private boolean looping;
    private float leftVolume = 1f, rightVolume = 1f;
    private int videoWidth, videoHeight;

    public CenterCropVideoView(Context context) {
        this(context, null);
    }

    public CenterCropVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterCropVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    /**
     * Creates the player on first use and attaches the surface if one already exists. A later
     * change in video size recomputes the transform.
     */
    private MediaPlayer player() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
                videoWidth = width;
                videoHeight = height;
                updateTransform();
            });
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
        }
        return mediaPlayer;
    }

    /**
     * A url or a file path. Setting a new source drops the one before.
     */
    public void setDataSource(String path) throws IOException {
        MediaPlayer mp = player();
        // reset returns the player to idle so a new source can be set, and prepared is cleared
        // because the new source must be prepared again.
        mp.reset();
        prepared = false;
        dataSource = path;
        mp.setDataSource(path);
        mp.setLooping(looping);
        mp.setVolume(leftVolume, rightVolume);
    }

    /**
     * Prepares the source in the background; the listener is called on the main thread once
     * playback can start.
     */
    public void prepareAsync(MediaPlayer.OnPreparedListener listener) {
        MediaPlayer mp = player();
        // Records the video size and sets the transform before the caller's listener runs, so
        // playback starts already cropped.
        mp.setOnPreparedListener(p -> {
            prepared = true;
            videoWidth = p.getVideoWidth();
            videoHeight = p.getVideoHeight();
            updateTransform();
            if (listener != null) {
                listener.onPrepared(p);
            }
        });
        try {
            mp.prepareAsync();
        } catch (IllegalStateException e) {
            Log.e(TAG, "Prepare " + dataSource + " failed", e);
        }
    }

    public void start() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public void seekTo(int msec) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(msec);
        }
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(left, right);
        }
    }

    private void updateTransform() {
        int viewWidth = getWidth(), viewHeight = getHeight();
        // A zero size means the view is not laid out yet or the video size is unknown. The later
        // size callback runs this again.
        if (viewWidth == 0 || viewHeight == 0 || videoWidth == 0 || videoHeight == 0) {
            return;
        }
        // The texture is first stretched to the view; scale back so the video keeps its aspect
        // and covers the view.
        float scale = Math.max((float) viewWidth / videoWidth, (float) viewHeight / videoHeight);
        float sx = videoWidth * scale / viewWidth;
        float sy = videoHeight * scale / viewHeight;
        Matrix matrix = new Matrix();
        matrix.setScale(sx, sy, viewWidth / 2f, viewHeight / 2f);
        setTransform(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateTransform();
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
        updateTransform();
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        updateTransform();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself. The player is
        // detached first so it no longer targets that surface.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The player goes with the view; a later setDataSource builds a new one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // prepared is cleared along with the player, so the playback methods stay no-ops until
            // a new source is set and prepared.
            mediaPlayer = null;
            prepared = false;
        }
    }
}
