/*
 * Holds the settings SimpleVideoRecorder.prepareRecord copies into MediaRecorder. Setters return
 * this so calls can be chained, except setOrientation, which returns nothing. Defaults are
 * 540x960, 24 frames per second, 10,000,000 bits per second, audio off, and a max duration and
 * orientation of 0.
 */
package com.zalrivik.transhookup.transd.media;

public class VideoParams {

    public static final int DEFAULT_VIDEO_WIDTH = 540;
    public static final int DEFAULT_VIDEO_HEIGHT = 960;

    private int encoderBitRate = 10000000;
    private int frameRate = 24;         //每秒的帧数
    private int videoWidth = DEFAULT_VIDEO_WIDTH;
    private int videoHeight = DEFAULT_VIDEO_HEIGHT;
    /**
     * Stays 0 unless set. MediaRecorder treats a max duration of zero or less as no limit.
     */
    private int maxDuration;            //最长录制时间
    private int orientation;            //视频的方向
    private boolean audioOn = false;

    public VideoParams setEncoderBitRate(int encoderBitRate) {
        this.encoderBitRate = encoderBitRate;
        return this;
    }

    public VideoParams setFrameRate(int frameRate) {
        this.frameRate = frameRate;
        return this;
    }

    /**
     * Width comes first, then height. The defaults are portrait, with width smaller than height.
     */
    public VideoParams setSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
        return this;
    }

    public VideoParams setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
        return this;
    }

    public VideoParams setAudioOn(boolean audioOn) {
        this.audioOn = audioOn;
        return this;
    }

    public int getEncoderBitRate() {
        return encoderBitRate;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public int getOrientation() {
        return orientation;
    }

    public boolean isAudioOn() {
        return audioOn;
    }

    /**
     * Returns void, so it cannot sit in the middle of a setter chain.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

}
