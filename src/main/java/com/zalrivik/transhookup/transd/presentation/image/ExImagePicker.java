/*
 * Starts camera capture or gallery picking for an activity or fragment, asking for the needed
 * runtime permission first, then turns the returned result into a picked and optionally cropped
 * image URI for a Callback. startCamera and startGallery store the callback. The host must forward
 * its onRequestPermissionsResult and onActivityResult calls here: a granted permission opens the
 * picker, a pick result reports onPickImage and may launch the cropper, and the crop result
 * reports onCropImage. The callback, last picked URI and crop URI are instance state shared across
 * those calls, and a new start call replaces the callback for any flow still pending.
 */
package com.zalrivik.transhookup.transd.presentation.image;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;
import com.zalrivik.transhookup.transd.Globals;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.activity.CameraActivity;
import com.zalrivik.transhookup.transd.presentation.activity.MediaSelectActivity;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.tool.Common;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ExImagePicker {
    private static final String TAG = "ImagePicker";

    /**
     * Replaced by each startCamera or startGallery call, and every later permission, pick and crop
     * result goes to the callback stored last. startVideoGallery leaves it untouched.
     */
    private Callback callback;
    private CharSequence title;
    private Uri pickImageUri;
    private Uri cropImageUri;
    /**
     * Defaults to cropping, so a pick goes on to the cropper unless setCropImage(false) was
     * called.
     */
    private boolean isCropImage = true;

    public void setCropImage(boolean cropImage) {
        isCropImage = cropImage;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void startCamera(Activity activity, Callback callback) {
        this.callback = callback;
        // True when the cropper library reports that the camera permission still has to be
        // requested; otherwise the camera opens at once.
        if (CropImage.isExplicitCameraPermissionRequired(activity)) {
            Log.i(TAG, "No Camera perm");
            //保证第一次拒绝，第二次能显示对话框
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity, Manifest.permission.CAMERA)) {
                // The tip is posted 500 ms later on the calling thread's looper instead of being
                // shown in place.
                new Handler().postDelayed(() -> DialogFactory.showPermissionDeniedTip(activity, R.string.image_pick_perm_deny_tip), 500);
            } else {
                Log.i(TAG, "Request camera perm");
                // The answer returns under 2001, the code the hosts' @AfterPermissionGranted camera methods use.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, Globals.REQ_TAKE_PHOTO);
            }
        } else {
            openCamera(activity);
        }
    }

    /**
     * If the fragment isn't attached, nothing happens and the callback isn't stored.
     */
    public void startCamera(Fragment fragment, Callback callback) {
        if (fragment.getActivity() != null) {
            startCamera(fragment.getActivity(), callback);
        }
    }

    private void openCamera(Activity activity) {
        Intent intent = new Intent(activity, CameraActivity.class);
        // The result comes back to onActivityResult under the same request code that the
        // permission request uses, so both paths share one code.
        intent.putExtra("file", "upload_photo.jpg");
        intent.putExtra("single_mode", 1);
        activity.startActivityForResult(intent, Globals.REQ_TAKE_PHOTO);
        AnimationProxy.setNextActivityTransition(activity, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
    }

    public void startGallery(Activity activity, Callback callback) {
        this.callback = callback;
        String perm;
        // From Android 13 (TIRAMISU) media access is split into per-type permissions, so images
        // need READ_MEDIA_IMAGES there and the older storage permission below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            perm = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            perm = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        if (ContextCompat.checkSelfPermission(activity, perm) !=
                PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity, perm)) {
                // Unlike the camera path, the gallery's denial tip is shown at once with no delay.
                DialogFactory.showPermissionDeniedTip(activity, R.string.image_pick_perm_deny_tip);
            } else {
                ActivityCompat.requestPermissions(activity,
                    new String[]{perm},
                    Globals.REQ_GALLERY);
            }
        } else {
            openGallery(activity);
        }
    }

    private void openGallery(Activity activity) {
        Intent intent = new Intent(activity, MediaSelectActivity.class);
        intent.putExtra("type", "image");
        activity.startActivityForResult(intent, Globals.REQ_GALLERY);
        AnimationProxy.setNextActivityTransition(activity, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
    }

    public void startGallery(Fragment fragment, Callback callback) {
        if (fragment.getActivity() != null) {
            startGallery(fragment.getActivity(), callback);
        }
    }

    /**
     * Follows the same permission steps as startGallery but with the video permission and tip, and
     * it takes no callback.
     */
    public void startVideoGallery(Activity activity) {
        String perm;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            perm = Manifest.permission.READ_MEDIA_VIDEO;
        } else {
            perm = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        if (ContextCompat.checkSelfPermission(activity, perm) !=
                PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity, perm)) {
                DialogFactory.showPermissionDeniedTip(activity, R.string.video_perm_deny_tip);
            } else {
                ActivityCompat.requestPermissions(activity,
                        new String[]{perm},
                        Globals.REQ_PERM_STORE);
            }
        } else {
            openVideoGallery(activity);
        }
    }

    private void openVideoGallery(Activity activity) {
        Intent intent = new Intent(activity, MediaSelectActivity.class);
        intent.putExtra("type", "video");
        // REQ_VIDEO is not one of the codes that onActivityResultInner routes.
        activity.startActivityForResult(intent, Globals.REQ_VIDEO);
        AnimationProxy.setNextActivityTransition(activity, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
    }

    /**
     * Builds one explicit intent for each activity that can take a video pick for the given
     * action. Each copies the base intent and is pinned to that activity's package and class, and
     * the filter leaves out the documents UI activity.
     */
    public static List<Intent> getVideoIntents(PackageManager pm, String action) {
        List<Intent> list = new ArrayList<>();
        Intent intent;
        // The content-URI data is attached only for actions other than GET_CONTENT.
        if (action == Intent.ACTION_GET_CONTENT) {
            intent = new Intent(action);
        } else {
            intent =
                new Intent(action, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        intent.setType("video/*");
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo res : resolveInfos) {
            // 某些手机调用系统相册选择的intent会匹配过多应用
            // 导致无法正常选择视频,对匹配到的应用进行过滤
            if (!res.activityInfo.name.equals(
                "com.android.documentsui.DocumentsActivity")) {
                final Intent intent2 = new Intent(intent);
                intent2.setComponent(new ComponentName(res.activityInfo.packageName,
                    res.activityInfo.name));
                intent2.setPackage(res.activityInfo.packageName);
                list.add(intent2);
            }
        }
        return list;
    }

    /**
     * Tries GET_CONTENT targets first and falls back to PICK targets only when none matched. The
     * last target becomes the chooser's main intent and the rest are offered as extra initial
     * intents: with matches A, B and C, C is the main intent and A and B are the extras. With no
     * match at all, the chooser wraps an empty intent and gets an empty extras array.
     */
    public static Intent getVideoIntent(Context context) {
        Intent mainIntent;
        PackageManager pm = context.getPackageManager();
        List<Intent> intentList =
            getVideoIntents(pm, Intent.ACTION_GET_CONTENT);
        if (intentList.size() == 0) {
            intentList = getVideoIntents(pm, Intent.ACTION_PICK);
        }
        if (intentList.isEmpty()) {
            mainIntent = new Intent();
        } else {
            mainIntent = intentList.get(intentList.size() - 1);
            intentList.remove(intentList.size() - 1);
        }

        final Intent chooserIntent =
            Intent.createChooser(mainIntent, context.getString(R.string.choose_video));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
            intentList.toArray(new Parcelable[intentList.size()]));
        return chooserIntent;
    }

    public void onActivityResult(Activity activity, int requestCode,
                                 int resultCode, Intent data) {
        onActivityResultInner(activity, requestCode, resultCode, data);
    }

    public void onActivityResult(Fragment fragment, int requestCode,
                                 int resultCode, Intent data) {
        // A detached fragment passes a null activity, which makes the inner method ignore the
        // result.
        onActivityResultInner(fragment.getActivity(), requestCode, resultCode,
                data);
    }


    private void onActivityResultInner(Activity activity, int requestCode, int resultCode, Intent data) {
        // Cancelled results and a missing activity are dropped without any callback.
        if (resultCode == Activity.RESULT_OK && activity != null) {
            switch (requestCode) {
                // Crop results arrive here after handlePickImageInner has started the cropper.
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    handleCropResult(activity, result);
                    break;
                case Globals.REQ_TAKE_PHOTO:
                case Globals.REQ_GALLERY:
                    // A path in "file" takes precedence; otherwise the first URI of the "list"
                    // extra is used. If neither is present, pickImageUri keeps its earlier value.
                    String file = data.getStringExtra("file");
                    if (!Common.empty(file)) {
                        pickImageUri = Uri.fromFile(new File(file));
                    } else {
                        ArrayList<Uri> uris = data.getParcelableArrayListExtra("list");
                        if (!Common.empty(uris)) {
                            pickImageUri = uris.get(0);
                        }
                    }
                    handlePickImage(activity, pickImageUri);
                    break;
            }
        }
    }

    /**
     * Looks up the file-system path behind a content URI through the media DATA column. It returns
     * null when the query gives no cursor, the column is absent or there is no row, and the
     * finally block closes the cursor on every path, including exceptions.
     */
    private static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor == null) {
                return null;
            }
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (column_index < 0 || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    public void onRequestPermissionsResult(Activity activity,
                                           int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        onRequestPermissionsResultInner(activity, requestCode, permissions, grantResults);
    }

    public void onRequestPermissionsResult(Fragment fragment,
                                           int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        onRequestPermissionsResultInner(fragment.getActivity(), requestCode, permissions, grantResults);
    }

    private void onRequestPermissionsResultInner(Activity activity,
                                                 int requestCode,
                                                 String[] permissions,
                                                 int[] grantResults) {
        // Only request codes 2001 and 2002 are acted on. Any other code is ignored.
        if (requestCode == Globals.REQ_TAKE_PHOTO) {
            // An empty result array is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // With a null activity a grant does nothing, while a denial still reaches the
                // callback.
                if (activity != null) {
                    openCamera(activity);
                }
            } else {
                if (callback != null) {
                    callback.onPermissionDenied(requestCode, permissions, grantResults);
                }
            }
        }

        if (requestCode == Globals.REQ_GALLERY) {
            // The gallery opens once the permission is granted. Otherwise the denial callback
            // fires.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (activity != null) {
                    openGallery(activity);
                }
            } else {
                if (callback != null) {
                    callback.onPermissionDenied(requestCode, permissions, grantResults);
                }
            }
        }
    }

    private void handleCropResult(Context context, CropImageView.CropResult result) {
        // Only a successful crop reaches the callback; on error the result is logged and
        // onCropImage isn't called.
        if (result.getError() == null) {
            cropImageUri = result.getUri();
            if (callback != null) {
                // The callback gets a file URI when the content URI resolves to a real path, and
                // otherwise the URI as the cropper returned it.
                callback.onCropImage(handleUri(context, cropImageUri));
            }
        } else {
            Log.e(TAG, "handleCropResult error", result.getError());
        }
    }

    private void handlePickImage(Activity activity, Uri imageUri) {
        handlePickImageInner(activity, imageUri);
    }

    private void handlePickImageInner(Activity activity, Uri imageUri) {
        if (callback != null) {
            // onPickImage fires first with the raw picked URI, even when cropping follows.
            callback.onPickImage(imageUri);
        }
        if (!isCropImage) {
            return;
        }

        // The builder goes through callback.cropConfig, so a subclass can change the crop settings
        // before the cropper starts.
        CropImage.ActivityBuilder builder = CropImage.activity(imageUri);
        callback.cropConfig(builder);
        if (activity != null) {
            // The cropper's answer comes back through onActivityResult under
            // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            builder.start(activity);
        }
    }

    private Uri handleUri(Context context, Uri imageUri) {
        // Only content URIs are converted; file URIs and content URIs that don't resolve come back
        // unchanged.
        if ("content".equals(imageUri.getScheme())) {
            String realPath = getRealPathFromUri(context, imageUri);
            if (!Common.empty(realPath)) {
                return Uri.fromFile(new File(realPath));
            }
        }
        return imageUri;
    }


    /**
     * Receives the outcomes of a pick flow. Only onPickImage must be implemented; the other hooks
     * are no-ops or default crop settings.
     */
    public static abstract class Callback {
        public void cropConfig(CropImage.ActivityBuilder builder) {
            // The default crop is a single-touch oval with a 9:16 aspect ratio and a requested
            // output of 540 by 960. That size matches the ratio, since 540/960 = 0.5625 = 9/16.
            builder
                    .setMultiTouchEnabled(false)
                    .setCropShape(CropImageView.CropShape.OVAL)
                    .setRequestedSize(540, 960)
                    .setAspectRatio(9, 16);
        }

        public abstract void onPickImage(Uri imageUri);

        public void onCropImage(Uri imageUri) {

        }

        /**
         * Called on camera or gallery permission denial, with the request code so an
         * implementation can tell which one was denied.
         */
        public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {

        }
    }
}
