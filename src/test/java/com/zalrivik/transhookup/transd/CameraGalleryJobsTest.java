/*
 * Runs the camera screen in photo and video mode and the video gallery screen under Robolectric,
 * with a back camera registered in the camera service, a captured JPEG and a MediaStoreStandIn
 * provider built from static rows. The two shadows make ImageReader hand out capturedJpeg as its
 * only plane, so a canvas posted on the reader's surface reaches CameraActivity as a captured
 * photo. openCamera registers camera 0, builds CameraActivity with the file and mode extras and
 * fires surfaceCreated; each test then follows the MediaConfirmActivity intent and feeds a result
 * back to check the extras returned to the caller. capturedJpeg and MediaStoreStandIn.ROWS are
 * static, so each test sets them before the screen reads them.
 */
package com.zalrivik.transhookup.transd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.*;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.*;
import android.media.ImageReader;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.zalrivik.transhookup.transd.media.SimpleVideoRecorder;
import com.zalrivik.transhookup.transd.presentation.activity.*;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.*;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

/** Camera and gallery. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CameraGalleryJobsTest.JpegReader.class, CameraGalleryJobsTest.JpegImage.class})
public class CameraGalleryJobsTest {
    // Static so the shadow can read it without a reference to the test; it must be set before a
    // frame is posted, or ByteBuffer.wrap gets null and throws.
    static byte[] capturedJpeg;
    private Application app;

    @Before
    public void setUp() {
        Stage.up();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * The reader of Robolectric's plain shadows under native graphics too: its surface takes a posted canvas as one
     * frame whatever the reader's format (the native reader refuses an RGBA canvas on a JPEG reader).
     */
    @Implements(ImageReader.class)
    public static class JpegReader extends ShadowImageReader {
    }

    /** The camera's JPEG as the one plane of the image the ImageReader hands out (the shadows have no native planes). */
    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class JpegImage extends ShadowImageReader.ShadowSurfaceImage {
        /**
         * The shadowed SurfaceImage itself, needed as the enclosing instance when the inner plane
         * class is constructed.
         */
        @RealObject Object image;

        @Implementation
        protected Object nativeCreatePlanes(int numPlanes, int format, long usage) throws Exception {
            // SurfacePlane is an inner class reached only by reflection; its constructor takes the
            // enclosing image first, then two ints passed as 0 and the buffer.
            Class<?> plane = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
            Constructor<?> c = plane.getDeclaredConstructor(image.getClass(), int.class, int.class, ByteBuffer.class);
            c.setAccessible(true);
            Object planes = Array.newInstance(plane, 1);
            // ByteBuffer.wrap shares capturedJpeg's array rather than copying it, so the plane
            // reads whatever bytes that field held when wrapped.
            Array.set(planes, 0, c.newInstance(image, 0, 0, ByteBuffer.wrap(capturedJpeg)));
            return planes;
        }
    }

    /** Opens the camera screen with a back camera (JPEG 1920x1080, recorder 960x540) in the camera service, its surface created. */
    private CameraActivity openCamera(String file, int mode) {
        // Both camera and audio permissions are granted so the photo and the video runs both open
        // without a request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        CameraCharacteristics ch = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics sch = Shadow.extract(ch);
        sch.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        // Two output sizes, 1920x1080 and 960x540; 33,333,333 ns per frame is 1e9/33,333,333,
        // about 30 frames a second.
        StreamConfiguration[] out = {new StreamConfiguration(0x21, 1920, 1080, false), new StreamConfiguration(0x22, 960, 540, false)};
        StreamConfigurationDuration[] frame = {new StreamConfigurationDuration(0x21, 1920, 1080, 33_333_333L),
                new StreamConfigurationDuration(0x22, 960, 540, 33_333_333L)};
        // The same duration array serves as both minimum frame durations and stall durations; the
        // remaining map arguments are null or false.
        sch.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, new StreamConfigurationMap(out, frame, frame,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, false));
        ((ShadowCameraManager) Shadow.extract(app.getSystemService(CameraManager.class))).addCamera("0", ch);
        // As ExImagePicker.openCamera (photo) and ProfileEditActivity.openVideoCamera (video) open it.
        Intent intent = new Intent(app, CameraActivity.class).putExtra("file", file).putExtra("single_mode", mode);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) camera.findViewById(R.id.camera_surface)).getFakeSurfaceHolder();
        // The shadow holder never creates a surface itself, so surfaceCreated is called by hand;
        // iterating a copy keeps the loop valid if a callback changes the list.
        for (SurfaceHolder.Callback cb : new ArrayList<>(holder.getCallbacks())) cb.surfaceCreated(holder);
        shadowOf(Looper.getMainLooper()).idle();
        return camera;
    }

    /** Photo: the captured 1280x720 JPEG turned upright, saved under the caller's name, confirmed, returned. */
    @Test
    public void cameraPhotoRotatedConfirmedAndReturned() throws Exception {
        // Mode 1 is the photo mode, and the caller's name is the file the photo is saved as.
        CameraActivity camera = openCamera("upload_photo.jpg", 1);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A landscape 1280x720 JPEG; the saved file comes out 720 wide and 1280 high, a quarter
        // turn from the capture.
        Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        capturedJpeg = jpeg.toByteArray();
        // The shadows give the preview no surface, so no session forms: the frame goes to the reader's surface as the camera's would.
        ImageReader reader = ReflectionHelpers.getField(camera, "mImageReader");
        // mImageReader is read by reflection; locking and posting one canvas on its surface is the
        // single frame the reader shadows turn into capturedJpeg.
        reader.getSurface().unlockCanvasAndPost(reader.getSurface().lockCanvas(null));
        // peek leaves the start recorded so the next line can still take it.
        Stage.await(() -> shadowOf(camera).peekNextStartedActivity() != null);

        Intent confirm = shadowOf(camera).getNextStartedActivity();
        assertEquals(1, confirm.getIntExtra("mode", 0));
        String path = confirm.getStringExtra("path");
        assertEquals(new File(app.getCacheDir(), "upload_photo.jpg").getPath(), path);
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(720, saved.getWidth());
        assertEquals(1280, saved.getHeight());
        MediaConfirmActivity screen = Robolectric.buildActivity(MediaConfirmActivity.class, confirm).setup().get();
        Stage.tap(screen.findViewById(R.id.confirm_button));
        // MediaConfirmActivity's own result code and intent are handed back to the camera as its
        // answer, after which it finishes with the same file and mode.
        shadowOf(camera).receiveResult(confirm, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(camera.isFinishing());
        assertEquals(path, shadowOf(camera).getResultIntent().getStringExtra("file"));
        assertEquals(1, shadowOf(camera).getResultIntent().getIntExtra("mode", 0));
    }

    /** Video: recording starts on the opened camera, stops by itself at 10 s, the confirmed file returns with size and length. */
    @Test
    public void cameraVideoStopsAtTenSecondsAndReturnsSize() throws Exception {
        // Mode 2 is the video mode.
        CameraActivity camera = openCamera("m_video.mp4", 2);
        ImageView action = camera.findViewById(R.id.camera_action_btn);
        Stage.tap(action);
        // The action button's drawable switching to btn_rec_stop marks that recording has started.
        Stage.await(() -> shadowOf(action.getDrawable()).getCreatedFromResId() == R.drawable.btn_rec_stop);
        // The recorder encodes at the video parameters' 10 Mbit/s.
        MediaRecorder recorder = ReflectionHelpers.getField(SimpleVideoRecorder.getInstance(), "mMediaRecorder");
        assertEquals(10_000_000, shadowOf(recorder).getVideoEncodingBitRate());
        long start = System.currentTimeMillis();
        Stage.await(() -> shadowOf(camera).peekNextStartedActivity() != null);
        // Timed with System.currentTimeMillis, so this relies on the await letting real time pass;
        // it only bounds the stop from below at 8 s.
        assertTrue(System.currentTimeMillis() - start > 8000);
        Intent confirm = shadowOf(camera).getNextStartedActivity();
        assertEquals(2, confirm.getIntExtra("mode", 0));
        // The recording lands in video_rec.mp4 in the cache, not under the m_video.mp4 name passed
        // in.
        assertEquals(new File(app.getCacheDir(), "video_rec.mp4").getPath(), confirm.getStringExtra("path"));
        assertEquals(R.drawable.btn_record, shadowOf(action.getDrawable()).getCreatedFromResId());

        // MediaConfirm's answer, the trimmed and compressed file (that run is MediaConfirmJobsTest's).
        File small = new File(app.getCacheDir(), "small29.mp4");
        assertTrue(small.createNewFile());
        meta(small, "720", "404", null);
        shadowOf(camera).receiveResult(confirm, Activity.RESULT_OK, new Intent().putExtra("file", small.getPath()).putExtra("mode", 2));
        assertTrue(camera.isFinishing());
        Intent result = shadowOf(camera).getResultIntent();
        assertEquals(small.getPath(), result.getStringExtra("file"));
        assertEquals(720, result.getIntExtra("width", 0));
        assertEquals(404, result.getIntExtra("height", 0));
        // small29.mp4 was given no duration, yet the returned length is 10.
        assertEquals(10L, result.getLongExtra("length", 0));
    }

    /** MediaStore stand-in over rows of (id, bucket id, bucket name, mime, duration, path, media type). */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Shared by all tests in the run; the gallery test clears and refills it before
         * registering the provider.
         */
        static final List<Object[]> ROWS = new ArrayList<>();
        /**
         * Row arrays follow this column order; indexOf maps each projected column name to its slot
         * in a row.
         */
        static final List<String> COLUMNS = Arrays.asList("_id", "bucket_id", "bucket_display_name", "mime_type", "duration", "_data", "media_type");

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // A null projection returns every column in COLUMNS order.
            String[] cols = projection != null ? projection : COLUMNS.toArray(new String[0]);
            MatrixCursor cursor = new MatrixCursor(cols);
            List<String> seg = uri.getPathSegments();
            for (Object[] row : ROWS) {
                // Two-segment URIs are list queries: a row passes when the selection text contains
                // its media_type and, with args, args[0] equals its bucket id. With "media_type=3"
                // and args {"b2"} only row 12 passes. Any other URI must have a fourth segment,
                // matched against the row id; a two-segment query needs a non-null selection.
                if (seg.size() == 2 ? selection.contains("media_type=" + row[6]) && (args == null || args[0].equals(row[1]))
                        : seg.get(3).equals(String.valueOf(row[0]))) {
                    Object[] values = new Object[cols.length];
                    // A projected column not in COLUMNS gives index -1 and throws.
                    for (int i = 0; i < cols.length; i++) values[i] = row[COLUMNS.indexOf(cols[i])];
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        /**
         * Only query serves data; creation succeeds and the write methods do nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Video gallery: albums listed, one chosen, its videos in the grid, a tap opens MediaConfirm, the choice returns with size and length. */
    @Test
    public void galleryAlbumVideoPickedAndReturned() throws Exception {
        // The 40x40 photo is written by ImagePickJobsTest.jpeg; both clips are empty files.
        File photo = ImagePickJobsTest.jpeg(app, "g1.jpg", 40, 40), clip1 = new File(app.getCacheDir(), "clip1.mp4"),
                clip2 = new File(app.getCacheDir(), "clip2.mp4");
        assertTrue(clip1.createNewFile() && clip2.createNewFile());
        MediaStoreStandIn.ROWS.clear();
        // Two videos in separate buckets plus one image in b1 with media type 1, which a video
        // query should not return.
        MediaStoreStandIn.ROWS.addAll(Arrays.asList(new Object[]{11L, "b1", "Camera", "video/mp4", 4500L, clip1.getPath(), 3},
                new Object[]{12L, "b2", "Downloads", "video/mp4", 2000L, clip2.getPath(), 3},
                new Object[]{13L, "b1", "Camera", "image/jpeg", 0L, photo.getPath(), 1}));
        // Registers the provider under the authority "media", so queries there reach these rows.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        // Only clip2 gets metadata: 960x540 and 1500 ms.
        meta(clip2, "960", "540", "1500");

        // As ExImagePicker.startVideoGallery opens it.
        Intent open = new Intent(app, MediaSelectActivity.class).putExtra("type", "video");
        MediaSelectActivity select = Robolectric.buildActivity(MediaSelectActivity.class, open).setup().get();
        ListView albums = select.findViewById(R.id.album_spinner);
        // Waits for three album entries and both videos in the grid; the rows name two video
        // buckets.
        Stage.await(() -> albums.getAdapter().getCount() == 3 && gridCount(select) == 2);
        Stage.tap(select.findViewById(R.id.album_title));
        // Position 2 is chosen, and the title then reads Downloads.
        albums.performItemClick(null, 2, 2);
        // Advances the main looper 400 ms so work the choice delayed runs before the title is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("Downloads", ((TextView) select.findViewById(R.id.album_title)).getText().toString());
        // The grid drops to the one video in bucket b2.
        Stage.await(() -> gridCount(select) == 1);
        Stage.tap(((RecyclerView) select.findViewById(R.id.recyclerview)).getChildAt(0));

        // The grid tap starts MediaConfirmActivity with the clip's path and mode 2.
        Intent confirm = shadowOf(select).getNextStartedActivity();
        assertEquals(clip2.getPath(), confirm.getStringExtra("path"));
        assertEquals(2, confirm.getIntExtra("mode", 0));
        // MediaConfirm's answer for a video (its own run is MediaConfirmJobsTest's).
        shadowOf(select).receiveResult(confirm, Activity.RESULT_OK, new Intent().putExtra("file", clip2.getPath()).putExtra("mode", 2));
        assertTrue(select.isFinishing());
        Intent result = shadowOf(select).getResultIntent();
        assertEquals(clip2.getPath(), result.getStringExtra("file"));
        assertEquals(960, result.getIntExtra("width", 0));
        assertEquals(540, result.getIntExtra("height", 0));
        // The 1500 ms clip comes back with length 2.
        assertEquals(2L, result.getLongExtra("length", 0));
    }

    private static void meta(File video, String w, String h, String ms) {
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, w);
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, h);
        // Width and height are always registered; the duration only when given, so a null leaves
        // the file without one.
        if (ms != null) ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, ms);
    }

    private static int gridCount(Activity activity) {
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        // Returns -1 while the grid or its adapter is missing, so awaits on a count keep waiting
        // instead of throwing.
        return grid == null || grid.getAdapter() == null ? -1 : grid.getAdapter().getItemCount();
    }
}
