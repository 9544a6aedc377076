/*
 * Clips a SurfaceView to a centred circle whose diameter is the shorter side, in two ways: an oval
 * outline with clipToOutline, and a circle path applied in draw(). Both are rebuilt from the
 * current size.
 */
package com.zalrivik.transhookup.transd.presentation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Camera preview surface clipped to the largest circle that fits its bounds. The outline clip
 * cuts the surface itself; the path clip covers what is drawn on the view.
 */
public class CircleSurfaceView extends SurfaceView {

    private final Path clipPath = new Path();

    public CircleSurfaceView(Context context) {
        this(context, null);
    }

    public CircleSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // A view 1080 wide and 1440 high gives size 1080, left 0 and top 180, an oval from
                // (0, 180) to (1080, 1260).
                int size = Math.min(view.getWidth(), view.getHeight());
                int left = (view.getWidth() - size) / 2;
                int top = (view.getHeight() - size) / 2;
                outline.setOval(left, top, left + size, top + size);
            }
        });
        setClipToOutline(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        // The outline provider reads the view size only when asked, so it is asked again after
        // each resize.
        invalidateOutline();
    }

    @Override
    public void draw(Canvas canvas) {
        // The path is empty until the first size change, and drawing is left unclipped until then.
        if (!clipPath.isEmpty()) {
            canvas.clipPath(clipPath);
        }
        super.draw(canvas);
    }
}
