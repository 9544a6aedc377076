// Stand-in for Android-Image-Cropper's CropImageView (com.linchaolong.android.imagepicker): shows the cropped image in its crop shape; CropShape and CropResult.
package com.linchaolong.android.imagepicker.cropper;

import android.content.Context;
import android.graphics.Outline;
import android.net.Uri;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public enum CropShape {RECTANGLE, OVAL}

    public CropImageView(Context context) {
        super(context);
        setAdjustViewBounds(true);
    }

    /** The oval shape is drawn as the view's outline; the cropped file itself stays rectangular. */
    public void setCropShape(CropShape shape) {
        setOutlineProvider(shape == CropShape.OVAL ? new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        } : ViewOutlineProvider.BACKGROUND);
        setClipToOutline(shape == CropShape.OVAL);
    }

    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
