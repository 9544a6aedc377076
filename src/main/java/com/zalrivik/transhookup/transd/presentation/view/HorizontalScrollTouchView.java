/*
 * Keeps horizontal drags from being taken by its parent. On touch down it blocks parent
 * interception; on each move it compares how far the finger moved along X and along Y since the
 * last event. It keeps blocking when the horizontal move is at least as large as the vertical one,
 * and otherwise lets the parent intercept. lastX and lastY carry the previous position between
 * events.
 */
package com.zalrivik.transhookup.transd.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class HorizontalScrollTouchView extends View {
    private static final String TAG = "HorizontalScrollTouch";
    int lastX = -1, lastY = -1; // 分别记录上次手指移动的坐标
    public HorizontalScrollTouchView(Context context) {
        super(context);
    }
    public HorizontalScrollTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 获取到手指处的横坐标和纵坐标
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 通知父控件不要干扰
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // 当前位置与上一次位置在两个方向上的移动距离
                int deltaX = Math.abs(x - lastX);
                int deltaY = Math.abs(y - lastY);
                Log.i(TAG, "dealtX:=" + deltaX);
                Log.i(TAG, "dealtY:=" + deltaY);
                // Ties count as horizontal: with deltaX 10 and deltaY 4, or 5 and 5, the parent
                // stays blocked; with deltaX 3 and deltaY 8, the parent may intercept.
                if (deltaX >= deltaY) { // 如果X轴上移动的距离不小于Y轴上移动的距离，则不让父控件拦截
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {// 否则允许父控件拦截
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // 计算完deltaX和deltaY之后再记录本次坐标
                lastX = x;
                lastY = y;
                break;
        }
        // 交给父类继续分发
        return super.dispatchTouchEvent(ev);
    }
}
