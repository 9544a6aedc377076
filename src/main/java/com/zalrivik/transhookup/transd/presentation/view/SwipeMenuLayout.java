/*
 * Shows a full-width content child with menu children past its right edge, and reveals them by
 * scrolling the view between 0 and menuWidth. Taps reach the children until startDrag sees a
 * sideways swipe; onTouchEvent then drags the row and, on release, settles it open or closed
 * through the OverScroller, which computeScroll applies each frame. The static openedLayout,
 * shared by all rows, lets a touch on one row close another.
 */
package com.zalrivik.transhookup.transd.presentation.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

/**
 * List row that swipes left to show its menu. The first child is the row's content and fills the
 * width; the other children are the menu buttons, laid out in order to the right of it at the
 * content's height. Only one row is open at a time; a tap on an open row's content closes it.
 */
public class SwipeMenuLayout extends ViewGroup {

    private static SwipeMenuLayout openedLayout;

    /**
     * Sideways distance in px a finger must move before a drag starts.
     */
    private final int touchSlop;
    /**
     * In px per second, matching the 1000 ms units used when the finger lifts.
     */
    private final int minFlingVelocity;
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;

    private boolean swipeEnable = true;
    /**
     * Sum of the visible menu children's widths and horizontal margins, recomputed on each
     * measure; it is the furthest the row can scroll.
     */
    private int menuWidth;
    private float downX, downY, lastX;
    private boolean dragging;
    /**
     * Set when the down landed on an open row's content, so the release closes the row.
     */
    private boolean closingTap;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        scroller = new OverScroller(context);
    }

    /**
     * A disabled row closes at once and ignores swipes.
     */
    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        quickClose();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            measureChildWithMargins(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), 0,
                    heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        // Buttons are capped at the row width and forced to the content's height; two visible 80px
        // buttons with no margins give menuWidth 160.
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    lp.leftMargin + lp.rightMargin, lp.width);
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(
                    Math.max(0, height - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY));
            menuWidth += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // After the content, x jumps to the row's width, so the first button starts just past the
        // right edge: in a 1080px row, 80px buttons sit at 1080–1160 and 1160–1240.
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = x + lp.leftMargin;
            child.layout(left, lp.topMargin, left + child.getMeasuredWidth(), lp.topMargin + child.getMeasuredHeight());
            x = i == 0 ? getMeasuredWidth() : left + child.getMeasuredWidth() + lp.rightMargin;
        }
        // If the menu shrank while open, the scroll is pulled back so no blank shows past the last
        // button.
        if (getScrollX() > menuWidth) {
            scrollTo(menuWidth, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                closingTap = false;
                // A down on any other row starts closing the open one.
                if (openedLayout != null && openedLayout != this) {
                    openedLayout.smoothClose();
                }
                // A tap on the content of an open row only closes it.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    // Event x ignores this view's scroll: at width 1080 and scrollX 160 the
                    // content shows over 0–920, so a down at 500 is taken here while one at 1000
                    // reaches a button.
                    closingTap = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX, dy = ev.getY() - downY;
        // dx -20 and dy 5 with a slop of 16 start a drag, while dx 10 does not; either direction
        // counts, so an open row can be dragged shut.
        if (swipeEnable && menuWidth > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            // Resetting lastX keeps the first drag step from jumping by the distance already
            // moved.
            lastX = ev.getX();
            // Keeps the enclosing list from taking the gesture over for vertical scrolling.
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Taking the down keeps the gesture here when no child consumed it or when a
                // closing tap was intercepted.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !startDrag(ev)) {
                    return true;
                }
                if (dragging) {
                    // A leftward move raises scrollX: from 40, with lastX 300 and x 270, the
                    // target is 70, which is then clamped to 0..menuWidth.
                    int target = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth, target)), 0);
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float vx = velocityTracker.getXVelocity();
                    // With menuWidth 160 and no fling, scrollX 90 opens and 60 closes; a leftward
                    // fling always opens, and a rightward one always closes.
                    if (vx < -minFlingVelocity || (vx <= minFlingVelocity && getScrollX() > menuWidth / 2)) {
                        smoothOpen();
                    } else {
                        smoothClose();
                    }
                } else if (closingTap) {
                    smoothClose();
                }
                dragging = false;
                closingTap = false;
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                return true;
        }
    }

    private void smoothOpen() {
        openedLayout = this;
        scroller.startScroll(getScrollX(), 0, menuWidth - getScrollX(), 0, 250);
        postInvalidateOnAnimation();
    }

    private void smoothClose() {
        // Cleared only if it is this row, so another open row stays remembered.
        if (openedLayout == this) {
            openedLayout = null;
        }
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 250);
        postInvalidateOnAnimation();
    }

    private void quickClose() {
        if (openedLayout == this) {
            openedLayout = null;
        }
        // Stops any running animation, or computeScroll would move the row off 0 again.
        scroller.forceFinished(true);
        scrollTo(0, 0);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A detached row is closed at once, so it comes back closed and the shared reference no
        // longer points at it.
        quickClose();
        super.onDetachedFromWindow();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // onMeasure and onLayout cast each child's params to MarginLayoutParams; these overrides
        // make sure every child has them.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Other params keep only their width and height, with zero margins.
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
