/*
 * Runs photo verification end to end under Robolectric with native graphics, so bitmaps and JPEGs
 * carry real pixels for the app's face check. The first test goes from Home's My center tab,
 * through the verify dialog, into VerificationActivity. With no camera registered, it asks for
 * camera permission and is answered by takePhoto, which returns a drawn JPEG as CameraActivity's
 * result. The second test registers a front camera, so the activity opens a live preview; nv21
 * then feeds it raw frames with and without a face, and the test moves the looper clock to run out
 * the capture time. Both tests read the current step from the verification nav host and check the
 * verify status with the server.
 */
package com.zalrivik.transhookup.transd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.zalrivik.transhookup.transd.presentation.activity.CameraActivity;
import com.zalrivik.transhookup.transd.presentation.activity.HomeActivity;
import com.zalrivik.transhookup.transd.presentation.activity.LoginActivity;
import com.zalrivik.transhookup.transd.presentation.activity.VerificationActivity;
import com.zalrivik.transhookup.transd.presentation.fragment.MyCenterFragment;
import com.zalrivik.transhookup.transd.presentation.fragment.VerifyPhotoFragment;
import com.zalrivik.transhookup.transd.presentation.fragment.VerifySuccessFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;


/** Photo verification from My center (the face check needs real pixels: native graphics). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerificationJobsTest {
    @After
    public void settle() {
        // Runs main-looper tasks that the test left due, so they don't carry into the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void verifyFromMyCenterUploadsPhotoAndShowsPending() {
        Stage.up();
        // Clearing the camera list makes "verify now" fall back to the in-app camera activity,
        // which takePhoto then answers.
        ShadowCamera.clearCameraInfo();
        // The registration answer carries the uid inside its user object.
        String uid = Stage.register("ver34@example.com", "secret1", "Vera", 2).optJSONObject("user").optString("uid");
        HomeActivity home = home("ver34@example.com");
        ((TabLayout) home.findViewById(R.id.home_top_nav)).getTabAt(4).select();
        // Running the due tasks lets the selected tab's fragment attach before the fragments are
        // searched.
        later(0);
        MyCenterFragment center = null;
        // If no MyCenterFragment is attached, center stays null and the next line fails.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof MyCenterFragment) center = (MyCenterFragment) f;
        TextView status = center.getView().findViewById(R.id.my_center_verification_status);
        String[] names = home.getResources().getStringArray(R.array.verify_status);
        // Before any upload, the status label is the first entry of verify_status; after the
        // upload the test expects names[1] while the status value is 2.
        assertEquals(names[0], status.getText().toString());

        // The entry opens the verify dialog; its button opens the verification screen.
        click(center.getView().findViewById(R.id.my_center_verification));
        click(home.findViewById(R.id.dlg_v_button));
        // Moves the clock 300 ms so that tasks due in that time run before the started intent is
        // read.
        later(300);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(VerificationActivity.class.getName(), open.getComponent().getClassName());
        // Robolectric only records started activities, so the test builds VerificationActivity
        // itself from the recorded intent.
        VerificationActivity ver = Robolectric.buildActivity(VerificationActivity.class, open).setup().get();

        // No camera here: "verify now" asks for the camera permission, then takes the photo with the
        // in-app camera. A photo without a face offers another try; one with a face goes on.
        click(ver.findViewById(R.id.verify_photo_verify_now));
        // Robolectric records the permission request; the test grants the permission in the shadow
        // application and then delivers the result by hand.
        ShadowActivity.PermissionsRequest asked = shadowOf(ver).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ver.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The plain green oval holds no face, so the app offers a new try; the skin-coloured one
        // passes and reaches the photo step.
        takePhoto(ver, false);
        Stage.await(() -> ver.findViewById(R.id.dlg_v_try_again) != null);
        click(ver.findViewById(R.id.dlg_v_try_again));
        takePhoto(ver, true);
        Stage.await(() -> step(ver) instanceof VerifyPhotoFragment);

        // A tap on the share row turns sharing off.
        click(ver.findViewById(R.id.verify_img_share_option));
        assertEquals(R.drawable.ic_op_m, shadowOf(((ImageView) ver.findViewById(R.id.verify_img_share_check)).getDrawable()).getCreatedFromResId());
        click(ver.findViewById(R.id.verify_button));
        Stage.await(() -> step(ver) instanceof VerifySuccessFragment);
        // Status 2 is checked both in the app's own profile and on the server.
        assertEquals(2, UserInfoHolder.getMyProfile().verifyStatus);
        assertEquals(2, Stage.api("user/detail", SessionManager.getSessionId(), "uid", uid).optJSONObject("user").optInt("verify_status"));
        assertEquals(names[1], status.getText().toString());
        click(ver.findViewById(R.id.ok_button));
        // The OK button on the success step finishes the activity.
        assertTrue(ver.isFinishing());
    }

    @Test
    public void liveCameraFrameWithFaceGoesToPhotoStepAndRetakeUploads() throws Exception {
        Stage.up();
        String uid = Stage.register("ver34b@example.com", "secret1", "Vito", 1).optJSONObject("user").optString("uid");
        Stage.login("ver34b@example.com", "secret1");
        // A front camera with orientation 270 makes "verify now" open the live preview instead of
        // the in-app camera.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        info.orientation = 270;
        ShadowCamera.addCameraInfo(0, info);
        // The permission is granted beforehand, so no request interrupts opening the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        VerificationActivity ver = Robolectric.buildActivity(VerificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VerificationActivity.class)).setup().get();
        click(ver.findViewById(R.id.verify_photo_verify_now));
        assertEquals(View.VISIBLE, ver.findViewById(R.id.video_frame).getVisibility());
        SurfaceView preview = ver.findViewById(R.id.video_rec);
        // The test calls the activity's surface callback itself so that the camera preview starts.
        ver.surfaceCreated(preview.getHolder());
        // The activity keeps its Camera in a private field, read here through reflection.
        Field f = VerificationActivity.class.getDeclaredField("camera");
        f.setAccessible(true);
        Camera camera = (Camera) f.get(ver);
        assertTrue(shadowOf(camera).isPreviewing());

        // A frame without a face keeps the camera looking until the time runs out, then a new try
        // opens it again; a face (wide in the sensor's frame, upright once turned by the sensor's
        // 270 degrees) ends the capture with that photo.
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(nv21(size.width, size.height, false));
        // A faceless frame leaves the preview open.
        later(0);
        assertEquals(View.VISIBLE, ver.findViewById(R.id.video_frame).getVisibility());
        // Moving the clock 15 s runs out the capture time: the preview frame hides and the camera
        // is released.
        later(15000);
        assertEquals(View.GONE, ver.findViewById(R.id.video_frame).getVisibility());
        assertTrue(shadowOf(camera).isReleased());
        click(ver.findViewById(R.id.dlg_v_try_again));
        // A new try opens a new Camera, so the field is read again.
        camera = (Camera) f.get(ver);
        assertTrue(shadowOf(camera).isPreviewing());
        shadowOf(camera).invokePreviewCallback(nv21(size.width, size.height, true));
        Stage.await(() -> step(ver) instanceof VerifyPhotoFragment);
        assertEquals(View.GONE, ver.findViewById(R.id.video_frame).getVisibility());
        assertTrue(shadowOf(camera).isReleased());

        // Retake on the photo step uses the in-app camera; the new photo is the one sent.
        click(ver.findViewById(R.id.retake_button));
        takePhoto(ver, true);
        click(ver.findViewById(R.id.verify_button));
        Stage.await(() -> step(ver) instanceof VerifySuccessFragment);
        assertEquals(2, Stage.api("user/detail", SessionManager.getSessionId(), "uid", uid).optJSONObject("user").optInt("verify_status"));
    }

    /** An NV21 preview frame: a skin-coloured oval (wide, as the sensor sees an upright face) or none, on blue. */
    private static byte[] nv21(int w, int h, boolean face) {
        // The frame is drawn at the preview size so that the byte count matches what the camera
        // would deliver.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.rgb(40, 60, 120));
        if (face) {
            Paint p = new Paint();
            p.setColor(Color.rgb(224, 172, 140));
            c.drawOval(w * 0.2f, h * 0.25f, w * 0.75f, h * 0.75f, p);
        }
        int[] px = new int[w * h];
        b.getPixels(px, 0, w, 0, 0, w, h);
        // NV21 has a Y byte for each pixel, then one V and U pair for each 2×2 block, which makes
        // w*h*3/2 bytes.
        byte[] out = new byte[w * h * 3 / 2];
        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                int r = Color.red(px[j * w + i]), g = Color.green(px[j * w + i]), bl = Color.blue(px[j * w + i]);
                // The integer RGB to YUV weights give the blue background (40,60,120) Y = 16 +
                // 13380/256 = 68.
                out[j * w + i] = (byte) (16 + (66 * r + 129 * g + 25 * bl) / 256);
                if ((j & 1) == 0 && (i & 1) == 0) {
                    // Each chroma row is w bytes and covers two pixel rows; at each even column, V
                    // goes first and U follows.
                    int uv = w * h + (j >> 1) * w + i;
                    // For the background, V = 128 + (-3320)/256 = 116 and U = 128 + 7480/256 =
                    // 157, with Java's division truncating toward zero.
                    out[uv] = (byte) (128 + (112 * r - 94 * g - 18 * bl) / 256);
                    out[uv + 1] = (byte) (128 + (-38 * r - 74 * g + 112 * bl) / 256);
                }
            }
        }
        return out;
    }

    /** Answers the in-app camera the verification started with a photo: a skin-coloured oval (a face) or a plain one. */
    private static void takePhoto(Activity a, boolean face) {
        // The next started-for-result intent is removed from the queue, so each photo answers only
        // the request made since the last one.
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull(req);
        assertEquals(CameraActivity.class.getName(), req.intent.getComponent().getClassName());
        // A 240×320 portrait image with a 120×170 oval that is skin-coloured for a face and green
        // otherwise.
        Bitmap b = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.rgb(40, 60, 120));
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(face ? Color.rgb(224, 172, 140) : Color.rgb(90, 160, 90));
        c.drawOval(60, 60, 180, 230, p);
        // Naming the file by the face flag keeps the two photos apart in the cache directory.
        File f = new File(a.getCacheDir(), "cam" + face + ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // The result carries the JPEG's path under "file", and later(0) lets the activity handle
        // it.
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, new Intent().putExtra("file", f.getPath()));
        later(0);
    }

    private static Fragment step(VerificationActivity a) {
        Fragment host = a.getSupportFragmentManager().findFragmentById(R.id.verification_nav_host);
        // Inside the nav host, the primary navigation fragment is the destination shown.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Logs in afresh through LoginActivity and opens Home with the intent it started. */
    private static HomeActivity home(String email) {
        LoginActivity login = Stage.login(email, "secret1");
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can take
        // it afterwards for Home.
        Stage.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** A finger's tap, then the main looper's due tasks (ButterKnife ignores a second tap until they ran). */
    private static void click(View v) {
        Stage.tap(v);
        later(0);
    }

    private static void later(long ms) {
        // Moves the main looper's clock by ms and runs every task that falls due; with 0 it runs
        // only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
