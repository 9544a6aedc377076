/*
 * Drives the app's image picker end to end from two screens, profile edit and sign-up, and checks
 * what reaches each caller. Each test taps through to a photo option, then hands off to
 * pickAndCrop. pickAndCrop checks the permission request, grants it, returns a generated JPEG from
 * the picking screen, runs the real crop activity and feeds its result back to the host. The test
 * then waits for the caller's own effect: a pending upload, or an avatar file of the cropped size.
 * jpeg makes the input files and is shared with MediaConfirmJobsTest.
 */
package com.zalrivik.transhookup.transd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import com.linchaolong.android.imagepicker.cropper.CropImageActivity;
import com.zalrivik.transhookup.transd.presentation.activity.*;
import com.zalrivik.transhookup.transd.proto.RegData;
import com.zalrivik.transhookup.transd.tool.Common;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** ExImagePicker from its callers: permission answer, camera or gallery, the crop stand-in, the caller's callback. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickJobsTest {
    @Before
    public void setUp() {
        // Runs before each test, so every test begins from the state Stage.up sets.
        Stage.up();
    }

    /** Profile edit: the avatar tile, take photo, the camera permission answered, the camera's photo cropped and uploaded. */
    @Test
    public void profileEditAvatarFromCameraIsCroppedAndUploaded() throws Exception {
        // The profile screen needs a signed-in user, so the account is registered and logged in
        // before the activity is built.
        Stage.register("pick33a@example.com", "secret1", "Picker", 1);
        Stage.login("pick33a@example.com", "secret1");
        ProfileEditActivity edit = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
        RecyclerView grid = edit.findViewById(R.id.profile_edit_photos);
        // The photo grid fills asynchronously; tapping before it has a child would find no tile.
        Stage.await(() -> grid.getChildCount() > 0);
        Stage.tap(grid.getChildAt(0).findViewById(R.id.add_album_image));
        Stage.await(() -> edit.findViewById(R.id.photo_options_take) != null);
        Stage.tap(edit.findViewById(R.id.photo_options_take));
        pickAndCrop(edit, 2001, Manifest.permission.CAMERA, CameraActivity.class, jpeg(edit, "shot33.jpg", 600, 800));
        // An upload counts as started once the profile holds a non-empty pending head image.
        Stage.await(() -> !Common.empty(UserInfoHolder.getMyProfile().headImagePending));
    }

    /** Sign-up avatar: choose from gallery, the media permission answered, the picked image cropped to the app's tile, the step shows it. */
    @Test
    public void signUpAvatarFromGalleryIsCropped() throws Exception {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        RegData data = reg.getRegData();
        Navigation.findNavController(reg, R.id.sign_up_nav_host).navigate(R.id.regAvatarFragment);
        Stage.await(() -> reg.findViewById(R.id.reg_avatar_view) != null);
        Stage.tap(reg.findViewById(R.id.reg_avatar_view));
        Stage.await(() -> reg.findViewById(R.id.photo_options_choose) != null);
        Stage.tap(reg.findViewById(R.id.photo_options_choose));
        // The returned gallery intent lets the test check how the picking screen was asked to
        // filter.
        Intent gallery = pickAndCrop(reg, 2002, Manifest.permission.READ_MEDIA_IMAGES, MediaSelectActivity.class, jpeg(reg, "picked33.jpg", 800, 600));
        assertEquals("image", gallery.getStringExtra("type"));
        // The crop result reaches the registration data asynchronously, so the URI is awaited
        // before the file is decoded.
        Stage.await(() -> data.avatarUri != null);
        Bitmap avatar = BitmapFactory.decodeFile(data.avatarUri.getPath());
        assertEquals(750, avatar.getWidth());
        assertEquals(975, avatar.getHeight());
        assertEquals(View.VISIBLE, reg.findViewById(R.id.reg_avatar_retake).getVisibility());
    }

    /**
     * The picker must ask under the code the host's @AfterPermissionGranted method has; answered yes, the screen it then opens
     * returns the file, the crop stand-in confirms it and its result goes back to the host. Returns the picking screen's intent.
     */
    private static Intent pickAndCrop(Activity host, int code, String perm, Class<?> screen, File file) {
        // Only the last permission request is read, so it must be the one the tap just made.
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        assertEquals(code, asked.requestCode);
        assertEquals(perm, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perm);
        // The grant is set in the shadow first, then the host is told directly; the picker only
        // opens its screen after this answer.
        host.onRequestPermissionsResult(code, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent picking = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), picking.getComponent().getClassName());
        // The reply carries "file" and "mode" 1, the same extras MediaConfirmActivity returns for
        // a photo.
        shadowOf(host).receiveResult(picking, Activity.RESULT_OK, new Intent().putExtra("file", file.getPath()).putExtra("mode", 1));
        // The host starts the crop only after receiving the picked file, so that intent is the
        // next one started.
        Intent crop = shadowOf(host).getNextStartedActivity();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        // Taps the second child of the content root's first view; the following assert requires
        // that tap to finish the cropper with RESULT_OK.
        Stage.tap(((ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1));
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // The cropper's result intent goes back under the crop intent, so the host matches it to
        // its crop request.
        shadowOf(host).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        return picking;
    }

    /**
     * Fills a w by h bitmap with one colour and writes it as a quality-90 JPEG into the cache dir;
     * try-with-resources closes the stream so the file is complete before anyone reads it.
     */
    static File jpeg(Context c, String name, int w, int h) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 80, 40));
        File file = new File(c.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
