/*
 * compressVideo drives one run: it picks the first video and first audio track, sizes the output
 * and starts the decoder. transcode then moves samples from the extractor to the decoder, passes
 * each decoded frame through encodeFrame and scale to the encoder, and sends encoder output
 * through drainEncoder to the muxer. startMuxer starts the muxer once the encoder's format is
 * known, and copyAudio appends the audio after the video. Codec and layout state lives in fields
 * that are never reset, so each instance from with() serves a single compressVideo call.
 */
package com.zalrivik.transhookup.transd.video.compressor;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Re-encodes a video to H.264 within a given size and at a given bit rate: the platform decoder
 * gives YUV frames, they are scaled (nearest pixel) and fed to the platform encoder; the audio
 * track is copied as it is.
 */
public class SiliCompressor {
    private static final long TIMEOUT_US = 10000;
    private static final int MAX_IDLE_LOOPS = 500;

    private final Context context;
    private MediaExtractor extractor;
    private MediaCodec decoder;
    private MediaCodec encoder;
    private MediaMuxer muxer;
    private int audioTrack = -1;
    private int videoOut = -1;
    private int audioOut = -1;
    private int rotation;
    private boolean muxerStarted;
    /**
     * Count of encoder output buffers taken. transcode compares it before and after a drain to
     * tell whether the encoder moved.
     */
    private long drained;
    // Decoded frame layout, known once the decoder reports its output format.
    private int frameW, frameH, stride, sliceH, outW, outH;
    private boolean planar;

    private SiliCompressor(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor(context);
    }

    /**
     * Writes the compressed copy of videoPath into destDir (the cache folder if empty) and returns
     * its path. The picture keeps its aspect ratio and fits in width x height (either way round);
     * a smaller video keeps its size.
     */
    public String compressVideo(String videoPath, String destDir, int width, int height, int bitrate)
            throws IOException {
        File dir = TextUtils.isEmpty(destDir) ? context.getCacheDir() : new File(destDir);
        dir.mkdirs();
        File out = new File(dir, "VIDEO_" + System.currentTimeMillis() + ".mp4");
        extractor = new MediaExtractor();
        try {
            extractor.setDataSource(videoPath);
            int videoTrack = -1;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime == null) continue;
                if (mime.startsWith("video/") && videoTrack < 0) videoTrack = i;
                else if (mime.startsWith("audio/") && audioTrack < 0) audioTrack = i;
            }
            if (videoTrack < 0) throw new IOException("No video track in " + videoPath);
            MediaFormat inFormat = extractor.getTrackFormat(videoTrack);
            frameW = inFormat.getInteger(MediaFormat.KEY_WIDTH);
            frameH = inFormat.getInteger(MediaFormat.KEY_HEIGHT);
            rotation = inFormat.containsKey(MediaFormat.KEY_ROTATION) ? inFormat.getInteger(MediaFormat.KEY_ROTATION) : 0;
            // The long side is compared with the long side and the short side with the short side,
            // so portrait and landscape work alike, and the scale is capped at 1. Example:
            // 1920x1080 into 1280x720 gives 0.667, as does 1080x1920 (which becomes 720x1280);
            // 640x360 keeps scale 1.
            float scale = Math.min(1f, Math.min(
                    (float) Math.max(width, height) / Math.max(frameW, frameH),
                    (float) Math.min(width, height) / Math.min(frameW, frameH)));
            // Rounding and then clearing the low bit makes each side even and at least 2, since
            // 4:2:0 chroma halves both sides. For example, 853.4 rounds to 853 and becomes 852.
            outW = Math.max(2, Math.round(frameW * scale) & ~1);
            outH = Math.max(2, Math.round(frameH * scale) & ~1);
            int frameRate = inFormat.containsKey(MediaFormat.KEY_FRAME_RATE) ? inFormat.getInteger(MediaFormat.KEY_FRAME_RATE) : 30;

