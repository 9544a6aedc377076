/*
 * Runs a face check with the device camera: startCapture opens a camera, front-facing if there is
 * one, and shows its preview in videoRec. Preview frames are converted from NV21 to upright JPEGs
 * and passed to face detection one at a time. The first frame with a face closes the camera and
 * opens the photo step with the file path, while a 15-second timer otherwise closes the camera and
 * offers a retry. The flags capturing and detecting, together with captureSession, decide which
 * frames and detection results still count, and stopCapture resets all of them. Activity and
 * permission results are handled here while the intro shows, and handed to the current step
 * otherwise.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.google.mlkit.vision.common.InputImage;
import com.zalrivik.transhookup.transd.Globals;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.databinding.ActivityVerificationBinding;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.presentation.fragment.VerifyIntroFragment;
import com.zalrivik.transhookup.transd.presentation.image.ExImagePicker;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.tool.BitmapTool;
import com.zalrivik.transhookup.transd.tool.FileTool;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Photo verification: hosts the nav_verification graph (intro, photo, success). "Verify now" on
 * the intro opens the circle camera over the steps; the first preview frame with a face becomes
 * the photo the photo step uploads. Without a camera the preview can open, the photo is taken with
 * the in-app camera and checked the same way.
 */
public class VerificationActivity extends BaseActivity implements SurfaceHolder.Callback {

    private static final String TAG = "Verification";
    /**
     * Milliseconds the live camera may run without finding a face before onNoFace closes it.
     */
    private static final long FACE_TIMEOUT = 15000L;
    /**
     * Every checked preview frame is written over this one file, so only the last checked frame is
     * kept.
     */
    private static final String PHOTO_FILE = "verify_photo.jpg";

    private ActivityVerificationBinding binding;
    private final ExImagePicker imagePicker = new ExImagePicker();
    private final Handler handler = new Handler();
    /**
     * Held as one Runnable so stopCapture can cancel the pending timeout with removeCallbacks.
     */
    private final Runnable faceTimeout = this::onNoFace;

    private Camera camera;
    /**
     * Sensor orientation in degrees of the open camera; saveFrame rotates each frame by it.
     */
    private int cameraRotation;
    /**
     * True between surfaceCreated and surfaceDestroyed; startPreview needs both this and an open
     * camera.
     */
    private boolean surfaceReady;
    /**
     * True only while the live camera is open and its frames should be checked.
     */
    private boolean capturing;
    /**
     * True while one frame's face check is pending; onFaceResult clears it.
     */
    private boolean detecting;
    /**
     * Raised by each stopCapture, so a detection result can tell whether the camera it came from
     * was closed meanwhile.
     */
    private int captureSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiViewHelper.setFullTransparentStatusBar(this);
        UiViewHelper.setStatusBarLightMode(this, true);
        binding = ActivityVerificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Photos from the picker's camera are used uncropped.
        imagePicker.setCropImage(false);
        // The camera overlay stays hidden until startCapture opens a camera.
        binding.videoFrame.setVisibility(View.GONE);
        binding.verifyVClose.setOnClickListener(v -> stopCapture());
        // The callback lets surfaceCreated start the preview once the surface exists.
        binding.videoRec.getHolder().addCallback(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released whenever the activity leaves the foreground, and the user has to
        // start the capture again.
        stopCapture();
    }

