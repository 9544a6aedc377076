// Stand-in for com.sj.emoji.EmojiSpan (sj emoji library, not served here).
package com.sj.emoji;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** Draws an emoji's image in place of its text; the drawable's bounds give its size. */
public class EmojiSpan extends ImageSpan {
    public EmojiSpan(Drawable drawable) {
        super(drawable, ALIGN_BOTTOM);
    }
}
