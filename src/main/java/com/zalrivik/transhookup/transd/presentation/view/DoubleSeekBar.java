/*
 * Turns horizontal drags into two age values and draws them as a track with two labelled thumbs.
 * On ACTION_DOWN onTouchEvent stores the chosen thumb in dragThumb. Later events pass the x
 * position to moveThumb, which maps it to a value with xToValue, stops it at the other thumb, then
 * redraws and reports. onDraw maps the values back to positions with valueToX. Both mappings use
 * the same track, inset by padding and thumbRadius. The setters clamp and redraw but never call
 * the listener.
 */
package com.zalrivik.transhookup.transd.presentation.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.proto.SearchFilter;

/**
 * Range slider with a min and a max thumb over the age range (SearchFilter's 18 to 99). Each thumb
 * shows its value above it; the thumbs cannot cross. While a thumb is dragged the listener gets
 * onMoving, and on release onMinChanged or onMaxChanged for the thumb that moved.
 */
public class DoubleSeekBar extends View {

    public interface RangeSliderListener {
        void onMoving(int minValue, int maxValue);

        void onMinChanged(int minValue);

        void onMaxChanged(int maxValue);
    }

    private static final int RANGE_MIN = SearchFilter.MIN_AGE_VALUE;
    private static final int RANGE_MAX = SearchFilter.MAX_AGE_VALUE;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * In px, from 12 dp. It also insets the track, so a thumb centred at either end stays inside
     * the padding.
     */
    private final float thumbRadius;
    private final float trackHeight;
    private final float textGap;

    private int minValue = RANGE_MIN;
    private int maxValue = RANGE_MAX;
    // 0 none, 1 the min thumb, 2 the max thumb
    private int dragThumb;
    private RangeSliderListener listener;

    public DoubleSeekBar(Context context) {
        this(context, null);
    }

    public DoubleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // dp to px: with density 2, thumbRadius is 24 px, trackHeight 8 px and textGap 12 px.
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        trackHeight = 4 * density;
        textGap = 6 * density;
        int mainColor = ContextCompat.getColor(context, R.color.main_color);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.gray_e6));
        trackPaint.setStrokeWidth(trackHeight);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        rangePaint.setColor(mainColor);
        rangePaint.setStrokeWidth(trackHeight);
        rangePaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(ContextCompat.getColor(context, R.color.white));
        thumbBorderPaint.setColor(mainColor);
        thumbBorderPaint.setStyle(Paint.Style.STROKE);
        thumbBorderPaint.setStrokeWidth(2 * density);
        textPaint.setColor(ContextCompat.getColor(context, R.color.gray_666));
        // scaledDensity makes the label follow the user's font scale as well as the screen
        // density.
        textPaint.setTextSize(13 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setRangeSliderListener(RangeSliderListener listener) {
        this.listener = listener;
    }

    /**
     * Both values are clamped to the range, and max is kept at or above min.
     */
    public void setStartingMinMax(int min, int max) {
        minValue = clamp(min);
        // max is raised to min rather than rejected: setStartingMinMax(50, 30) gives min 50 and
        // max 50.
        maxValue = Math.max(minValue, clamp(max));
        invalidate();
    }

    public void setMinPosition(int value) {
        // A value above max pins to max, so the thumbs meet but never cross.
        minValue = Math.min(clamp(value), maxValue);
        invalidate();
    }

    public void setMaxPosition(int value) {
        maxValue = Math.max(clamp(value), minValue);
        invalidate();
    }

    private static int clamp(int value) {
        return Math.max(RANGE_MIN, Math.min(RANGE_MAX, value));
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float valueToX(int value) {
        // Linear map in float. With trackLeft 24, trackRight 424 and a range of 18 to 99 (81
        // steps), value 58 gives 24 + 400 * 40 / 81 ≈ 221.5.
        return trackLeft() + (trackRight() - trackLeft()) * (value - RANGE_MIN) / (RANGE_MAX - RANGE_MIN);
    }

    private int xToValue(float x) {
        // Before layout getWidth() is 0, so the span can be zero or negative; the floor of 1
        // avoids dividing by it.
        float width = Math.max(1f, trackRight() - trackLeft());
        // Rounds to the nearest step, then clamps because the touch may be past either end.
        // Tracing the example above, x 221.5 gives 197.5 / 400 * 81 ≈ 39.99, which rounds to 40
        // and yields 58.
        return clamp(RANGE_MIN + Math.round((x - trackLeft()) / width * (RANGE_MAX - RANGE_MIN)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Height asked for is the label line, the gap, the thumb diameter and 2 px of slack, plus
        // vertical padding.
        int height = (int) (fm.descent - fm.ascent + textGap + thumbRadius * 2 + 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float thumbY() {
        // Thumb centre sits one px above the bottom edge of the thumb, so the border is not
        // clipped.
        return getHeight() - getPaddingBottom() - thumbRadius - 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = thumbY();
        float minX = valueToX(minValue), maxX = valueToX(maxValue);
        canvas.drawLine(trackLeft(), y, trackRight(), y, trackPaint);
        canvas.drawLine(minX, y, maxX, y, rangePaint);
        // The label's descent ends textGap above the top of the thumb.
        float textY = y - thumbRadius - textGap - textPaint.getFontMetrics().descent;
        drawThumb(canvas, minX, y, textY, minValue);
        drawThumb(canvas, maxX, y, textY, maxValue);
    }

    private void drawThumb(Canvas canvas, float x, float y, float textY, int value) {
        canvas.drawCircle(x, y, thumbRadius, thumbPaint);
        // Inset by half the stroke width, so the border lies within thumbRadius.
        canvas.drawCircle(x, y, thumbRadius - thumbBorderPaint.getStrokeWidth() / 2, thumbBorderPaint);
        canvas.drawText(String.valueOf(value), x, textY, textPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Returning false lets touches go to the views behind.
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // The nearer thumb is taken; on a tie (thumbs together) the side of the touch
                // decides, so stacked thumbs can still be pulled apart.
                float dMin = Math.abs(x - valueToX(minValue)), dMax = Math.abs(x - valueToX(maxValue));
                // For thumbs stacked at 200, a touch at 190 takes min and one at 210 takes max. A
                // touch exactly on them takes max.
                if (dMin < dMax || (dMin == dMax && x < valueToX(minValue))) {
                    dragThumb = 1;
                } else {
                    dragThumb = 2;
                }
                // Stops a scrolling parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The pressed thumb jumps to the touch point at once.
                moveThumb(x);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // CANCEL is handled like UP: the last position is applied before the final value
                // is reported.
                moveThumb(x);
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    if (dragThumb == 1) {
                        listener.onMinChanged(minValue);
                    } else if (dragThumb == 2) {
                        listener.onMaxChanged(maxValue);
                    }
                }
                // With no thumb set, stray MOVE events fall through moveThumb unchanged.
                dragThumb = 0;
                return true;
            default:
                return true;
        }
    }

    private void moveThumb(float x) {
        int value = xToValue(x);
        if (dragThumb == 1) {
            // The min thumb stops at max; equal values are allowed.
            value = Math.min(value, maxValue);
            if (value == minValue) {
                // An unchanged value skips the redraw and onMoving, so the listener only hears
                // real changes.
                return;
            }
            minValue = value;
        } else if (dragThumb == 2) {
            value = Math.max(value, minValue);
            if (value == maxValue) {
                return;
            }
            maxValue = value;
        } else {
            return;
        }
        invalidate();
        if (listener != null) {
            listener.onMoving(minValue, maxValue);
        }
    }
}
