/*
 * setContent stops any running count and parses the text as a long. It then animates from
 * shownValue to the new number over one second with deceleration. Each frame writes shownValue, so
 * a call made mid-count starts from the number on screen.
 */
package com.zalrivik.transhookup.transd.presentation.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for a whole number that counts up (or down) from the number it shows to the new one.
 * Text that is no whole number is shown as it is.
 */
public class NumberRunningTextView extends AppCompatTextView {

    private static final long DURATION = 1000;

    private ValueAnimator animator;
    /**
     * Starts at 0, so the first number counts up from zero.
     */
    private long shownValue = 0;

    public NumberRunningTextView(Context context) {
        super(context);
    }

    public NumberRunningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberRunningTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContent(String content) {
        if (animator != null) {
            // Cancel leaves shownValue at the last frame, and the new count continues from there.
            animator.cancel();
            animator = null;
        }
        long target;
        try {
            target = Long.parseLong(content.trim());
        } catch (NumberFormatException | NullPointerException e) {
            setText(content);
            return;
        }
        long from = shownValue;
        if (from == target) {
            setText(String.valueOf(target));
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            float f = a.getAnimatedFraction();
            // From 0 to 250 at fraction 0.5 this shows 125. Working in double keeps large longs
            // exact enough.
            shownValue = from + Math.round((target - from) * (double) f);
            setText(String.valueOf(shownValue));
        });
        setText(String.valueOf(from));
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // end jumps to the last frame, so shownValue holds the target.
            animator.end();
            animator = null;
        }
    }
}
