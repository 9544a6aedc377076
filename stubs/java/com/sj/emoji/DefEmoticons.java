// Stand-in for com.sj.emoji.DefEmoticons (sj emoji library, not served here).
package com.sj.emoji;

import com.zalrivik.transhookup.transd.R;

/** The default emoji set: U+1F600 to U+1F627, drawn by the app's drawables emoji_0x1f600 .. emoji_0x1f627. */
public final class DefEmoticons {
    private static final int FIRST = 0x1f600;
    private static final int[] ICONS = {
            R.drawable.emoji_0x1f600,
            R.drawable.emoji_0x1f601,
            R.drawable.emoji_0x1f602,
            R.drawable.emoji_0x1f603,
            R.drawable.emoji_0x1f604,
            R.drawable.emoji_0x1f605,
            R.drawable.emoji_0x1f606,
            R.drawable.emoji_0x1f607,
            R.drawable.emoji_0x1f608,
            R.drawable.emoji_0x1f609,
            R.drawable.emoji_0x1f60a,
            R.drawable.emoji_0x1f60b,
            R.drawable.emoji_0x1f60c,
            R.drawable.emoji_0x1f60d,
            R.drawable.emoji_0x1f60e,
            R.drawable.emoji_0x1f60f,
            R.drawable.emoji_0x1f610,
            R.drawable.emoji_0x1f611,
            R.drawable.emoji_0x1f612,
            R.drawable.emoji_0x1f613,
            R.drawable.emoji_0x1f614,
            R.drawable.emoji_0x1f615,
            R.drawable.emoji_0x1f616,
            R.drawable.emoji_0x1f617,
            R.drawable.emoji_0x1f618,
            R.drawable.emoji_0x1f619,
            R.drawable.emoji_0x1f61a,
            R.drawable.emoji_0x1f61b,
            R.drawable.emoji_0x1f61c,
            R.drawable.emoji_0x1f61d,
            R.drawable.emoji_0x1f61e,
            R.drawable.emoji_0x1f61f,
            R.drawable.emoji_0x1f620,
            R.drawable.emoji_0x1f621,
            R.drawable.emoji_0x1f622,
            R.drawable.emoji_0x1f623,
            R.drawable.emoji_0x1f624,
            R.drawable.emoji_0x1f625,
            R.drawable.emoji_0x1f626,
            R.drawable.emoji_0x1f627
    };

    private DefEmoticons() {}

    public static EmojiBean[] getDefEmojiArray() {
        EmojiBean[] beans = new EmojiBean[ICONS.length];
        // This stub makes only the 40 code points U+1F600 to U+1F627, pairing drawable i with
        // 0x1f600 + i. The library's default set holds many more emoji, some outside this block.
        for (int i = 0; i < ICONS.length; i++) beans[i] = new EmojiBean(ICONS[i], new String(Character.toChars(FIRST + i)));
        return beans;
    }
}
