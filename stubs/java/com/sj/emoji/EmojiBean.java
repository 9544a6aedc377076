// Stand-in for com.sj.emoji.EmojiBean (sj emoji library, not served here).
package com.sj.emoji;

/** An emoji: its drawable resource and its text. */
public class EmojiBean {
    public final int icon;
    public final String emoji;

    public EmojiBean(int icon, String emoji) {
        this.icon = icon;
        this.emoji = emoji;
    }
}
