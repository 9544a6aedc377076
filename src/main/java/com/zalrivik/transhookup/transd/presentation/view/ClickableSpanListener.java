package com.zalrivik.transhookup.transd.presentation.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Clickable span that hands the tap to a plain click listener. It leaves the text's look alone:
 * callers add their own colour and underline spans.
 */
public class ClickableSpanListener extends ClickableSpan {

    private final View.OnClickListener listener;

    public ClickableSpanListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
