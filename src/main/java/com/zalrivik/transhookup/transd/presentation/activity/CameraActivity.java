/*
 * Camera2 screen that lets the user take one photo or record a short video and returns the result
 * to the caller through setResult. onCreate reads the intent extras, builds the mode tabs, the
 * JPEG ImageReader and the SurfaceView size, then checks permissions. Once the surface exists,
 * initCamera starts a background handler thread, picks a camera id and sizes for the current
 * facing, and opens the device; the device callback then builds a preview session on the surface
 * and the reader. A photo tap sends one still capture whose JPEG is rotated, saved and shown in
 * MediaConfirmActivity, while a video tap rebuilds the session around a MediaRecorder surface and
 * a one-second timer stops it at ten seconds. mCameraCaptureSession and recordStatus are written
 * from callbacks on the camera thread and read on the main thread.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;
import android.util.Log;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.zalrivik.transhookup.transd.Globals;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.media.SimpleVideoRecorder;
import com.zalrivik.transhookup.transd.media.VideoParams;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.tool.BitmapTool;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.FileTool;
import com.zalrivik.transhookup.transd.tool.TimeTool;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class CameraActivity extends BaseActivity {

    /**
     * Mode values double as the tab tags, the "mode" intent extra and the "mode" extra of the
     * returned result.
     */
    public static final int MODE_PHOTO = 1;
    public static final int MODE_VIDEO = 2;
    private static final String TAG = "CameraActivity";
    /**
     * Maps the snapped device orientation (mScreenOrientation) to the clockwise rotation applied
     * to a captured back-camera bitmap; held upright (0) the bitmap is turned 90 degrees. Each
     * front-camera entry is the back-camera value plus 180, mod 360.
     */
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();
    private static final SparseIntArray ORIENTATIONS_FRONT = new SparseIntArray();

    static {
        ORIENTATIONS.append(0, 90);
        ORIENTATIONS.append(90, 180);
        ORIENTATIONS.append(180, 270);
        ORIENTATIONS.append(270, 0);

        ORIENTATIONS_FRONT.append(0, 270);
        ORIENTATIONS_FRONT.append(90, 0);
        ORIENTATIONS_FRONT.append(180, 90);
        ORIENTATIONS_FRONT.append(270, 180);
    }

    @BindView(R.id.camera_surface)
    SurfaceView cameraView;
    @BindView(R.id.camera_tabs)
    TabLayout bottomTabs;
    @BindView(R.id.camera_timer)
    TextView timerView;
    @BindView(R.id.camera_lighting)
    ImageView lightingButton;
    @BindView(R.id.camera_exchange)
    View cameraSwitchButton;
    @BindView(R.id.camera_action_fr)
    View actionFrame;
    @BindView(R.id.camera_action_btn)
    ImageView captureButton;
    private SurfaceHolder mSurfaceHolder;
    private CameraDevice mCameraDevice;
    private CameraCaptureSession mCameraCaptureSession;
    /**
     * childHandler runs on the "Camera2" HandlerThread and receives session and capture callbacks;
     * mainHandler receives the device StateCallback.
     */
    private Handler childHandler, mainHandler;
    private String mCameraID;
    private ImageReader mImageReader;
    private CaptureRequest.Builder mPreviewRequestBuilder;
    private Unbinder unbinder;
    /**
     * Goes RECORDING only once the recording session is configured, and back to READY on stop or
     * pause.
     */
    private RecordStatus recordStatus = RecordStatus.READY;
    /**
     * recordTime counts timer ticks in seconds; capMode follows the selected tab; cameraFacing
     * holds a LENS_FACING value that configureCameraParameters matches against.
     */
    private int recordTime, capMode = MODE_PHOTO, cameraFacing = CameraCharacteristics.LENS_FACING_BACK;
    /**
     * Snapped to 0, 90, 180 or 270 by the orientation listener; it keeps its last value while the
     * device is between those angles.
     */
    private int mScreenOrientation;
    /**
     * When true, still captures ask for auto-flash exposure; otherwise the still-capture
     * template's default exposure mode is used.
     */
    private boolean isAutoFlash = true;
    private String captureFileName, mediaPath;
    /**
     * singleMode, when non-zero, fixes the selected tab to that mode and hides the tabs; otherwise
     * initMode picks the starting tab.
     */
    private int initMode;
    private int singleMode;
    private boolean needVip;
    private Timer recordTimer;
    /**
     * Both sizes are recomputed for the chosen camera in configureCameraParameters; mPreviewSize
     * may stay null if no size fits.
     */
    private Size mPreviewSize;
    private Size mSupportedVideoSize;
    private CameraManager mCameraManager;
    private OrientationEventListener mOrientationEventListener;
    private int mVideoOrientation;

    private enum RecordStatus {
        READY,          // 首次录制或者录制结束状态
        RECORDING,      // 录制中
        PAUSE           // 暂停录制
    }

    /**
     * Delivered on mainHandler, because openCamera passes it in; onOpened stores the device and
     * immediately builds the preview session.
     */
    private CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice cameraDevice) {
            mCameraDevice = cameraDevice;
            startPreview();
        }

        @Override
        public void onDisconnected(CameraDevice cameraDevice) {
            releaseCameraDevice();
        }

        @Override
        public void onError(CameraDevice cameraDevice, int error) {
            Map<String, String> params = new HashMap<>();
            params.put("Code", Integer.toString(error));
            // Nulling the device makes startPreview, takePhoto and startRecordVideo return early;
            // the dialog's only button leaves the screen.
            cameraDevice.close();
            mCameraDevice = null;
            DialogFactory.showAlertDialog(CameraActivity.this, getCameraErrorByCode(error), R.string.close, positiveBtn -> onBackPressed(), 0, null);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the bound views exist.
        setContentView(R.layout.activity_camera);
        UiViewHelper.setFullTransparentStatusBar(this);
        // 状态栏使用非浅色模式
        UiViewHelper.setStatusBarLightMode(this, false);
        unbinder = ButterKnife.bind(this);

        // "file" names the output file, "mode" picks the starting tab (photo by default),
        // "single_mode" of 0 shows both tabs, and "vip" is forwarded to the video confirm screen.
        captureFileName = getIntent().getStringExtra("file");
        initMode = getIntent().getIntExtra("mode", MODE_PHOTO);
        singleMode = getIntent().getIntExtra("single_mode", 0);
        needVip = getIntent().getBooleanExtra("vip", false);

        // Adding the selected tab fires onTabSelected and thus setPreviewSize; at that point both
        // sizes are still null, so no surface size is set yet.
        initTabs();
        initImageReader();
        setSurfaceViewSize();
        initOrientationEventListener();

        // Camera setup only continues from here once both permissions are held, either directly or
        // after the grant callback.
        checkCameraPermission();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // quitSafely lets messages already queued on the camera thread finish before its looper
        // stops.
        mOrientationEventListener.disable();
        if (childHandler != null) {
            childHandler.getLooper().quitSafely();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only an active recording is touched: the timer stops and the recorder is paused.
        if (recordStatus == RecordStatus.RECORDING) {
            cancelRecordTimer();
            pauseRecording();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers the @AfterPermissionGranted method after
        // a grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled confirm screen leaves the camera open
        // for another try.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Globals.REQ_TAKE_PHOTO:
                    // A confirmed photo returns the path saved by the ImageReader listener, with
                    // no size or length.
                    backWithMedia(mediaPath, MODE_PHOTO, 0, 0, 0);
                    break;
                case Globals.REQ_GALLERY:
                    // A gallery pick is passed through as-is, tagged as a photo.
                    data.putExtra("mode", MODE_PHOTO);
                    setResult(RESULT_OK, data);
                    onBackPressed();
                    break;
                case Globals.REQ_REC_CONFIRM:
                case Globals.REQ_VIDEO_TRIM:
                    // Trimmed or confirmed video paths come back in the "file" extra; width and
                    // height are read from the file's own metadata.
                    String filePath = data.getStringExtra("file");
                    int width = 0, height = 0;
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(filePath);
                        // If the metadata read throws, width and height stay 0 and the
                        // video is still returned.
                        width = Integer.parseInt(Objects.requireNonNull(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));

                        height = Integer.parseInt(Objects.requireNonNull(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
                    } catch (Exception e) {
                        Log.e(TAG, "Get video width/height error", e);
                    } finally {
                        try {
                            // Released in finally so the retriever is freed even when the metadata
                            // read failed; release errors are only logged.
                            retriever.release();
                        } catch (Exception e) {
                            Log.e(TAG, "Release retriever error", e);
                        }
                    }
                    backWithMedia(filePath, MODE_VIDEO, width, height, recordTime);
                    break;
            }
        }
    }

    @OnClick(R.id.camera_close)
    void onClose() {
        // An active recording is stopped first so the recorder finishes the file before the screen
        // closes.
        if (capMode == MODE_VIDEO && recordStatus == RecordStatus.RECORDING) {
            cancelRecordTimer();
            stopRecordVideo();
        }
        onBackPressed();
    }

    @OnClick(R.id.camera_exchange)
    void onCameraSwitch() {
        // The new camera id and sizes are chosen before the old session and device are closed; the
        // reopened device's onOpened starts a fresh preview session.
        cameraFacing = cameraFacing == CameraMetadata.LENS_FACING_BACK ? CameraMetadata.LENS_FACING_FRONT : CameraMetadata.LENS_FACING_BACK;
        configureCameraParameters();
        stopCameraSession();
        releaseCameraDevice();
        openCamera();
    }

    @OnClick(R.id.camera_action_btn)
    void onCaptureAction() {
        // In video mode a tap in the PAUSE state does nothing; READY starts and RECORDING stops
        // and opens the confirm screen.
        if (capMode == MODE_PHOTO) {
            takePhoto();
        } else {
            switch (recordStatus) {
                case READY:
                    // The timer starts at the tap, before the session is configured, so recordTime
                    // counts from the tap rather than from recorder.start().
                    startRecordTimer();
                    startRecordVideo();
                    break;
                case RECORDING:
                    cancelRecordTimer();
                    stopRecordVideo();
                    showVideoConfirm();
                    break;
            }
        }
    }

    // 闪光灯
    @OnClick(R.id.camera_lighting)
    void onFlashSwitch() {
        // The toggle takes effect on the next takePhoto request.
        isAutoFlash = !isAutoFlash;
        renderFlashMode();
    }

    /**
     * Grows the SurfaceView to a 9:16 portrait frame that covers the area above the 140dp control
     * strip, overflowing one side instead of letterboxing. E.g. width 1080, height 1800: a=17280,
     * b=16200, a>b, so the height becomes 17280/9=1920 and the width stays 1080.
     */
    private void setSurfaceViewSize() {
        int width = UiViewHelper.getScreenWidth(this);
        int height = UiViewHelper.getScreenHeight(this) + UiViewHelper.getStatusBarHeight(this) - Common.dip2px(140);
        int a = width * 16;
        int b = height * 9;
        // An area that is exactly 16:9 keeps its layout size.
        if (a != b) {
            ViewGroup.LayoutParams lp = cameraView.getLayoutParams();
            if (a > b) {
                lp.width = width;
                lp.height = a / 9;
            } else {
                lp.width = b / 16;
                lp.height = height;
            }
            cameraView.setLayoutParams(lp);
        }
    }

    // 检查相机和录音权限
    private void checkCameraPermission() {
        String[] permission = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        // With both permissions held, only the surface callbacks are registered; the camera opens
        // when surfaceCreated fires.
        if (EasyPermissions.hasPermissions(this, permission)) {
            initSurfaceView();
        } else {
            // Once the user has denied the camera before, the screen offers the app settings page;
            // after launching it, the screen closes 500 ms later, and Cancel closes it at once.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                // 第二次（含）以上选择拒绝，引导用户手动授权
                DialogFactory.showAlertDialog(this, getString(R.string.camera_and_storage_rationale), R.string.settings,
                        positiveBtn -> {
                            Common.goSystemSetting(CameraActivity.this, Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Globals.REQ_PERM_CAMERA);
                            cameraView.postDelayed(this::onBackPressed, 500L);
                        }, R.string.cancel, negativeBtn -> onBackPressed());
            } else {
                // The result comes back through onRequestPermissionsResult into
                // initSurfaceViewAfterPermissionGranted.
                EasyPermissions.requestPermissions(this, getString(R.string.camera_and_storage_rationale), Globals.REQ_PERM_CAMERA, permission);
            }
        }
    }

    private void initTabs() {
        if (singleMode > 0) {
            // INVISIBLE hides the tabs but keeps their layout space.
            bottomTabs.setVisibility(View.INVISIBLE);
        }
        bottomTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView()).setTextColor(getColor(R.color.main_color));
                // The tab tag holds the mode int set in addTab; the flash button shows only for
                // photos and the timer only for video.
                capMode = (int) tab.getTag();
                lightingButton.setVisibility(capMode == MODE_PHOTO ? View.VISIBLE : View.GONE);
                timerView.setVisibility(capMode == MODE_PHOTO ? View.GONE : View.VISIBLE);
                setPreviewSize();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView()).setTextColor(getColor(R.color.white));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Video is added first and photo second, so that is their order in the bar.
        addTab(getString(R.string.video_c), MODE_VIDEO);
        addTab(getString(R.string.photo_c), MODE_PHOTO);
    }

    private void addTab(String label, int mode) {
        TabLayout.Tab tab = bottomTabs.newTab();
        TextView textView = new TextView(CameraActivity.this);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(13);
        textView.setText(label);
        tab.setCustomView(textView);
        tab.setTag(mode);
        // The tab is selected if its mode matches singleMode when that is set, else initMode; e.g.
        // singleMode 0 and initMode MODE_VIDEO selects the video tab, which sets capMode through
        // onTabSelected.
        bottomTabs.addTab(tab, mode == (singleMode > 0 ? singleMode : initMode));
    }

    @AfterPermissionGranted(Globals.REQ_PERM_CAMERA)
    private void initSurfaceViewAfterPermissionGranted() {
        // A surface that already exists when the callback is added does not fire surfaceCreated
        // for it, so a valid surface gets the camera opened here.
        initSurfaceView();
        if (mSurfaceHolder.getSurface() != null && mSurfaceHolder.getSurface().isValid()) {
            initCamera();
            setPreviewSize();
        }
    }

    private void initSurfaceView() {
        mSurfaceHolder = cameraView.getHolder();
        mSurfaceHolder.setKeepScreenOn(true);
        // surfaceCreated opens the camera, surfaceChanged reapplies the buffer size for the mode,
        // and surfaceDestroyed closes the device.
        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // 创建后事件
                initCamera();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // SurfaceView大小改变后事件
                setPreviewSize();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // SurfaceView销毁后事件
                releaseCameraDevice();
            }
        });
    }

    private void initCamera() {
        // 赋值给子线程的handler
        if (childHandler != null) {
            childHandler.getLooper().quitSafely();
        }
        HandlerThread mCameraThread = new HandlerThread("Camera2");
        mCameraThread.start();
        childHandler = new Handler(mCameraThread.getLooper());

        // 赋值给主线程的handler
        mainHandler = new Handler(getMainLooper());

        // Prepare camera
        initCameraManager();
        // configureCameraParameters needs the manager and must set mCameraID before openCamera
        // uses it.
        configureCameraParameters();
        openCamera();
    }

    private void initCameraManager() {
        mCameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
    }

    private void initOrientationEventListener() {
        mOrientationEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Only readings within 10 degrees of a right angle update mScreenOrientation; e.g.
                // 95 becomes 90, while 45 leaves the previous value.
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                if (orientation > 350 || orientation < 10) {
                    mScreenOrientation = 0;
                } else if (orientation > 80 && orientation < 100) {
                    mScreenOrientation = 90;
                } else if (orientation > 170 && orientation < 190) {
                    mScreenOrientation = 180;
                } else if (orientation > 260 && orientation < 280) {
                    mScreenOrientation = 270;
                }
            }
        };
        // Without an orientation sensor mScreenOrientation stays 0, so photos and videos are
        // rotated as if held upright.
        if (mOrientationEventListener.canDetectOrientation()) {
            mOrientationEventListener.enable();
        } else {
            mOrientationEventListener.disable();
        }
    }

    // 开启相机
    private void openCamera() {
        try {
            if (mCameraManager == null) {
                initCameraManager();
            }
            // The outcome arrives in stateCallback on the main thread; access errors are only
            // logged.
            mCameraManager.openCamera(mCameraID, stateCallback, mainHandler);
        } catch (CameraAccessException e) {
            Log.e(TAG, "Open camera error", e);
        }
    }

    private void setPreviewSize() {
        // Sets the surface buffer to the size for the current mode; a null size, as before the
        // camera is configured, leaves it unchanged.
        if (capMode == MODE_PHOTO) {
            if (mPreviewSize != null) {
                mSurfaceHolder.setFixedSize(mPreviewSize.getWidth(), mPreviewSize.getHeight());
            }
        } else if (mSupportedVideoSize != null) {
            mSurfaceHolder.setFixedSize(mSupportedVideoSize.getWidth(), mSupportedVideoSize.getHeight());
        }
    }

    private void updatePreview() {
        // Runs after every session is configured; the repeating request keeps frames flowing to
        // every target added to mPreviewRequestBuilder.
        try {
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE); // 聚焦
            CaptureRequest captureRequest = mPreviewRequestBuilder.build();
            mCameraCaptureSession.setRepeatingRequest(captureRequest, null, childHandler);
        } catch (CameraAccessException e) {
            Log.e(TAG, "Set preview error", e);
        }
    }

    // 配置相机参数
    private void configureCameraParameters() {
        // Returns early before initCamera has created the manager; the facing change is then
        // picked up by the next initCamera.
        if (mCameraManager == null) {
            return;
        }
        try {
            for (String cameraId : mCameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(cameraId);

                Object facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                // The first camera whose facing matches wins; both sizes are reset so values from
                // the previous camera do not linger.
                if (facing != null && (int) facing == cameraFacing) {
                    mCameraID = cameraId;
                    mSupportedVideoSize = null;
                    mPreviewSize = null;

                    StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                    Size[] videoSizeList = map.getOutputSizes(MediaRecorder.class);
                    for (Size s : videoSizeList) {
                        // 960x540 is used only if the recorder supports it exactly; otherwise
                        // 1280x720 is assumed without checking the list.
                        if (s.getWidth() == 960 && s.getHeight() == 540) {
                            mSupportedVideoSize = s;
                            Log.i(TAG, "Set record video size: " + s);
                            break;
                        }
                    }
                    if (mSupportedVideoSize == null) {
                        mSupportedVideoSize = new Size(1280, 720);
                    }

                    // 选取16:9且高度不超过1080的预览尺寸
                    Size[] sizes = map.getOutputSizes(ImageFormat.JPEG);
                    for (Size size : sizes) {
                        // Takes the first size in the returned order that is exactly 16:9 and at
                        // most 1080 high; e.g. 1920x1080 passes (1920*9 == 1080*16), 4000x3000
                        // does not.
                        if (size.getWidth() * 9 == size.getHeight() * 16 && size.getHeight() <= 1080) {
                            mPreviewSize = size;
                            Log.i(TAG, "Selected preview size, w:" + mPreviewSize.getWidth() + " h:" + mPreviewSize.getHeight());
                            break;
                        }
                    }
                    break;
                }
            }
        } catch (CameraAccessException e) {
            Log.e(TAG, "Get camera id error", e);
        }
        // With no matching camera, the facing constant itself becomes the id; for LENS_FACING_BACK
        // (1) that is "1".
        if (Common.empty(mCameraID)) {
            mCameraID = Integer.valueOf(cameraFacing).toString();
        }
    }

    // 关闭相机
    private void releaseCameraDevice() {
        // Nulling the fields makes repeated calls no-ops and makes later null checks see that
        // nothing is open.
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
    }

    private void stopCameraSession() {
        if (mCameraCaptureSession != null) {
            mCameraCaptureSession.close();
            mCameraCaptureSession = null;
        }
    }

    private void initImageReader() {
        // The reader holds at most one JPEG, so each image must be closed before the next capture
        // can be acquired.
        mImageReader = ImageReader.newInstance(1280, 720, ImageFormat.JPEG, 1);
        mImageReader.setOnImageAvailableListener(imageReader -> {
            // Copies the single JPEG plane, decodes it, rotates it from the facing table and
            // mScreenOrientation (e.g. back camera upright gives 90, front camera at 90 gives 0
            // and no rotation), saves it to captureFileName, then opens the confirm screen.
            final Image image = imageReader.acquireLatestImage();

            // jpg image, 一个plane
            ByteBuffer byteBuffer = image.getPlanes()[0].getBuffer();
            byte[] jpegBytes = new byte[byteBuffer.remaining()];
            byteBuffer.get(jpegBytes);

            Bitmap bitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length);

            // 处理旋转
            int deg = (cameraFacing == CameraMetadata.LENS_FACING_BACK ? ORIENTATIONS : ORIENTATIONS_FRONT).get(mScreenOrientation);
            if (deg != 0) {
                bitmap = BitmapTool.rotateBitmap(bitmap, deg);
            }
            Log.i(TAG, "output bytes length: " + jpegBytes.length + " decord bitmap: " + bitmap);

            File outputFile = FileTool.getFile(captureFileName, CameraActivity.this, true);
            // mediaPath is what onActivityResult returns once the photo is confirmed.
            mediaPath = outputFile.getPath();

            BitmapTool.compressToFile(bitmap, outputFile);

            showPhotoConfirm(bitmap);
            // Closing the image frees the reader's only slot for the next capture.
            image.close();
        }, childHandler);
    }

    private void showPhotoConfirm(Bitmap bitmap) {
        Intent intent = new Intent(this, MediaConfirmActivity.class);
        // The confirm screen's answer returns as REQ_TAKE_PHOTO.
        intent.putExtra("path", mediaPath);
        intent.putExtra("mode", MODE_PHOTO);
        startNextActivityForResult(intent, Globals.REQ_TAKE_PHOTO, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
    }

    private void showVideoConfirm() {
        Intent intent = new Intent(this, MediaConfirmActivity.class);
        // The path is the recorder's current output file; the answer returns as REQ_REC_CONFIRM,
        // or REQ_VIDEO_TRIM from a trim screen.
        intent.putExtra("path", SimpleVideoRecorder.getInstance().getVideoFile().getPath());
        intent.putExtra("mode", MODE_VIDEO);
        intent.putExtra("vip", needVip);
        startNextActivityForResult(intent, Globals.REQ_REC_CONFIRM, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
    }

    private void startPreview() {
        // Closing the old session first means this also serves to return from a recording session
        // to plain preview.
        if (mCameraDevice == null) {
            return;
        }
        stopCameraSession();
        try {
            // Preview frames go only to the surface, but the session also includes the reader
            // surface, so takePhoto can target it without rebuilding the session.
            if (mSurfaceHolder.getSurface().isValid()) {
                // 创建预览请求
                mPreviewRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                mPreviewRequestBuilder.addTarget(mSurfaceHolder.getSurface());
                mCameraDevice.createCaptureSession(Arrays.asList(mSurfaceHolder.getSurface(), mImageReader.getSurface()),
                        new CameraCaptureSession.StateCallback() {
                            @Override
                            public void onConfigured(CameraCaptureSession session) {
                                mCameraCaptureSession = session;
                                updatePreview();
                            }

                            @Override
                            public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
                            }
                        }, childHandler);
            }
        } catch (Exception e) {
            Log.e(TAG, "Start camera preview failed", e);
        }
    }

    // 点击拍照执行一次拍照请求
    private void takePhoto() {
        // Needs an open device and a configured session; the JPEG arrives in the ImageReader
        // listener, not in a capture callback.
        if (mCameraDevice == null || mCameraCaptureSession == null) {
            return;
        }
        try {
            final CaptureRequest.Builder captureRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            captureRequestBuilder.addTarget(mImageReader.getSurface());
            captureRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // 自动曝光
            if (isAutoFlash) {
                captureRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
            }
            // 最后一个参数是回调所在线程的handler（如果给null，则默认为当前线程）
            mCameraCaptureSession.capture(captureRequestBuilder.build(), null, childHandler);
        } catch (CameraAccessException e) {
            Log.e(TAG, "Take picture failed", e);
        }
    }

    // 刷新闪光灯按钮图标
    private void renderFlashMode() {
        lightingButton.setImageResource(R.drawable.ic_lighting);
    }

    /**
     * Rotation hint for the recorder: held upright (0) gives 90 on the back camera or 270 on the
     * front, 90 gives 180, and 180 or 270 give 0.
     */
    private int getOrientationHint() {
        int rotation = 0;
        if (mScreenOrientation == 0) {
            rotation = cameraFacing == CameraMetadata.LENS_FACING_BACK ? 90 : 270;
        } else if (mScreenOrientation == 90) {
            rotation = 180;
        }
        return rotation;
    }

    private void startRecordVideo() {
        if (mCameraDevice == null) {
            return;
        }
        // The preview session is replaced; the recording session has only the surface and the
        // recorder, so the ImageReader gets no frames while recording.
        stopCameraSession();

        VideoParams videoParams = new VideoParams().setAudioOn(true);
        // mVideoOrientation and the orientation hint are fixed when recording starts; later turns
        // do not change them.
        mVideoOrientation = mScreenOrientation;
        videoParams.setOrientation(getOrientationHint());
        videoParams.setAudioOn(true);
        if (mSupportedVideoSize != null) {
            videoParams.setSize(mSupportedVideoSize.getWidth(), mSupportedVideoSize.getHeight());
        }
        MediaRecorder recorder = SimpleVideoRecorder.getInstance().prepareRecord(videoParams);
        if (recorder == null) {
            // Prepare failed: the timer stops and the preview session comes back.
            cancelRecordTimer();
            startPreview();
            return;
        }
        try {
            // 创建请求，此处为录像模式创建，也可以设置为其他模式
            mPreviewRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            mPreviewRequestBuilder.addTarget(mSurfaceHolder.getSurface());
            mPreviewRequestBuilder.addTarget(recorder.getSurface());
            mCameraDevice.createCaptureSession(Arrays.asList(mSurfaceHolder.getSurface(), recorder.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession cameraCaptureSession) {
                            mCameraCaptureSession = cameraCaptureSession;
                            updatePreview();
                            // The recorder starts only after the session is configured, on the
                            // camera thread; the button is then redrawn on the UI thread.
                            recorder.start();

                            recordStatus = RecordStatus.RECORDING;
                            runOnUiThread(() -> renderRecordButton());
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {

                        }
                    }, childHandler);
        } catch (CameraAccessException e) {
            Log.i(TAG, "Record video failed", e);
        }
    }

    /**
     * Safe to call repeatedly; after cancelling, the field is null so a later call does nothing.
     */
    private void cancelRecordTimer() {
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
    }

    private void startRecordTimer() {
        recordTime = 0;
        recordTimer = new Timer();
        // Fires immediately and then every second on a timer thread, with the work posted to the
        // UI thread. Ticks at 0..9 s show 00:00 to 00:09 and raise recordTime to 10; the tick at
        // about 10 s stops recording and opens the confirm screen.
        recordTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    if (recordTime >= 10) {     // 达到时长上限，自动结束录制
                        recordTimer.cancel();
                        recordTimer = null;
                        stopRecordVideo();
                        showVideoConfirm();
                    } else {
                        if (timerView != null) {
                            timerView.setText(TimeTool.formatDuration(recordTime++ * 1000L));
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    private void stopRecordVideo() {
        // Status and timer text are reset before renderRecordButton so the button shows the ready
        // state; the recorder is stopped last.
        recordStatus = RecordStatus.READY;
        if (timerView != null) {
            timerView.setText("00:00");
        }
        renderRecordButton();
        SimpleVideoRecorder.getInstance().stopRecord();
    }

    private void pauseRecordVideo() {
        // The status goes back to READY, not PAUSE, so the next video tap takes the READY branch.
        recordStatus = RecordStatus.READY;
        renderRecordButton();
        SimpleVideoRecorder.getInstance().pauseRecord();
    }

    private void resumeRecordVideo() {
        recordStatus = RecordStatus.RECORDING;
        renderRecordButton();
        SimpleVideoRecorder.getInstance().resumeRecord();
    }

    private void pauseRecording() {
        pauseRecordVideo();
    }

    private void resumeRecording() {
        resumeRecordVideo();
    }

    private void renderRecordButton() {
        // Photo mode has its own look, so nothing changes there.
        if (capMode != MODE_VIDEO) {
            return;
        }
        // READY shows the record icon and camera switch, and shows the tabs only when no single
        // mode is set; RECORDING hides both so camera and mode cannot change mid-recording; PAUSE
        // changes nothing.
        switch (recordStatus) {
            case READY:
                actionFrame.setBackgroundColor(Color.parseColor("#7F000000"));
                captureButton.setImageResource(R.drawable.btn_record);
                cameraSwitchButton.setVisibility(View.VISIBLE);
                bottomTabs.setVisibility(singleMode == 0 ? View.VISIBLE : View.GONE);
                break;
            case RECORDING:
                actionFrame.setBackgroundColor(getColor(R.color.translucent));
                captureButton.setImageResource(R.drawable.btn_rec_stop);
                cameraSwitchButton.setVisibility(View.GONE);
                bottomTabs.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The result carries "file" and "mode"; videos add "width", "height" and a "length" in seconds
     * capped at 10, e.g. a recordTime of 10 is returned as 10.
     */
    private void backWithMedia(String path, int type, int width, int height, long length) {
        Intent intent = new Intent();
        intent.putExtra("file", path);
        intent.putExtra("mode", type);

        if (type == MODE_VIDEO) {
            intent.putExtra("width", width);
            intent.putExtra("height", height);
            Log.i(TAG, "Record video duration: " + length);
            intent.putExtra("length", Math.min(length, 10));
        }

        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    private String getCameraErrorByCode(int code) {
        // Unknown error codes fall back to the generic open-camera message.
        String msg = getString(R.string.open_camera_error);
        switch (code) {
            case CameraDevice.StateCallback.ERROR_CAMERA_DEVICE:
                msg = getString(R.string.error_camera_device);
                break;
            case CameraDevice.StateCallback.ERROR_CAMERA_DISABLED:
                msg = getString(R.string.error_camera_disable);
                break;
            case CameraDevice.StateCallback.ERROR_CAMERA_IN_USE:
                msg = getString(R.string.error_camera_in_use);
                break;
            case CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE:
                msg = getString(R.string.error_max_cameras_in_use);
                break;
            case CameraDevice.StateCallback.ERROR_CAMERA_SERVICE:
                msg = getString(R.string.error_camera_service);
                break;
        }
        return msg;
    }
}