            muxer = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            extractor.selectTrack(videoTrack);
            // The decoder gets no surface, so frames come back as YUV bytes in buffers for scale
            // to read.
            decoder = MediaCodec.createDecoderByType(inFormat.getString(MediaFormat.KEY_MIME));
            decoder.configure(inFormat, null, null, 0);
            decoder.start();
            transcode(bitrate, frameRate);
            extractor.unselectTrack(videoTrack);
            copyAudio();
            muxer.stop();
            return out.getPath();
        } finally {
            // Runs on success and on failure, so the codecs, muxer and extractor are released even
            // when transcoding throws.
            release();
        }
    }

    private void transcode(int bitrate, int frameRate) throws IOException {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean inputDone = false, decodeDone = false, encodeDone = false;
        int idle = 0;
        // Each loop feeds one sample to the decoder, takes one decoded buffer and drains the
        // encoder. progress records whether any step moved, so a stalled codec ends in an
        // IOException instead of an endless loop.
        while (!encodeDone) {
            boolean progress = false;
            if (!inputDone) {
                int in = decoder.dequeueInputBuffer(TIMEOUT_US);
                if (in >= 0) {
                    int size = extractor.readSampleData(decoder.getInputBuffer(in), 0);
                    // A negative size means the extractor has run out of samples. The decoder is
                    // sent an empty end-of-stream buffer so that its output ends too.
                    if (size < 0) {
                        decoder.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    } else {
                        decoder.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                        extractor.advance();
                    }
                    progress = true;
                }
            }
            if (!decodeDone) {
                int o = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
                // The encoder is built from the decoder's output format, because only that format
                // gives the real color format, stride and slice height of the decoded frames.
                if (o == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED && encoder == null) {
                    startEncoder(decoder.getOutputFormat(), bitrate, frameRate);
                    progress = true;
                } else if (o >= 0) {
                    if (encoder == null) startEncoder(decoder.getOutputFormat(), bitrate, frameRate);
                    // The end-of-stream flag goes along with this last buffer, so the encoder ends
                    // in turn and drainEncoder finally returns true.
                    decodeDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                    encodeFrame(decoder.getOutputBuffer(o), info, decodeDone);
                    decoder.releaseOutputBuffer(o, false);
                    progress = true;
                }
            }
            if (encoder != null) {
                long before = drained;
                encodeDone = drainEncoder();
                progress |= drained != before;
            }
            idle = progress ? 0 : idle + 1;
            if (idle > MAX_IDLE_LOOPS) throw new IOException("Video codec stalled");
        }
    }

    private void startEncoder(MediaFormat decoded, int bitrate, int frameRate) throws IOException {
        // The encoder takes the decoder's color format, so the bytes pass through without
        // conversion. If the key is absent, semi-planar is assumed.
        int colorFormat = decoded.containsKey(MediaFormat.KEY_COLOR_FORMAT)
                ? decoded.getInteger(MediaFormat.KEY_COLOR_FORMAT)
                : MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
        planar = colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;
        // Values from the decoder replace the track's size, while outW and outH stay as computed
        // from the track.
        if (decoded.containsKey(MediaFormat.KEY_WIDTH)) frameW = decoded.getInteger(MediaFormat.KEY_WIDTH);
        if (decoded.containsKey(MediaFormat.KEY_HEIGHT)) frameH = decoded.getInteger(MediaFormat.KEY_HEIGHT);
        stride = decoded.containsKey(MediaFormat.KEY_STRIDE) ? decoded.getInteger(MediaFormat.KEY_STRIDE) : frameW;
        sliceH = decoded.containsKey(MediaFormat.KEY_SLICE_HEIGHT) ? decoded.getInteger(MediaFormat.KEY_SLICE_HEIGHT) : frameH;
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, outW, outH);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        encoder.start();
    }

    /** Hands one decoded frame (or the end of stream) to the encoder, draining it while it is full. */
    private void encodeFrame(ByteBuffer frame, MediaCodec.BufferInfo info, boolean eos) throws IOException {
        int in;
        int idle = 0;
        // A full encoder may refuse input until its output is taken, so each failed try drains it.
        while ((in = encoder.dequeueInputBuffer(TIMEOUT_US)) < 0) {
            drainEncoder();
            if (++idle > MAX_IDLE_LOOPS) throw new IOException("Video encoder stalled");
        }
        ByteBuffer input = encoder.getInputBuffer(in);
        input.clear();
        int size = 0;
        if (info.size > 0 && frame != null) {
            frame.position(info.offset).limit(info.offset + info.size);
            // A full frame holds stride*sliceH luma bytes plus half that again of chroma; for
            // example, stride 1920 and sliceH 1088 need 3,133,440 bytes. Shorter buffers skip
            // scaling.
            if (info.size >= stride * sliceH * 3 / 2) {
                byte[] scaled = scale(frame);
                size = Math.min(scaled.length, input.remaining());
                input.put(scaled, 0, size);
            } else {
                // Not a frame of the reported layout: passed on unscaled.
                size = Math.min(info.size, input.remaining());
                frame.limit(info.offset + size);
                input.put(frame);
            }
        }
        encoder.queueInputBuffer(in, 0, size, info.presentationTimeUs,
                eos ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
    }

    /** Nearest-pixel scaling of a 4:2:0 frame (planar or semi-planar) to outW x outH, same layout. */
    private byte[] scale(ByteBuffer src) {
        int base = src.position();
        byte[] dst = new byte[outW * outH * 3 / 2];
        for (int y = 0; y < outH; y++) {
            // Each output pixel takes the source pixel at the proportional position, rounded down;
            // for example, scaling 1920 to 1280 maps x 1, 2, 3 to source 1, 3, 4.
            int row = base + (y * frameH / outH) * stride;
            for (int x = 0; x < outW; x++) dst[y * outW + x] = src.get(row + x * frameW / outW);
        }
        // Source chroma starts after the padded luma plane, stride*sliceH bytes in, while the
        // output packs its planes without padding.
        int uvSrc = base + stride * sliceH;
        int uvDst = outW * outH;
        for (int y = 0; y < outH / 2; y++) {
            int sy = y * frameH / outH;
            for (int x = 0; x < outW / 2; x++) {
                int sx = x * frameW / outW;
                // In a planar source, the U plane has rows of stride/2 bytes and the V plane
                // follows sliceH/2 such rows later. The output puts V outW*outH/4 bytes after U.
                if (planar) {
                    int half = stride / 2;
                    dst[uvDst + y * (outW / 2) + x] = src.get(uvSrc + sy * half + sx);
                    dst[uvDst + outW * outH / 4 + y * (outW / 2) + x] = src.get(uvSrc + half * (sliceH / 2) + sy * half + sx);
                } else {
                    // A semi-planar source has one plane of interleaved U,V pairs with rows of
                    // stride bytes, so chroma pixel sx is at 2*sx and 2*sx+1.
                    dst[uvDst + y * outW + 2 * x] = src.get(uvSrc + sy * stride + 2 * sx);
                    dst[uvDst + y * outW + 2 * x + 1] = src.get(uvSrc + sy * stride + 2 * sx + 1);
                }
            }
        }
        return dst;
    }

    /** Writes what the encoder has ready to the muxer; true once its end of stream came out. */
    private boolean drainEncoder() {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            int o = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
            if (o == MediaCodec.INFO_TRY_AGAIN_LATER) return false;
            if (o == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The format change is where the muxer can learn the encoder's track. startMuxer
                // ignores any repeat.
                startMuxer();
                continue;
            }
            if (o < 0) continue;
            drained++;
            ByteBuffer data = encoder.getOutputBuffer(o);
            // Codec-config buffers are not written as samples; the muxer gets that data from the
            // track format it was given in startMuxer.
            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) info.size = 0;
            if (info.size > 0 && data != null) {
                startMuxer();
                data.position(info.offset).limit(info.offset + info.size);
                muxer.writeSampleData(videoOut, data, info);
            }
            encoder.releaseOutputBuffer(o, false);
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) return true;
        }
    }

    private void startMuxer() {
        // MediaMuxer accepts tracks and the orientation hint only before start, so the audio track
        // is added here as well, even though its samples come later.
        if (muxerStarted) return;
        videoOut = muxer.addTrack(encoder.getOutputFormat());
        if (audioTrack >= 0) audioOut = muxer.addTrack(extractor.getTrackFormat(audioTrack));
        muxer.setOrientationHint(rotation);
        muxer.start();
        muxerStarted = true;
    }

    private void copyAudio() {
        // Without a started muxer no audio track was added, so there is nowhere to write the
        // audio.
        if (audioTrack < 0 || !muxerStarted) return;
        MediaFormat format = extractor.getTrackFormat(audioTrack);
        int size = format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE) ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 256 * 1024;
        ByteBuffer buffer = ByteBuffer.allocate(size);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        extractor.selectTrack(audioTrack);
        extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
        while ((info.size = extractor.readSampleData(buffer, 0)) >= 0) {
            info.offset = 0;
            info.presentationTimeUs = extractor.getSampleTime();
            info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
            muxer.writeSampleData(audioOut, buffer, info);
            if (!extractor.advance()) break;
        }
    }

    private void release() {
        // stop may throw for a codec that never started or that failed; this is ignored so that
        // release and the later cleanup still run.
        for (MediaCodec codec : new MediaCodec[]{decoder, encoder}) {
            if (codec == null) continue;
            try {
                codec.stop();
            } catch (Exception ignored) {
            }
            codec.release();
        }
        if (muxer != null) {
            try {
                muxer.release();
            } catch (Exception ignored) {
            }
        }
        extractor.release();
    }
}
