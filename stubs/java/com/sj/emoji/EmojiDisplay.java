// Stand-in for com.sj.emoji.EmojiDisplay (sj emoji library, not served here).
package com.sj.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sj.keyboard.interfaces.EmoticonFilter;

/** Finds emoji in text and draws those the app has an image for (drawable "emoji_0x" + code point in hex). */
public final class EmojiDisplay {
    private static final Pattern EMOJI = Pattern.compile("[\\x{1F300}-\\x{1FAFF}\\x{2600}-\\x{27BF}]");

    private EmojiDisplay() {}

    public static Matcher getMatcher(CharSequence text) {
        return text == null ? null : EMOJI.matcher(text);
    }

    /** The drawable name of an emoji, e.g. "emoji_0x1f600". */
    public static String getEmojiName(String emoji) {
        return "emoji_0x" + Integer.toHexString(emoji.codePointAt(0));
    }

    /** Sets an EmojiSpan of fontSize pixels (the image's own size when not positive) on each emoji with an image. */
    public static Spannable filterFromResource(Context context, Spannable spannable, int fontSize) {
        Matcher m = getMatcher(spannable);
        if (m == null) return spannable;
        while (m.find()) {
            Drawable d = EmoticonFilter.getDrawable(context, getEmojiName(m.group()));
            if (d == null) continue;
            int w = fontSize > 0 ? fontSize : d.getIntrinsicWidth(), h = fontSize > 0 ? fontSize : d.getIntrinsicHeight();
            d.setBounds(0, 0, w, h);
            spannable.setSpan(new EmojiSpan(d), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
