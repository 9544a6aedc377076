/*
 * Configures a single shared MediaRecorder that takes video from a Surface and writes it to one
 * fixed MP4 file, using settings from VideoParams. prepareRecord applies the settings and prepares
 * the recorder, then returns it so the caller can take its input surface and start recording.
 * Starting is not done here. pauseRecord, resumeRecord and stopRecord act on that same instance.
 * stopRecord releases it and sets it to null, so the next prepareRecord builds a new one.
 */
package com.zalrivik.transhookup.transd.media;

import android.media.MediaRecorder;
import android.os.Build;
import android.util.Log;

import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.tool.FileTool;

import java.io.File;

public class SimpleVideoRecorder {

    private final String TAG = "MediaRecord";
    private static SimpleVideoRecorder instance;
    private MediaRecorder mMediaRecorder;

    public static final String VIDEO_FILE_NAME = "video_rec.mp4";
    private File videoRecFile;

    public static SimpleVideoRecorder getInstance() {
        if (instance == null) {
            instance = new SimpleVideoRecorder();
        }
        return instance;
    }

    private SimpleVideoRecorder() {
        mMediaRecorder = new MediaRecorder();
        videoRecFile = FileTool.getFile(VIDEO_FILE_NAME, TransDApp.getContext(), true);
    }

    /**
     * The audio source and AAC encoder are set only when audio is on, keeping MediaRecorder's
     * required order. Exceptions from the setters propagate to the caller. A failed prepare
     * releases the recorder and returns null.
     */
    public MediaRecorder prepareRecord(VideoParams videoParams) {
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }
        // 设置音频录入源
        if (videoParams.isAudioOn()) {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        }
        // 设置视频源
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        // 设置视频的输出格式
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        // 设置输出文件的路径
        mMediaRecorder.setOutputFile(videoRecFile.getPath());
        // 设置录制视频帧速率
        mMediaRecorder.setVideoFrameRate(videoParams.getFrameRate());
        // 设置录制视频分辨率
        mMediaRecorder.setVideoSize(videoParams.getVideoWidth(), videoParams.getVideoHeight());
        mMediaRecorder.setVideoEncodingBitRate(videoParams.getEncoderBitRate());
        // 设置录制的视频编码h264
        mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        // 设置音频编码aac
        if (videoParams.isAudioOn()) {
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }
        mMediaRecorder.setMaxDuration(videoParams.getMaxDuration());
        // Stored in the MP4 as a rotation hint. MediaRecorder accepts only 0, 90, 180 or 270
        // degrees.
        mMediaRecorder.setOrientationHint(videoParams.getOrientation());
        // 准备开始录像
        try {
            mMediaRecorder.prepare();
        } catch (Exception e) {
            Log.e(TAG, "Prepare record video failed!" + e.getMessage(), e);
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
            return null;
        }
        return mMediaRecorder;
    }

    /**
     * A failed stop is only logged. The finally block still releases the recorder and sets it to
     * null.
     */
    public void stopRecord() {
        if (mMediaRecorder == null) {
            return;
        }
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            Log.e("VideoRecorder", "Stop video recorder failed", e);
        } finally {
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    /**
     * Below API 24 this does nothing. Pausing a recorder that is not recording throws
     * IllegalStateException, which is logged.
     */
    public void pauseRecord() {
        if (mMediaRecorder == null) {
            return;
        }
        try {
            // 系统版本在24以上才支持暂停录制
            if (Build.VERSION.SDK_INT >= 24) {
                mMediaRecorder.pause();
            }
        } catch (IllegalStateException e) {
            Log.e("VideoRecorder", "Pause video recorder failed", e);
        }
    }

    public void resumeRecord() {
        if (mMediaRecorder == null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                mMediaRecorder.resume();
            }
        } catch (IllegalStateException e) {
            Log.e("VideoRecorder", "Resume video recorder failed", e);
        }
    }

    /**
     * Returns the output file whether or not a recording has been made.
     */
    public File getVideoFile() {
        return videoRecFile;
    }

}
