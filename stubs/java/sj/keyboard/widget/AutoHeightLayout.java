// Stand-in for sj.keyboard.widget.AutoHeightLayout (XhsEmoticonsKeyboard, not served here).
package sj.keyboard.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * Watches the window's visible frame to tell when the soft keyboard opens (OnSoftPop with its
 * height), changes height (onSoftKeyboardHeightChanged) and closes (OnSoftClose).
 */
public abstract class AutoHeightLayout extends RelativeLayout {
    private final Rect visible = new Rect();
    private boolean softKeyboardPop;
    private int softKeyboardHeight;
    private final ViewTreeObserver.OnGlobalLayoutListener watcher = this::checkSoftKeyboard;

    public AutoHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(watcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(watcher);
        super.onDetachedFromWindow();
    }

    /** The keyboard covers the bottom of the window: whatever the visible frame leaves out there. */
    private void checkSoftKeyboard() {
        View root = getRootView();
        root.getWindowVisibleDisplayFrame(visible);
        int covered = root.getHeight() - visible.bottom;
        if (covered > root.getHeight() / 5) {
            if (!softKeyboardPop) OnSoftPop(covered);
            else if (covered != softKeyboardHeight) {
                softKeyboardHeight = covered;
                onSoftKeyboardHeightChanged(covered);
            }
        } else if (softKeyboardPop) {
            OnSoftClose();
        }
    }

    public void OnSoftPop(int height) {
        softKeyboardPop = true;
        if (height != softKeyboardHeight) {
            softKeyboardHeight = height;
            onSoftKeyboardHeightChanged(height);
        }
    }

    public void OnSoftClose() {
        softKeyboardPop = false;
    }

    public boolean isSoftKeyboardPop() { return softKeyboardPop; }

    public abstract void onSoftKeyboardHeightChanged(int height);
}
