// Stand-in for sj.keyboard.utils.EmoticonsKeyboardUtils (XhsEmoticonsKeyboard, not served here).
package sj.keyboard.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public final class EmoticonsKeyboardUtils {
    private EmoticonsKeyboardUtils() {}

    /** The height of a line of the view's font in pixels, or -1 when the font gives none. */
    public static int getFontHeight(TextView textView) {
        Paint.FontMetrics fm = textView.getPaint().getFontMetrics();
        int height = (int) Math.ceil(fm.descent - fm.ascent);
        return height > 0 ? height : -1;
    }

    public static boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public static void closeSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
