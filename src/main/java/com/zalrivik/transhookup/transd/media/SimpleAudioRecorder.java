/*
 * Records voice from the microphone into one fixed AMR file through a single shared MediaRecorder.
 * startRecord configures, prepares and starts the recorder. It then polls the peak amplitude every
 * SPACE ms and reports it as decibels plus elapsed time. stopRecord keeps the file and returns the
 * elapsed milliseconds, while cancelRecord deletes the file. Both release the recorder and set it
 * to null, which also ends the polling loop. SimpleAudioPlayer reads the same file name to replay
 * the take.
 */
package com.zalrivik.transhookup.transd.media;

import android.media.MediaRecorder;
import android.os.Handler;
import android.util.Log;

import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.tool.FileTool;

import java.io.File;

public class SimpleAudioRecorder {

    public interface OnAudioStatusUpdateListener {
        void onUpdate(double db, long time);

        void onStop();
    }

    private final String TAG = "MediaRecord";
    private final Handler mHandler = new Handler();
    private Runnable mUpdateMicStatusTimer = () -> updateMicStatus();

    private static SimpleAudioRecorder instance;
    private MediaRecorder mMediaRecorder;
    /**
     * Reference amplitude in the decibel formula. With 1, a peak amplitude of 100 gives
     * 20*log10(100) = 40 dB.
     */
    private int BASE = 1;
    /**
     * Used as the postDelayed delay in updateMicStatus, so 100 gives about ten level updates per
     * second.
     */
    private int SPACE = 100;// 间隔取样时间

    /**
     * Passed to setMaxDuration in startRecord.
     */
    public static final int MAX_LENGTH = 1000 * 60 * 10;//最大录音时长1000*60*10;

    public static final String AUDIO_FILE_NAME = "audio_rec.amr";

    private File audioRecFile;

    private long startTime;
    private long endTime;

    public static SimpleAudioRecorder getInstance() {
        if (instance == null) {
            instance = new SimpleAudioRecorder();
        }
        return instance;
    }

    private SimpleAudioRecorder() {
        mMediaRecorder = new MediaRecorder();
        audioRecFile = FileTool.getFile(AUDIO_FILE_NAME, TransDApp.getContext(), true);
    }

    /**
     * Returns null when no file exists, for example after cancelRecord or after a failed stop.
     */
    public File getAudioRecFile() {
        if (audioRecFile != null && audioRecFile.exists()) {
            return audioRecFile;
        }
        return null;
    }

    public void deleteAudioRecFile() {
        if (audioRecFile != null && audioRecFile.exists()) {
            audioRecFile.delete();
        }
    }

    /**
     * MediaRecorder needs this call order: source, then output format, then encoder and output
     * file, then prepare and start. Any exception along the way releases the recorder and sets it
     * to null, and no listener is told.
     */
    public void startRecord() {
        try {
            if (mMediaRecorder == null) {
                mMediaRecorder = new MediaRecorder();
            }
            // 设置音频录入源
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION);
            // 设置音频输出格式
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            // 设置音频的通道数
            mMediaRecorder.setAudioChannels(1);
            // 设置音频的编码比特率
            mMediaRecorder.setAudioEncodingBitRate(128000);
            // 设置音频的采样速率
            mMediaRecorder.setAudioSamplingRate(44100);
            // 设置音频编码格式
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

            Log.i(TAG, "Start record audio to " + audioRecFile.getPath());
            // A file left by an earlier take is deleted, so the recorder writes a new one at the
            // same path.
            if (!audioRecFile.exists()) {
                audioRecFile.createNewFile();
            } else {
                audioRecFile.delete();
            }
            // 设置录音保存的文件
            mMediaRecorder.setOutputFile(audioRecFile.getPath());

            // 每录制最大持续时长后回调
            mMediaRecorder.setMaxDuration(MAX_LENGTH);
            // 准备开始录音
            mMediaRecorder.prepare();
            // 开始录音
            mMediaRecorder.start();

            startTime = System.currentTimeMillis();
            // Clears any pending poll, so repeated starts do not run two amplitude loops at once.
            mHandler.removeCallbacks(mUpdateMicStatusTimer);
            updateMicStatus();
            Log.i(TAG, "Start record audio at " + startTime);
        } catch (Exception e) {
            Log.e(TAG, "Start record audio failed!" + e.getMessage(), e);
            if (mMediaRecorder != null) {
                mMediaRecorder.reset();
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
        }

    }

    /**
     * Returns 0 when nothing is recording. Otherwise it returns the milliseconds between start and
     * stop, even when stop() fails. In that case the file is deleted and onStop is not sent.
     */
    public long stopRecord() {
        if (mMediaRecorder == null) {
            return 0;
        }
        endTime = System.currentTimeMillis();
        try {
            mMediaRecorder.stop();
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
            if (audioStatusUpdateListener != null) {
                audioStatusUpdateListener.onStop();
            }
        } catch (RuntimeException e) {
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
            if (audioRecFile.exists()) {
                audioRecFile.delete();
            }
        }
        return endTime - startTime;
    }

    public void cancelRecord() {
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
                mMediaRecorder.reset();
                mMediaRecorder.release();
                mMediaRecorder = null;
            } catch (RuntimeException e) {
                mMediaRecorder.reset();
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
        }
        // The recording file is removed even when no recorder was active.
        if (audioRecFile.exists()) {
            audioRecFile.delete();
        }
    }

    private OnAudioStatusUpdateListener audioStatusUpdateListener;

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener audioStatusUpdateListener) {
        this.audioStatusUpdateListener = audioStatusUpdateListener;
    }

    /**
     * getMaxAmplitude gives the peak since its previous call. A ratio of 1 or less, as in silence,
     * sends no update, but polling continues until the recorder is null. For example, a peak of
     * 1000 reports 60 dB.
     */
    private void updateMicStatus() {
        double ratio;
        double db = 0;
        if (mMediaRecorder != null) {
            ratio = (double) mMediaRecorder.getMaxAmplitude() / BASE;

            if (ratio > 1) {
                db = 20 * Math.log10(ratio);
                if (audioStatusUpdateListener != null) {
                    audioStatusUpdateListener.onUpdate(db, System.currentTimeMillis() - startTime);
                }
            }
            mHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
        }
    }

}
