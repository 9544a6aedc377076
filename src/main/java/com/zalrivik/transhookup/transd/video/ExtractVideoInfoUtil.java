/*
 * Opens a MediaMetadataRetriever on the path at construction and keeps it until release is called.
 */
package com.zalrivik.transhookup.transd.video;

import android.media.MediaMetadataRetriever;

/**
 * Reads a local video file's metadata.
 */
public class ExtractVideoInfoUtil {
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public ExtractVideoInfoUtil(String path) {
        // If the path is bad, the retriever is released before the exception is rethrown, so a
        // failed construction leaves nothing open.
        try {
            retriever.setDataSource(path);
        } catch (RuntimeException e) {
            release();
            throw e;
        }
    }

    /** Length in ms, as the platform reports it. */
    public String getVideoLength() {
        return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    public void release() {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }
}
