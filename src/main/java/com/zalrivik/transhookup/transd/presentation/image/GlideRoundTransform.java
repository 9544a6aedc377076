/*
 * Glide transformation that centre-crops the image to the requested size and then rounds its
 * corners. The radius is turned from dp to pixels once, and it is the only setting used in
 * equality, hashing and the disk cache key.
 */
package com.zalrivik.transhookup.transd.presentation.image;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: centre crop to the target size, then round the corners by a radius given
 * in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.zalrivik.transhookup.transd.presentation.image.GlideRoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radius;

    public GlideRoundTransform(float dp) {
        // Uses the system display density, so 8 dp at density 2.75 gives Math.round(22.0) = 22 px.
        radius = Math.round(Resources.getSystem().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the rounded corners fall on the final bounds, not on parts the crop
        // would cut away.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius follows the ID as four big-endian bytes, so each radius gets its own cache
        // entries.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
