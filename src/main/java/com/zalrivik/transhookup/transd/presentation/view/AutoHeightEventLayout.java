/*
 * Relays the soft keyboard's pop and close callbacks to one optional listener, after
 * AutoHeightLayout has handled each one, so outside code can react to the keyboard without
 * subclassing.
 */
package com.zalrivik.transhookup.transd.presentation.view;

import android.content.Context;
import android.util.AttributeSet;

import sj.keyboard.widget.AutoHeightLayout;

public class AutoHeightEventLayout extends AutoHeightLayout {

    /**
     * Single listener slot; setListener replaces any earlier listener, and null turns forwarding
     * off.
     */
    private OnSoftPopListener listener;

    public AutoHeightEventLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void OnSoftClose() {
        super.OnSoftClose();
        if (listener != null) {
            listener.onSoftClose();
        }
    }

    @Override
    public void OnSoftPop(int height) {
        super.OnSoftPop(height);
        if (listener != null) {
            listener.onSoftPop(height);
        }
    }

    public void setListener(OnSoftPopListener listener) {
        this.listener = listener;
    }

    public interface OnSoftPopListener {

        void onSoftPop(int height);

        void onSoftClose();
    }

    @Override
    public void onSoftKeyboardHeightChanged(int height) {

    }
}
