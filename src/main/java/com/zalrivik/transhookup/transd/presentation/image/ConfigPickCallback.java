package com.zalrivik.transhookup.transd.presentation.image;

import android.net.Uri;
import android.util.Log;

import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;

/**
 * The app's picker callback. Crops to the portrait tiles photos are shown in (width to height
 * 1 : 1.3, like the square grid and the profile album), 750 px wide, the upload width
 * (BitmapTool.MAX_BITMAP_WIDTH). Subclasses override onPickImage or onCropImage for the step they
 * use; a picked image that is going to be cropped needs no handling of its own.
 */
public class ConfigPickCallback extends ExImagePicker.Callback {

    private static final String TAG = "ImagePicker";

    @Override
    public void cropConfig(CropImage.ActivityBuilder builder) {
        builder
                .setMultiTouchEnabled(true)
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setRequestedSize(750, 975)
                .setAspectRatio(10, 13);
    }

    @Override
    public void onPickImage(Uri imageUri) {
        Log.i(TAG, "Picked image " + imageUri + ", waiting for the crop");
    }
}
