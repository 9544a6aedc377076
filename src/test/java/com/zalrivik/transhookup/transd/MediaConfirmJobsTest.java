/*
 * Tests MediaConfirmActivity for a photo and for a video. FileTrackExtractor is registered as the
 * MediaExtractor shadow for every test here. It turns a file's raw bytes into one AVC track so the
 * activity can read a video that is only a byte file. The video test also seeds metadata, ten
 * frame stills and pass-through codecs in Robolectric's media shadows before opening the activity.
 * It then checks the strip, the cut and the size of the compressed file.
 */
package com.zalrivik.transhookup.transd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.media.*;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zalrivik.transhookup.transd.presentation.activity.*;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

/** MediaConfirmActivity for a photo and for a video (frame strip, cut, compress). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaConfirmJobsTest.FileTrackExtractor.class)
public class MediaConfirmJobsTest {
    @Before
    public void setUp() {
        Stage.up();
    }

    /**
     * FRAME is the byte size of one frame in the video test: 960 × 540 × 3 / 2 = 777,600.
     */
    static final int W = 960, H = 540, FRAME = W * H * 3 / 2;

    /** ShadowMediaMuxer writes the raw samples to its file; this reads a file back as one H.264 track of W x H frames. */
    @Implements(MediaExtractor.class)
    public static class FileTrackExtractor extends ShadowMediaExtractor {
        /**
         * Static, so it lives across tests: a path's track is added only on its first
         * setDataSource, and the same path opened again reuses it.
         */
        private static final Set<String> known = new HashSet<>();

        @Override
        @Implementation
        protected void setDataSource(String path) {
            try {
                if (known.add(path)) {
                    MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, W, H);
                    // The whole file becomes the track's sample data, so a file of three
                    // FRAME-sized blocks yields three frames.
                    addTrack(DataSource.toDataSource(path), format, Files.readAllBytes(new File(path).toPath()));
                }
            } catch (Exception e) {
                // Wraps the checked read failure, since the overridden method declares none.
                throw new IllegalStateException(e);
            }
            // Called after the track is registered, so the parent shadow finds data for the path.
            super.setDataSource(path);
        }
    }

    /** A photo returns as it is; when the caller asks for VIP, a non-VIP user is sent to the subscription instead. */
    @Test
    public void photoReturnsAsIs() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File photo = ImagePickJobsTest.jpeg(app, "confirm31.jpg", 300, 400);
        // With "vip" true the confirm tap is gated; the next assertions require the screen to stay
        // open and start SubscribeActivity.
        Intent vip = new Intent(app, MediaConfirmActivity.class).putExtra("path", photo.getPath()).putExtra("mode", 1).putExtra("vip", true);
        MediaConfirmActivity locked = Robolectric.buildActivity(MediaConfirmActivity.class, vip).setup().get();
        Stage.tap(locked.findViewById(R.id.confirm_button));
        assertFalse(locked.isFinishing());
        assertEquals(SubscribeActivity.class.getName(), shadowOf(locked).getNextStartedActivity().getComponent().getClassName());
        // Runs pending main-thread work from the first activity before the second is built.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = new Intent(app, MediaConfirmActivity.class).putExtra("path", photo.getPath()).putExtra("mode", 1);
        MediaConfirmActivity confirm = Robolectric.buildActivity(MediaConfirmActivity.class, open).setup().get();
        // A photo (mode 1) gets no frame strip.
        assertEquals(View.GONE, confirm.findViewById(R.id.video_thumb_listview).getVisibility());
        assertEquals(app.getString(R.string.use_photo), ((TextView) confirm.findViewById(R.id.confirm_button)).getText().toString());
        Stage.tap(confirm.findViewById(R.id.confirm_button));
        assertTrue(confirm.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        assertEquals(photo.getPath(), shadowOf(confirm).getResultIntent().getStringExtra("file"));
        // The mode the caller passed comes back unchanged beside the file path.
        assertEquals(1, shadowOf(confirm).getResultIntent().getIntExtra("mode", 0));
    }

    /** A 3 s 960x540 video: ten frames in the strip, the window cut, compressed to fit 720x480, returned. */
    @Test
    public void videoStripCutAndCompressed() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File video = new File(app.getCacheDir(), "confirm31.mp4");
        // Three frames of raw bytes, 3 × 777,600 = 2,332,800, read back by FileTrackExtractor as
        // one track.
        byte[] frames = new byte[3 * FRAME];
        // Each run of W bytes takes one value: bytes 0–959 hold 0, 960–1919 hold 1, and the cast
        // wraps values past 127.
        for (int i = 0; i < frames.length; i++) frames[i] = (byte) (i / W);
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(frames);
        }
        String path = video.getPath();
        // A duration of 3000 ms lets the activity work out where to take its strip frames.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        Bitmap still = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        // Frame times are in microseconds: 0, 300,000 … 2,700,000, ten stills in all, one for each
        // strip item.
        for (int i = 0; i < 10; i++) ShadowMediaMetadataRetriever.addFrame(path, i * 300 * 1000L, still);
        // Output frame size for the encoder: 720 × 404 × 3 / 2 = 436,320 bytes.
        int scaled = 720 * 404 * 3 / 2;
        // Both codecs copy input to output unchanged; only their buffer sizes differ, FRAME in and
        // scaled out.
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(FRAME, FRAME, (in, out) -> out.put(in)));
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(scaled, scaled, (in, out) -> out.put(in)));

        // As CameraActivity.showVideoConfirm and MediaSelectActivity.onMediaClick open it.
        Intent open = new Intent(app, MediaConfirmActivity.class).putExtra("path", path).putExtra("mode", 2).putExtra("vip", false);
        MediaConfirmActivity confirm = Robolectric.buildActivity(MediaConfirmActivity.class, open).setup().get();
        RecyclerView strip = confirm.findViewById(R.id.video_thumb_listview);
        // The strip fills asynchronously; it is full once all ten seeded frames are items.
        Stage.await(() -> strip.getAdapter().getItemCount() == 10);
        assertEquals(app.getString(R.string.use_video), ((TextView) confirm.findViewById(R.id.confirm_button)).getText().toString());

        Stage.tap(confirm.findViewById(R.id.confirm_button));
        // Compression runs off the tap, so the test waits for the activity to finish before
        // reading its result.
        Stage.await(confirm::isFinishing);
        Intent result = shadowOf(confirm).getResultIntent();
        assertEquals(2, result.getIntExtra("mode", 0));
        File out = new File(result.getStringExtra("file"));
        assertTrue(out.getPath().contains("smallVideo"));
        // Three frames each written as 436,320 encoder bytes give 1,308,960, so every frame was
        // cut in and passed through the encoder.
        assertEquals(3L * scaled, out.length());
    }
}