    @Override
    public void onBackPressed() {
        // While the camera overlay is open, back only closes it and keeps the current step.
        if (capturing) {
            stopCapture();
            return;
        }
        super.onBackPressed();
        // isFinishing is true only when back closed the activity rather than popping a step, so
        // the transition plays only then.
        if (isFinishing()) {
            AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_RIGHT_LEFT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes with any of the upper 16 bits set come from a fragment's own
        // startActivityForResult and are routed by super, so only activity-level codes go on.
        if ((requestCode & 0xffff0000) != 0) return;
        // The image picker starts the camera from the activity: the intro's photo is checked here,
        // a retake goes on to the photo step.
        Fragment step = getCurrentStep();
        if (step instanceof VerifyIntroFragment) {
            // On the intro, imagePicker handles the result and reports the photo through
            // PickerCallBack.
            imagePicker.onActivityResult(this, requestCode, resultCode, data);
        } else if (step != null) {
            step.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if ((requestCode & 0xffff0000) != 0) return;
        Fragment step = getCurrentStep();
        if (step instanceof VerifyIntroFragment) {
            // On the intro, EasyPermissions handles the answer and, once the camera permission is
            // granted, calls startCapture again through its AfterPermissionGranted annotation.
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        } else if (step != null) {
            step.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Opens the circle camera; the intro's "verify now" calls it.
     */
    @AfterPermissionGranted(Globals.REQ_PERM_CAMERA)
    public void startCapture() {
        // Without the permission, the request is made and the method returns; a grant brings the
        // flow back here.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            EasyPermissions.requestPermissions(this, getString(R.string.verifyflow_camera_perm), Globals.REQ_PERM_CAMERA, Manifest.permission.CAMERA);
            return;
        }
        // If no camera can be opened, the picker's camera takes the photo, and checkFace later
        // runs on it with capturing false.
        if (!openCamera()) {
            imagePicker.startCamera(this, new PickerCallBack());
            return;
        }
        capturing = true;
        // Cleared in case a check from an earlier session never reset it.
        detecting = false;
        binding.verifyVTip.setText(R.string.verifyflow_face_tip);
        binding.videoFrame.setVisibility(View.VISIBLE);
        // Starts the preview now if the surface already exists; otherwise surfaceCreated starts
        // it.
        startPreview();
        // The timeout is armed only for a live capture, and stopCapture removes it.
        handler.postDelayed(faceTimeout, FACE_TIMEOUT);
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surfaceReady = true;
        // Called from both here and startCapture, so the preview starts when the later of camera
        // and surface is ready.
        startPreview();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) { }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        surfaceReady = false;
        // The camera stays open; only its preview stops, since the surface it drew on is gone.
        if (camera != null) camera.stopPreview();
    }

    private boolean openCamera() {
        int count = Camera.getNumberOfCameras();
        if (count == 0) return false;
        // The front camera is preferred; any camera will do.
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        // The loop leaves info holding the last camera it read, which is not cameraId when no
        // front camera was found, so the info is read again; for example, with back cameras 0 and
        // 1 the loop ends on 1, but 0 is opened.
        Camera.getCameraInfo(cameraId, info);
        try {
            camera = Camera.open(cameraId);
            // Frames come in the sensor's orientation; the front preview is also mirrored on
            // screen.
            cameraRotation = info.orientation;
            // For a front camera the display rotation is mirrored: sensor 270 gives (360 - 270) %
            // 360 = 90, while a back camera with sensor 90 uses 90 as it is.
            camera.setDisplayOrientation(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                    ? (360 - info.orientation) % 360 : info.orientation);
            camera.setPreviewCallback(this::onPreviewFrame);
        } catch (RuntimeException e) {
            Log.e(TAG, "Can not open camera " + cameraId, e);
            if (camera != null) camera.release();
            camera = null;
            return false;
        }
        return true;
    }

    private void startPreview() {
        // Does nothing until the camera is open and the surface exists.
        if (camera == null || !surfaceReady) return;
        try {
            camera.setPreviewDisplay(binding.videoRec.getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Camera preview failed", e);
            stopCapture();
            // The dialog's action retries the whole capture, permission check included.
            DialogFactory.showVerifyFailDialog(this, r -> startCapture());
        }
    }

    private void stopCapture() {
        capturing = false;
        // A face check still pending from the closed session will see a different number and be
        // ignored.
        captureSession++;
        handler.removeCallbacks(faceTimeout);
        if (camera != null) {
            // The callback is cleared before release so no further frame reaches onPreviewFrame.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (binding != null) binding.videoFrame.setVisibility(View.GONE);
    }

    private void onPreviewFrame(byte[] data, Camera cam) {
        // One frame is checked at a time; frames that come meanwhile are dropped.
        if (!capturing || detecting || data == null || data.length == 0) return;
        detecting = true;
        // The frame size comes from the camera parameters, since the byte array alone does not
        // give it.
        Camera.Size size = cam.getParameters().getPreviewSize();
        File file = saveFrame(data, size.width, size.height);
        // A frame that could not be saved is dropped, and the next frame is tried.
        if (file == null) {
            detecting = false;
            return;
        }
        checkFace(file.getAbsolutePath());
    }

    /**
     * Writes an NV21 preview frame as an upright JPEG, or returns null if it is too short.
     */
    private File saveFrame(byte[] data, int width, int height) {
        // An NV21 frame needs width * height bytes of Y plus half that again for V/U; for example,
        // 640x480 needs 460800 bytes.
        if (data.length < width * height * 3 / 2) return null;
        Bitmap frame = nv21ToBitmap(data, width, height);
        // Frames from a sensor at 0 degrees are already upright and are saved without a rotated
        // copy.
        if (cameraRotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(cameraRotation);
            frame = Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, true);
        }
        File file = FileTool.getFile(PHOTO_FILE, this, true);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Overwrites the previous frame in the same file at JPEG quality 90.
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e(TAG, "Can not save frame", e);
            return null;
        }
        return file;
    }

    /**
     * NV21 is a full-size Y plane followed by interleaved V/U samples for each 2x2 block.
     */
    private static Bitmap nv21ToBitmap(byte[] data, int width, int height) {
        int[] argb = new int[width * height];
        for (int j = 0; j < height; j++) {
            // Each chroma row serves two pixel rows, so row j reads chroma row j / 2 after the Y
            // plane; with width 4 and height 2, pixel (3, 1) reads V at 8 + 2 = 10 and U at 11.
            int uvRow = width * height + (j >> 1) * width;
            for (int i = 0; i < width; i++) {
                // Coefficients are scaled by 1024 and the sums shifted right by 10, and Y below 16
                // is clamped to 0; Y 235 with U and V at 128 gives (235 - 16) * 1192 >> 10 = 254
                // on each channel, and Y 16 gives black.
                int y = 1192 * Math.max(0, (data[j * width + i] & 0xff) - 16);
                // i & ~1 rounds the column down to even, so two neighbouring pixels share one V/U
                // pair.
                int v = (data[uvRow + (i & ~1)] & 0xff) - 128;
                int u = (data[uvRow + (i & ~1) + 1] & 0xff) - 128;
                // Each channel is clamped to 0..255 after the shift.
                int r = Math.min(255, Math.max(0, (y + 1634 * v) >> 10));
                int g = Math.min(255, Math.max(0, (y - 833 * v - 400 * u) >> 10));
                int b = Math.min(255, Math.max(0, (y + 2066 * u) >> 10));
                // Alpha is always fully opaque.
                argb[j * width + i] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private void checkFace(String path) {
        // live tells a preview frame (capturing true) from a picker photo (capturing false);
        // session records which camera session the frame belongs to.
        final boolean live = capturing;
        final int session = captureSession;
        Bitmap photo = BitmapFactory.decodeFile(path);
        // An unreadable file counts as no face, which for a picker photo shows the retry dialog.
        if (photo == null) {
            onFaceResult(false, path);
            return;
        }
        // Rotation is 0 because saveFrame has already turned the frame upright.
        BitmapTool.faceDetect(InputImage.fromBitmap(photo, 0),
                result -> {
                    // A frame's result that comes after the live camera was closed is dropped.
                    if (live && session != captureSession) return;
                    // The detector's result is a JSONObject whose boolean "result" tells whether a
                    // face was found; a missing key reads as false.
                    onFaceResult(((JSONObject) result).optBoolean("result"), path);
                });
    }

    private void onFaceResult(boolean found, String path) {
        // Cleared first so the next preview frame can be checked when no face was found.
        detecting = false;
        if (isFinishing()) return;
        if (found) {
            // The camera is closed and the overlay hidden before the photo step opens with the
            // file path as "imageUrl".
            stopCapture();
            Bundle args = new Bundle();
            args.putString("imageUrl", path);
            Navigation.findNavController(this, R.id.verification_nav_host).navigate(R.id.action_verifyIntro_to_photo, args);
        } else if (!capturing) {
            // A photo from the in-app camera without a face; the live camera waits for the next
            // frame instead.
            DialogFactory.showVerifyFailDialog(this, r -> startCapture());
        }
    }

    private void onNoFace() {
        // Runs when FACE_TIMEOUT passes without a face; the dialog's action starts a new capture.
        stopCapture();
        DialogFactory.showVerifyFailDialog(this, r -> startCapture());
    }

    /**
     * Returns the current destination's fragment (the nav host's primary navigation fragment), or
     * null when the host is not found.
     */
    private Fragment getCurrentStep() {
        Fragment host = getSupportFragmentManager().findFragmentById(R.id.verification_nav_host);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private class PickerCallBack extends ExImagePicker.Callback {
        @Override
        public void onPickImage(Uri imageUri) {
            // MediaUtils.parseImageUri turns the picked Uri into a file path, which is checked
            // like a frame but with capturing false.
            checkFace(MediaUtils.parseImageUri(VerificationActivity.this, imageUri, "upload_photo.jpg"));
        }
    }
}
