package com.zalrivik.transhookup.transd.presentation.image;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

/**
 * Loading spinner: an arc of the given colour and stroke width that turns round the centre of the
 * bounds while its length grows and shrinks. It stops when hidden (an ImageView hides the drawable
 * it replaces).
 */
public class CircularProgressDrawable extends Drawable implements Animatable {

    private static final long CYCLE = 1333;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float fraction;
    private float rotation;
    private boolean pausedByHide;

    public CircularProgressDrawable(int color, float strokeWidth) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        animator.setDuration(CYCLE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidateSelf();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
                // Each cycle starts where the last one ended, so the arc never jumps back.
                rotation = (rotation + 250f) % 360f;
            }
        });
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        float inset = paint.getStrokeWidth() / 2f;
        float size = Math.min(getBounds().width(), getBounds().height()) - 2 * inset;
        if (size <= 0) {
            return;
        }
        float cx = getBounds().exactCenterX(), cy = getBounds().exactCenterY();
        arcBounds.set(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
        // The arc grows from 20 to 270 degrees in the first half of a cycle and shrinks back in
        // the second, while the whole turns one full circle per cycle.
        float wave = fraction < 0.5f ? fraction * 2f : (1f - fraction) * 2f;
        float sweep = 20f + 250f * wave;
        float start = rotation + 360f * fraction + (fraction < 0.5f ? 0f : 250f * (1f - wave));
        canvas.drawArc(arcBounds, start - 90f, sweep, false, paint);
    }

    @Override
    public void start() {
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isStarted()) {
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        if (!visible) {
            pausedByHide = pausedByHide || animator.isStarted();
            stop();
        } else if (restart || pausedByHide) {
            pausedByHide = false;
            start();
        }
        return changed;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
