/*
 * A ScrollView whose single child can be dragged past the top or bottom edge and springs back when
 * released. dispatchTouchEvent notes the finger and scroll position on touch down. On each move at
 * an edge it shifts the child by half of the drag that scrolling did not absorb. On release it may
 * ask an optional listener whether to keep the pull. The child is captured only when the view is
 * inflated from a layout. setScrollable(false) stops both the rebound and normal scrolling.
 */
package com.zalrivik.transhookup.transd.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ScrollView;

public class ReboundScrollView extends ScrollView {

    private View contentView;

    private int startY, startScrollY;

    /**
     * Translation threshold in pixels, 0 by default. Only a downward pull makes the translation
     * positive, so it is the only kind that can pass this threshold and reach the listener.
     */
    private int maxOffset;
    private Listener boundListener;

    private boolean isScrollable = true;

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReboundScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = getChildAt(0);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isScrollable) {
            return super.onTouchEvent(ev);
        } else {
            // Consuming the event keeps the gesture stream arriving here, but the ScrollView never
            // sees it, so nothing scrolls.
            return true;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // These snapshots let each move event split the finger's travel into the part
                // spent scrolling and the rest.
                startY = (int) ev.getY();
                startScrollY = getScrollY();
                break;

            case MotionEvent.ACTION_MOVE:
                // At a scroll edge the content follows the finger at half the distance
                if (isScrollToBound() && isScrollable) {
                    int offset = (int) ev.getY() - startY;
                    // Example: the finger moves down 120 px while scrollY drops from 80 to 0.
                    // Scrolling absorbed 80, so dY is 40 and the child shifts 20 px.
                    int dY = offset - (startScrollY - getScrollY());
                    contentView.setTranslationY(dY * 0.5f);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean reachTopLimit = false;
                // The listener is asked only on a release past maxOffset; a cancel just springs
                // back. A true return leaves the content where it is.
                if (ev.getAction() == MotionEvent.ACTION_UP && boundListener != null
                        && contentView.getTranslationY() > maxOffset) {
                    reachTopLimit = boundListener.onReachTopLimit();
                }

                // Springs the content back unless the listener consumed the pull
                if (isScrollable && !reachTopLimit && contentView.getTranslationY() != 0) {
                    contentView.animate().translationY(0).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
                }
                break;
        }

        // The base dispatch still runs for every action, so ordinary scrolling and child touches
        // proceed alongside the translation.
        return super.dispatchTouchEvent(ev);
    }

    private boolean isScrollToBound() {
        // The top edge is scrollY 0. The bottom edge is where the scrolled distance plus the
        // viewport height equals the child's height.
        return getScrollY() == 0 || (getScrollY() + getHeight() == contentView.getHeight());
    }

    public void setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
    }

    public void setScrollable(boolean isScrollable) {
        this.isScrollable = isScrollable;
    }

    public void setBoundListener(Listener boundListener) {
        this.boundListener = boundListener;
    }

    public interface Listener {
        /**
         * Returning true keeps the content displaced instead of animating it back.
         */
        boolean onReachTopLimit();
    }
}
