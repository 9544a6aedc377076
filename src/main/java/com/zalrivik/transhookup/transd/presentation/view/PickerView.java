/*
 * Holds a list, the selected index and moveLen, the drag offset. onDraw lays items out around the
 * centre, shifted by moveLen. A drag adds to moveLen, and shiftByOffset turns each whole item step
 * into an index change. On release, settle animates moveLen back to 0 and reports the selection at
 * once. The setters reset moveLen, so nothing is drawn half-shifted.
 */
package com.zalrivik.transhookup.transd.presentation.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of strings. The selected item sits in the middle, largest and darkest; the
 * others shrink and fade with their distance from it. A drag moves the wheel item by item, and on
 * release it settles on the nearest item and reports it. With loop on, the ends join.
 */
public class PickerView extends View {

    /**
     * The most rows the view asks height for.
     */
    private static final int VISIBLE_ITEMS = 5;

    public interface OnSelectListener {
        void onSelect(String text);
    }

    private final List<String> dataList = new ArrayList<>();
    private int currentSelected;
    private boolean isLoop = true;
    private boolean canScroll = true;
    private OnSelectListener selectListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private final float maxTextSize;
    private final float minTextSize;
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int NORMAL_COLOR = 0xFF999999;

    // Offset of the wheel from its resting place, in px; positive is dragged down.
    private float moveLen = 0;
    private float lastY;
    private ValueAnimator settleAnimator;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        float scaled = context.getResources().getDisplayMetrics().scaledDensity;
        itemHeight = 40 * density;
        maxTextSize = 20 * scaled;
        minTextSize = 13 * scaled;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data) {
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        // Keeps the index inside the new list; an empty list leaves it at 0.
        if (currentSelected >= dataList.size()) {
            currentSelected = Math.max(0, dataList.size() - 1);
        }
        moveLen = 0;
        requestLayout();
        invalidate();
    }

    /**
     * Moves the wheel to the item at index without reporting it.
     */
    public void setSelected(int index) {
        if (index < 0 || index >= dataList.size()) {
            return;
        }
        // Stops a running settle so it cannot write moveLen after the jump.
        cancelSettle();
        currentSelected = index;
        moveLen = 0;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
        invalidate();
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Three items give three rows, twenty give five, and an empty list gives one.
        int rows = Math.max(1, Math.min(VISIBLE_ITEMS, dataList.size()));
        int height = resolveSize((int) (itemHeight * rows) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int width = resolveSize((int) (maxTextSize * 6), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = dataList.size();
        if (count == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        // Two extra rows on each side draw the items sliding in during a drag. At a height of 200
        // and itemHeight 40, half is 2 + 2 = 4.
        int half = (int) (getHeight() / itemHeight / 2) + 2;
        for (int offset = -half; offset <= half; offset++) {
            int index = currentSelected + offset;
            if (isLoop) {
                // Wraps negatives: index -1 with 7 items becomes 6.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            if (isLoop && count < 2 * half + 1 && Math.abs(offset) > count / 2) {
                // A short looped list would show an item twice; skip the far copy.
                continue;
            }
            drawItem(canvas, dataList.get(index), centerY + offset * itemHeight + moveLen, centerY);
        }
    }

    private void drawItem(Canvas canvas, String text, float y, float centerY) {
        float distance = Math.abs(y - centerY);
        // Ratio is 1 at the centre and 0 at half the height plus half an item. At a height of 200
        // and itemHeight 40, an item 40 px off gives 1 - 40 / 120 ≈ 0.67.
        float ratio = Math.max(0f, 1f - distance / (getHeight() / 2f + itemHeight / 2f));
        if (ratio <= 0f) {
            return;
        }
        paint.setTextSize(minTextSize + (maxTextSize - minTextSize) * ratio);
        // Only the item within half a row of the centre gets the dark colour.
        paint.setColor(distance < itemHeight / 2f ? SELECTED_COLOR : NORMAL_COLOR);
        // Alpha runs from 30% to 100%: ratio 0.67 gives about 195. It is set after setColor, whose
        // opaque colour would replace it.
        paint.setAlpha((int) (255 * (0.3f + 0.7f * ratio)));
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Centres the glyphs vertically on y rather than sitting them on it.
        float baseline = y - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, getWidth() / 2f, baseline, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A locked wheel or one with fewer than two items keeps the default View handling.
        if (!canScroll || dataList.size() < 2) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch during settling stops it and returns moveLen to 0.
                cancelSettle();
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveLen += event.getY() - lastY;
                lastY = event.getY();
                // moveLen is normalised before drawing, so the wheel never moves more than half an
                // item from rest.
                shiftByOffset();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                settle();
                return true;
            default:
                return true;
        }
    }

    // Turns the drag offset into whole item steps: dragging down brings earlier items in.
    private void shiftByOffset() {
        int count = dataList.size();
        while (moveLen > itemHeight / 2f) {
            if (!isLoop && currentSelected == 0) {
                // Without loop, the first item can be pulled at most half a row down.
                moveLen = Math.min(moveLen, itemHeight / 2f);
                break;
            }
            // Dragging down past half a row selects the previous item. Subtracting a full row
            // keeps the picture still: with itemHeight 40, moveLen 25 becomes -15.
            currentSelected = (currentSelected - 1 + count) % count;
            moveLen -= itemHeight;
        }
        while (moveLen < -itemHeight / 2f) {
            if (!isLoop && currentSelected == count - 1) {
                moveLen = Math.max(moveLen, -itemHeight / 2f);
                break;
            }
            currentSelected = (currentSelected + 1) % count;
            moveLen += itemHeight;
        }
    }

    private void settle() {
        // Eases the leftover offset back to rest over 150 ms.
        settleAnimator = ValueAnimator.ofFloat(moveLen, 0f);
        settleAnimator.setDuration(150);
        settleAnimator.addUpdateListener(a -> {
            moveLen = (float) a.getAnimatedValue();
            invalidate();
        });
        settleAnimator.start();
        // Reports at release, before the animation ends; the index is already final.
        performSelect();
    }

    private void cancelSettle() {
        if (settleAnimator != null) {
            settleAnimator.cancel();
            settleAnimator = null;
            // Resets only when a settle was running; the index already holds the item.
            moveLen = 0;
        }
    }

    private void performSelect() {
        // Guards an empty list, where index 0 is out of range.
        if (selectListener != null && currentSelected < dataList.size()) {
            selectListener.onSelect(dataList.get(currentSelected));
        }
    }
}
