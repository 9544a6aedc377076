/*
 * Plays one voice clip at a time through a single shared MediaPlayer. The clip is either a remote
 * URL or the last local recording, which has the same file name SimpleAudioRecorder writes.
 * playVoice sets the source, registers the callbacks and prepares asynchronously. The prepared
 * callback starts playback and begins 20 ms progress ticks to the status listener. Completion,
 * stop and unrecoverable errors release the player and set it to null, and the next playVoice
 * creates a fresh one. The retried flag is shared state: the public entry points reset it, and the
 * error callback reads it.
 */
package com.zalrivik.transhookup.transd.media;

import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;

import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.tool.FileTool;

import java.io.File;
import java.io.IOException;

public class SimpleAudioPlayer {

    public interface OnAudioPlayStatusListener {
        void onPlayStatus(long duration);
    }

    public interface OnAudioPlayListener {
        void onStart();

        void onError();

        void onStop();
    }

    private final String TAG = "MediaPlayer";

    private final Handler mHandler = new Handler();
    /**
     * Re-posted by updatePlayStatus itself, so it forms a loop that lasts while a player and a
     * status listener both exist.
     */
    private Runnable mUpdatePlayStatusTimer = this::updatePlayStatus;

    private static SimpleAudioPlayer instance;
    private MediaPlayer mMediaPlayer;

    private long playStartTime;
    /**
     * Limits the unknown-error retry to one per playback request. The playVoice overloads that
     * start a new request clear it.
     */
    private boolean retried;

    /**
     * Has the same file name as SimpleAudioRecorder.AUDIO_FILE_NAME, so playVoice(listener)
     * replays the latest recording.
     */
    private File audioRecFile;

    public static SimpleAudioPlayer getInstance() {
        if (instance == null) {
            instance = new SimpleAudioPlayer();
        }
        return instance;
    }

    private SimpleAudioPlayer() {
        mMediaPlayer = new MediaPlayer();
        audioRecFile = FileTool.getFile(SimpleAudioRecorder.AUDIO_FILE_NAME, TransDApp.getContext(), false);
    }

    /**
     * A null URL makes the shared method fall back to the local recording file.
     */
    public void playVoice(OnAudioPlayListener listener) {
        retried = false;
        playVoice(null, listener);
    }

    /**
     * Resolves a server key into a URL without a thumbnail. For IM_VOICE the URL ends in ".amr".
     */
    public void playVoice(String audioTxt, String userid, int type, OnAudioPlayListener listener) {
        String voiceUrl = MediaUtils.getMediaUrl(audioTxt, type, userid);
        retried = false;
        playVoice(voiceUrl, listener);
    }

    public void playVoice(final String voiceUrl, final OnAudioPlayListener listener) {
        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
            }
            if (voiceUrl != null) {
                // The remote URL is passed through the app's proxy cache server, and the player is
                // given the address it returns.
                String fullPath = TransDApp.getProxyCacheServer().getProxyUrl(voiceUrl);
                Log.i(TAG, "play " + voiceUrl);
                mMediaPlayer.setDataSource(fullPath);
            } else if (audioRecFile != null) {
                mMediaPlayer.setDataSource(audioRecFile.getPath());
            } else {
                // With no source at all, the method returns before any callback is registered, so
                // the listener hears nothing.
                return;
            }
            mMediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
                // The start time is recorded before the first status tick, so the first reported
                // duration is about 0.
                playStartTime = System.currentTimeMillis();
                updatePlayStatus();
                if (listener != null) {
                    listener.onStart();
                }
            });
            // Natural completion uses the same path as a manual stop: the listener gets onStop and
            // the player is released.
            mMediaPlayer.setOnCompletionListener(mp -> stopVoicePlaying(listener));
            mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                // MEDIA_ERROR_UNKNOWN resets the player and retries the same source once. A
                // further error is reported like any other.
                if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN && !retried) {
                    retried = true;
                    mMediaPlayer.reset();
                    playVoice(voiceUrl, listener);
                } else {
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                    if (listener != null) {
                        listener.onError();
                    }
                }
                // Returning true marks the error as handled, so MediaPlayer does not also invoke
                // the completion listener.
                return true;
            });
            // start happens in the prepared callback. Failures from setDataSource are logged and
            // reset the player, and the listener hears nothing.
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            Log.e(TAG, "Play voice failed, url: " + voiceUrl, e);
            mMediaPlayer.reset();
        } catch (IllegalStateException e2) {
            Log.e(TAG, "Set data source error: " + voiceUrl, e2);
            mMediaPlayer.reset();
        }
    }

    public boolean isAudioPlaying() {
        if (mMediaPlayer == null)
            return false;
        return mMediaPlayer.isPlaying();
    }

    public int getCurrentPlayPosition() {
        if (mMediaPlayer == null)
            return 0;
        return mMediaPlayer.getCurrentPosition();
    }

    /**
     * If stop() or reset() throws, onStop is skipped, but the finally block still releases the
     * player and sets it to null. The null also ends the status tick loop.
     */
    public void stopVoicePlaying(OnAudioPlayListener listener) {
        if (mMediaPlayer == null) {
            return;
        }
        try {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
            if (listener != null) {
                listener.onStop();
            }
        } catch (Exception e) {
            Log.e(TAG, "Stop play voice failed", e);
        } finally {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Frees the player without notifying any listener. A later playVoice builds a new player.
     */
    public void release() {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.reset();
            } finally {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }
    }

    private OnAudioPlayStatusListener onAudioPlayStatusListener;
    public void setOnAudioPlayStatusListener(OnAudioPlayStatusListener onAudioPlayStatusListener) {
        this.onAudioPlayStatusListener = onAudioPlayStatusListener;
    }

    /**
     * The reported duration is wall-clock time since playback started, not the player position.
     * For example, 1500 ms after start, onPlayStatus gets 1500. The loop stops once the player is
     * null or no listener is set.
     */
    private void updatePlayStatus() {
        long duration;
        if (mMediaPlayer != null && onAudioPlayStatusListener != null) {
            duration = System.currentTimeMillis() - playStartTime;
            onAudioPlayStatusListener.onPlayStatus(duration);
            mHandler.postDelayed(mUpdatePlayStatusTimer, 20);
        }
    }

}
