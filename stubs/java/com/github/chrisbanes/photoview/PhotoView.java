// Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView library, not served here).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Unlike the library's PhotoView, this stub has no pinch or double-tap zoom, and it calls
 * onPhotoTap on any single tap in the view, not only inside the drawn photo.
 */
public class PhotoView extends ImageView {
    private OnPhotoTapListener photoTapListener;
    private final GestureDetector detector;

    public PhotoView(Context context) { this(context, null); }

    public PhotoView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (photoTapListener == null) return false;
                RectF r = displayRect();
                photoTapListener.onPhotoTap(PhotoView.this, (e.getX() - r.left) / r.width(), (e.getY() - r.top) / r.height());
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) { photoTapListener = listener; }

    /** Where the drawable is drawn inside the view; the whole view when there is none. */
    private RectF displayRect() {
        Drawable d = getDrawable();
        RectF r = d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0
                ? new RectF(0, 0, Math.max(getWidth(), 1), Math.max(getHeight(), 1))
                : new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        if (d != null) getImageMatrix().mapRect(r);
        r.offset(getPaddingLeft(), getPaddingTop());
        if (r.width() <= 0 || r.height() <= 0) r.set(0, 0, Math.max(getWidth(), 1), Math.max(getHeight(), 1));
        return r;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean tap = detector.onTouchEvent(event);
        return super.onTouchEvent(event) || tap || photoTapListener != null;
    }
}
