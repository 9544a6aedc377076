/*
 * Replaces emoji characters typed into an EditText with image spans. On each text change, filter
 * sizes emojis to the font height on its first call and removes existing EmojiSpans from the
 * change start to the end of the text. It then matches emojis in that tail and attaches an
 * EmojiSpan for every match whose drawable resource exists.
 */
package com.zalrivik.transhookup.transd.presentation.view.emoji;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.EditText;

import com.sj.emoji.EmojiDisplay;
import com.sj.emoji.EmojiSpan;

import java.util.regex.Matcher;

import sj.keyboard.interfaces.EmoticonFilter;
import sj.keyboard.utils.EmoticonsKeyboardUtils;

public class EmojiFilter extends EmoticonFilter {
    // Emoji size in pixels, -1 until taken from the font height
    private int emojiSize = -1;

    @Override
    public void filter(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // The font height is looked up once, and later calls reuse the stored size.
        emojiSize = emojiSize == -1 ? EmoticonsKeyboardUtils.getFontHeight(editText) : emojiSize;
        // Clearing before re-adding means running over the same range again does not stack spans
        // on one character.
        clearSpan(editText.getText(), start, text.toString().length());
        // Only the text from start onward is matched, so match offsets are relative to start; a
        // null matcher leaves the text without new spans.
        Matcher matcher = EmojiDisplay.getMatcher(text.toString().substring(start, text.toString().length()));
        if (matcher == null) {
            return;
        }

        while (matcher.find()) {
            // Drawable resource name built from the emoji's code point
            String drawableName = "emoji_0x" + Integer.toHexString(Character.codePointAt(matcher.group(), 0));
            // When no drawable matches the name, the character stays plain text.
            Drawable drawable = getDrawable(editText.getContext(), drawableName);
            if (drawable != null) {

                int height;
                int width;
                // The drawable's own size is used only if emojiSize is still -1 after the
                // font-height lookup.
                if (emojiSize == -1) {
                    height = drawable.getIntrinsicHeight();
                    width = drawable.getIntrinsicWidth();
                } else {
                    width = height = emojiSize;
                }
                drawable.setBounds(0, 0, height, width);

                EmojiSpan imageSpan = new EmojiSpan(drawable);
                int j = matcher.start();
                int k = matcher.end();
                // Offsets are shifted back to the full text; for example, start 5 and a match at
                // 2..4 span characters 7..9.
                editText.getText().setSpan(imageSpan, start + j, start + k, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Removes the emoji spans in the given range.
     */
    private void clearSpan(Spannable spannable, int start, int end) {
        // An empty range has no spans to remove.
        if (start == end) {
            return;
        }
        EmojiSpan[] spans = spannable.getSpans(start, end, EmojiSpan.class);
        for (EmojiSpan removeSpan : spans) {
            spannable.removeSpan(removeSpan);
        }
    }
}
