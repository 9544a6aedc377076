package com.zalrivik.transhookup.transd.video;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Video files of the editing screens: their folders and cutting a time window out of a video.
 */
public class VideoUtil {
    private static final int DEFAULT_BUFFER_SIZE = 1024 * 1024;

    /** A folder under the app's (external) files folder, created if missing; "" if it can't be. */
    public static String getTrimmedVideoDir(Context context, String dirName) {
        File base = context.getExternalFilesDir(null);
        if (base == null) base = context.getFilesDir();
        File dir = new File(base, dirName);
        return dir.isDirectory() || dir.mkdirs() ? dir.getPath() : "";
    }

    /** A new file path under small_video/dirName, named prefix + time. */
    public static String getTrimmedVideoPath(Context context, String dirName, String prefix) {
        return new File(getTrimmedVideoDir(context, "small_video/" + dirName),
                prefix + System.currentTimeMillis() + ".mp4").getPath();
    }

    /** The folder for the frame thumbnails of the video being edited. */
    public static String getSaveEditThumbnailDir(Context context) {
        return getTrimmedVideoDir(context, "small_video/thumbnails");
    }

    /** Deletes a file, or a folder with all it holds. */
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteFile(child);
        }
        file.delete();
    }

    /**
     * Copies the samples of every track of srcPath that lie in [startSec, endSec] into a new MP4
     * at outPath, times shifted to start at 0, and emits outPath. Runs on an io thread.
     */
    public static Observable<String> cutVideo(String srcPath, String outPath, long startSec, long endSec) {
        return Observable.<String>create(emitter -> {
            cut(srcPath, outPath, startSec * 1000000L, endSec * 1000000L);
            emitter.onNext(outPath);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io());
    }

    private static void cut(String srcPath, String outPath, long startUs, long endUs) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(srcPath);
            int trackCount = extractor.getTrackCount();
            muxer = new MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] outTracks = new int[trackCount];
            int bufferSize = DEFAULT_BUFFER_SIZE;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                outTracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
                if (format.containsKey(MediaFormat.KEY_ROTATION)) {
                    muxer.setOrientationHint(format.getInteger(MediaFormat.KEY_ROTATION));
                }
            }
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // Each track starts at its key frame at or before the window's start; all are shifted
            // by the earliest of those times so they stay in step.
            long baseUs = startUs;
            for (int i = 0; i < trackCount; i++) {
                extractor.selectTrack(i);
                extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                long t = extractor.getSampleTime();
                if (t >= 0) baseUs = Math.min(baseUs, t);
                extractor.unselectTrack(i);
            }
            for (int i = 0; i < trackCount; i++) {
                extractor.selectTrack(i);
                extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                while (true) {
                    info.offset = 0;
                    buffer.clear();
                    info.size = extractor.readSampleData(buffer, 0);
                    if (info.size < 0) break;
                    buffer.position(0);
                    long timeUs = extractor.getSampleTime();
                    if (timeUs > endUs) break;
                    info.presentationTimeUs = Math.max(0, timeUs - baseUs);
                    info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                            ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    muxer.writeSampleData(outTracks[i], buffer, info);
                    if (!extractor.advance()) break;
                }
                extractor.unselectTrack(i);
            }
            muxer.stop();
        } finally {
            if (muxer != null) muxer.release();
            extractor.release();
        }
    }
}
