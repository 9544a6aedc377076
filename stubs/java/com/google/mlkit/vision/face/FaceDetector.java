// Stand-in for ML Kit's FaceDetector (com.google.mlkit:face-detection): platform android.media.FaceDetector on a device; under Robolectric (no native detector) a plain skin-colour region finder.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

public class FaceDetector {
    private static final int MAX_FACES = 10;
    private final boolean accurate;

    FaceDetector(FaceDetectorOptions options) {
        // Only the performance mode is read; landmark, contour and classification options are
        // ignored, so each Face carries just a bounding box.
        accurate = options.performanceMode == FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE;
    }

    /**
     * Does nothing here, whereas ML Kit's close releases the detector's resources.
     */
    public void close() {
    }

    public Task<List<Face>> process(InputImage image) {
        try {
            Bitmap src = image.getBitmapInternal();
            if (image.getRotationDegrees() != 0) {
                Matrix m = new Matrix();
                m.postRotate(image.getRotationDegrees());
                src = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
            }
            // The task is already complete when returned, while ML Kit runs detection
            // asynchronously and completes its task later.
            return Tasks.forResult("robolectric".equals(Build.FINGERPRINT) ? skinFaces(src) : platformFaces(src));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    /** android.media.FaceDetector wants an RGB_565 bitmap of even width. */
    private List<Face> platformFaces(Bitmap src) {
        float scale = Math.min(1f, (accurate ? 640f : 240f) / Math.max(src.getWidth(), src.getHeight()));
        int w = Math.max(2, Math.round(src.getWidth() * scale) & ~1), h = Math.max(1, Math.round(src.getHeight() * scale));
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        new Canvas(b).drawBitmap(src, null, new Rect(0, 0, w, h), null);
        android.media.FaceDetector.Face[] found = new android.media.FaceDetector.Face[MAX_FACES];
        int n = new android.media.FaceDetector(w, h, MAX_FACES).findFaces(b, found);
        List<Face> faces = new ArrayList<>();
        PointF mid = new PointF();
        for (int i = 0; i < n; i++) {
            found[i].getMidPoint(mid);
            float e = found[i].eyesDistance();
            // The box is built from the midpoint and eye distance e: e to each side and above,
            // 1.5e below, then scaled back to the source size, not ML Kit's own face outline.
            faces.add(new Face(new Rect((int) ((mid.x - e) / scale), (int) ((mid.y - e) / scale),
                    (int) ((mid.x + e) / scale), (int) ((mid.y + 1.5f * e) / scale))));
        }
        return faces;
    }

    /**
     * Skin-coloured (YCbCr) connected regions of at least 2% of the image, roughly face-shaped
     * (taller than 0.8 and at most twice their width, filling at least 40% of their box).
     */
    private List<Face> skinFaces(Bitmap src) {
        int gw = accurate ? 96 : 48, gh = Math.max(1, Math.round(gw * src.getHeight() / (float) src.getWidth()));
        int[] px = new int[gw * gh];
        Bitmap.createScaledBitmap(src, gw, gh, true).getPixels(px, 0, gw, 0, 0, gw, gh);
        boolean[] skin = new boolean[px.length];
        for (int i = 0; i < px.length; i++) {
            int r = Color.red(px[i]), g = Color.green(px[i]), b = Color.blue(px[i]);
            double cb = 128 - 0.168736 * r - 0.331264 * g + 0.5 * b, cr = 128 + 0.5 * r - 0.418688 * g - 0.081312 * b;
            skin[i] = cb >= 77 && cb <= 127 && cr >= 133 && cr <= 173;
        }
        List<Face> faces = new ArrayList<>();
        int[] stack = new int[px.length];
        float sx = src.getWidth() / (float) gw, sy = src.getHeight() / (float) gh;
        for (int start = 0; start < px.length; start++) {
            if (!skin[start]) continue;
            skin[start] = false;
            int top = 0, area = 0, minX = gw, minY = gh, maxX = 0, maxY = 0;
            stack[top++] = start;
            while (top > 0) {
                int p = stack[--top], x = p % gw, y = p / gw;
                area++;
                minX = Math.min(minX, x); maxX = Math.max(maxX, x);
                minY = Math.min(minY, y); maxY = Math.max(maxY, y);
                for (int q : new int[]{x > 0 ? p - 1 : -1, x < gw - 1 ? p + 1 : -1, p - gw, p + gw}) {
                    if (q >= 0 && q < px.length && skin[q]) {
                        skin[q] = false;
                        stack[top++] = q;
                    }
                }
            }
            int bw = maxX - minX + 1, bh = maxY - minY + 1;
            if (area >= px.length * 0.02 && bh >= 0.8 * bw && bh <= 2 * bw && area >= 0.4 * bw * bh) {
                faces.add(new Face(new Rect((int) (minX * sx), (int) (minY * sy), (int) ((maxX + 1) * sx), (int) ((maxY + 1) * sy))));
            }
        }
        return faces;
    }
}
