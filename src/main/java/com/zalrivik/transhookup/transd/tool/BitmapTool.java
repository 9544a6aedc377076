/*
 * Bitmap helpers for preparing images for upload and display: rendering drawables, shrinking image
 * files into a 750x1334 box, applying EXIF rotation, re-encoding as JPEG at quality 90, and
 * counting faces with ML Kit. makeImageFileForUpload picks the path. Content URIs are decoded and
 * re-encoded without rotation, while other URIs are turned into a file path and rotated by their
 * EXIF orientation. Most failures are logged and swallowed. compressBitmapFileForUpload reports
 * failure as a Size of 0x0.
 */
package com.zalrivik.transhookup.transd.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.zalrivik.transhookup.transd.CallBack;
import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.proto.Size;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class BitmapTool {
    private static final String TAG = "BitmapUtils";
    /**
     * Default bounding box for upload images, in pixels.
     */
    public static final int MAX_BITMAP_WIDTH = 750, MAX_BITMAP_HEIGHT = 1334;

    public static Bitmap fromDrawable(Drawable drawable) {
        // Opaque drawables get RGB_565 at two bytes per pixel instead of ARGB_8888 at four, since
        // no alpha needs keeping. The drawable needs a positive intrinsic size, or createBitmap
        // throws.
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565
        );

        Canvas canvas = new Canvas(bitmap);
        // A drawable renders into its bounds, so they are set to the full bitmap before drawing.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static Size compressBitmapFileForUpload(File file) {
        return compressBitmapFileForUpload(file, MAX_BITMAP_WIDTH, MAX_BITMAP_HEIGHT);
    }

    /**
     * Writes the result over the source file.
     */
    public static Size compressBitmapFileForUpload(File file, int maxWidth, int maxHeight) {
        return compressBitmapFileForUpload(file, file, maxWidth, maxHeight);
    }

    public static Size compressBitmapFileForUpload(File source, File file) {
        return compressBitmapFileForUpload(source, file, MAX_BITMAP_WIDTH, MAX_BITMAP_HEIGHT);
    }

    /**
     * Returns the written size, keeping the aspect ratio and never enlarging.
     */
    public static Size compressBitmapFileForUpload(File source, File file, int maxWidth, int maxHeight) {
        try {
            int width, height;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // This first pass only fills outWidth and outHeight, without allocating pixels.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getPath(), opts);
            int outWidth = opts.outWidth;
            int outHeight = opts.outHeight;
            Log.i(TAG, "source width: " + outWidth + " height: " + outHeight);

            double scale = 0.0d;
            // The larger ratio wins so both sides fit. For 3000x4000 into 750x1334, widthScale 4.0
            // beats heightScale 2.9985, giving 750x1000.
            if (outWidth > maxWidth || outHeight > maxHeight) {
                double widthScale = outWidth * 1.0d / maxWidth;
                double heightScale = outHeight * 1.0d / maxHeight;
                scale = widthScale > heightScale ? widthScale : heightScale;
                height = (int) (outHeight / scale);
                width = (int) (outWidth / scale);
            } else {
                height = outHeight;
                width = outWidth;
            }

            opts.inJustDecodeBounds = false;
            opts.outHeight = height;
            opts.outWidth = width;
            // The sample size is the truncated scale plus one. An image that needs no shrinking
            // has scale 0 and decodes at full size with 1, and scale 4.0 gives 5.
            opts.inSampleSize = (int) scale + 1;

            Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), opts);
            // Sampling only shrinks coarsely, so the decoded bitmap is rescaled to the exact
            // computed size.
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            ByteArrayOutputStream compressedOut = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, compressedOut);
            writeFile(compressedOut.toByteArray(), file);

            return new Size(width, height);
        } catch (Exception e) {
            Log.e(TAG, "Compress bitmap failed: " + e.getMessage());
            return new Size(0, 0);
        }
    }

    /**
     * Does nothing for a null or empty path, and writes nothing when the file cannot be decoded.
     */
    public static void rotateBitmap(String src, File desFile) {
        if (!Common.empty(src)) {
            int orientation = 0;
            try {
                ExifInterface exif = new ExifInterface(src);
                // If EXIF cannot be read, orientation stays 0 and the image is written unrotated.
                orientation = getImageOrientation(exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
            } catch (IOException e) {
                e.printStackTrace();
            }

            Bitmap resBitmap = BitmapFactory.decodeFile(src);
            if (resBitmap != null) {
                Matrix matrix = new Matrix();
                matrix.postRotate(orientation);

                // With angle 0 the matrix is the identity and this is a plain copy. The final true
                // smooths the rotated pixels.
                resBitmap = Bitmap.createBitmap(resBitmap, 0, 0, resBitmap.getWidth(), resBitmap.getHeight(), matrix, true);
                compressToFile(resBitmap, desFile);
            }
        }
    }

    public static void rotateBitmap(Uri src, File desFile) {
        // Resolves the URI to a file path so ExifInterface and BitmapFactory can read it by name.
        rotateBitmap(GalleryTool.getPathForUri(TransDApp.getContext(), src), desFile);
    }

    /**
     * Write failures are only printed, so the caller cannot tell whether the file was produced.
     */
    public static void compressToFile(Bitmap bitmap, File file) {
        ByteArrayOutputStream compressedOut = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, compressedOut);
        try {
            writeFile(compressedOut.toByteArray(), file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void writeFile(byte[] data, File file) throws IOException {
        // try-with-resources closes the stream even when the write fails. The IOException still
        // reaches the caller.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(data);
            fos.flush();
        }
    }

    public static void storeContentUriToFile(Uri uri, File desFile) {
        // The stream is decoded as-is with no EXIF rotation, and an undecodable stream leaves the
        // destination untouched.
        try (InputStream in = TransDApp.getContext().getContentResolver().openInputStream(uri)) {
            Bitmap myBitmap = BitmapFactory.decodeStream(in);
            if (myBitmap != null) {
                compressToFile(myBitmap, desFile);
            }
        } catch (IOException e) {
            Log.e(TAG, "store content uri to file failed", e);
        }
    }

    public static void makeImageFileForUpload(Uri uri, File desFile) {
        // Content URIs are read through the ContentResolver. Any other scheme goes through the
        // path-based rotating copy.
        if ("content".equals(uri.getScheme())) {
            storeContentUriToFile(uri, desFile);
        } else {
            rotateBitmap(uri, desFile);
        }
    }

    /**
     * Returns null when the URI cannot be opened or decoded. Otherwise it returns the image
     * rotated upright by its EXIF orientation.
     */
    public static Bitmap readPublicUri(Context context, Uri uri) {
        ParcelFileDescriptor parcelFileDescriptor = null;
        Bitmap bitmap = null;
        try {
            parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            if (parcelFileDescriptor != null && parcelFileDescriptor.getFileDescriptor() != null) {
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);

                try {
                    // EXIF is read from the same descriptor after decoding, which is why it stays
                    // open until the finally block.
                    ExifInterface exif = new ExifInterface(fileDescriptor);
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    orientation = getImageOrientation(orientation);
                    // Skipping orientation 0 avoids creating a second bitmap that would be a plain
                    // copy.
                    if (orientation != 0) {
                        bitmap = rotateBitmap(bitmap, orientation);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return bitmap;
    }

    public static Bitmap rotateBitmap(Bitmap resBitmap, int orientation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        return Bitmap.createBitmap(resBitmap, 0, 0, resBitmap.getWidth(), resBitmap.getHeight(), matrix, true);
    }

    /**
     * Maps an EXIF orientation code to degrees clockwise, so ORIENTATION_ROTATE_90 gives 90. Any
     * other code, including flipped and transposed ones, gives 0.
     */
    public static int getImageOrientation(int orientation) {
        int result = 0;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                result = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                result = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                result = 270;
                break;
        }

        return result;
    }


    /**
     * The callback gets {"result": true or false, "faces": count} on success, or {"result": false,
     * "faces": -1} on failure. The -1 tells a failed run apart from one that found no faces.
     */
    public static void faceDetect(InputImage image, CallBack callBack) {
        FaceDetectorOptions options = new FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
                .build();

        FaceDetector detector = FaceDetection.getClient(options);
        detector
                .process(image)
                .addOnSuccessListener(faceList -> {
                    if (callBack != null) {
                        try {
                            JSONObject response = new JSONObject();
                            response.put("result", faceList.size() > 0);
                            response.put("faces", faceList.size());
                            callBack.process(response);
                        } catch (JSONException ignored) {}
                    }
                })
                .addOnFailureListener(e -> {
                    if (callBack != null) {
                        try {
                            JSONObject response = new JSONObject();
                            response.put("result", false);
                            response.put("faces", -1);
                            callBack.process(response);
                        } catch (JSONException ignored) {}
                    }
                })
                .addOnCompleteListener(task -> detector.close());
    }
}
