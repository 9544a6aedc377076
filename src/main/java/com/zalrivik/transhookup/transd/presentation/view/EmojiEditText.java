package com.zalrivik.transhookup.transd.presentation.view;

import android.content.Context;
import android.util.AttributeSet;

import sj.keyboard.widget.EmoticonsEditText;

/**
 * The app's emoticon input. Pasted text comes in as plain text, so it keeps no foreign styling;
 * the emoticon filters then turn its emoji into image spans like typed ones.
 */
public class EmojiEditText extends EmoticonsEditText {

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            id = android.R.id.pasteAsPlainText;
        }
        return super.onTextContextMenuItem(id);
    }
}
