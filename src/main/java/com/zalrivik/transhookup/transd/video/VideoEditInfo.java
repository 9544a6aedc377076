package com.zalrivik.transhookup.transd.video;

/**
 * One frame thumbnail of the video being trimmed: the saved image file and its time in ms.
 */
public class VideoEditInfo {
    public final String path;
    public final long time;

    public VideoEditInfo(String path, long time) {
        this.path = path;
        this.time = time;
    }
}
