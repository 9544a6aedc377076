// Stand-in for sj.keyboard.interfaces.EmoticonFilter (XhsEmoticonsKeyboard, not served here).
package sj.keyboard.interfaces;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.EditText;

/** Run by EmoticonsEditText on each text change, to turn emoticon text into image spans. */
public abstract class EmoticonFilter {
    public abstract void filter(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter);

    /** The app's drawable (or mipmap) resource of that name, or null when there is none. */
    public static Drawable getDrawable(Context context, String name) {
        if (name == null) return null;
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id == 0) id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        return id == 0 ? null : context.getResources().getDrawable(id, context.getTheme());
    }
}
