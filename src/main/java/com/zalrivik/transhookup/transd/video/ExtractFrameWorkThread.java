/*
 * Runs on its own thread. run opens the video with a MediaMetadataRetriever and walks the time
 * window in equal steps; for each frame it writes a scaled JPEG and posts its path and time to the
 * handler. stopExtract may be called from another thread; the volatile flag is checked before each
 * frame and before each post.
 */
package com.zalrivik.transhookup.transd.video;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Takes count evenly spaced frames of a video between startMs and endMs, scales each to the given
 * size, saves it as a JPEG under outDir and sends it to the handler (what 0, a VideoEditInfo).
 */
public class ExtractFrameWorkThread extends Thread {
    public static final int MSG_SAVE_SUCCESS = 0;
    private static final String TAG = "ExtractFrame";

    private final int width;
    private final int height;
    private final Handler handler;
    private final String videoPath;
    private final String outDir;
    private final long startMs;
    private final long endMs;
    private final int count;
    private volatile boolean stop;

    public ExtractFrameWorkThread(int width, int height, Handler handler, String videoPath, String outDir,
                                  long startMs, long endMs, int count) {
        this.width = width;
        this.height = height;
        this.handler = handler;
        this.videoPath = videoPath;
        this.outDir = outDir;
        this.startMs = startMs;
        this.endMs = endMs;
        this.count = count;
    }

    @Override
    public void run() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            File dir = new File(outDir);
            dir.mkdirs();
            // Example: startMs 0, endMs 10000 and count 10 give a step of 1000, so frames are
            // taken at 0, 1000, ..., 9000 ms and endMs itself is never taken. A count of 0 or less
            // makes no frames.
            long step = count > 0 ? (endMs - startMs) / count : 0;
            for (int i = 0; i < count && !stop; i++) {
                long timeMs = startMs + i * step;
                // The retriever takes microseconds, hence the factor of 1000. It returns the sync
                // frame nearest that time, or null, which skips this index.
                Bitmap frame = retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame == null) continue;
                Bitmap thumb = Bitmap.createScaledBitmap(frame, width, height, true);
                File file = new File(dir, System.currentTimeMillis() + "_" + i + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                // createScaledBitmap can return its input when the size already matches, so the
                // source is recycled only when a new bitmap was made.
                if (thumb != frame) frame.recycle();
                if (!stop) {
                    handler.obtainMessage(MSG_SAVE_SUCCESS, new VideoEditInfo(file.getPath(), timeMs)).sendToTarget();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Extract frames of " + videoPath + " failed", e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public void stopExtract() {
        stop = true;
    }
}
