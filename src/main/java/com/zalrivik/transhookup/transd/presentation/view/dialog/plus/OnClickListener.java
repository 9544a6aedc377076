package com.zalrivik.transhookup.transd.presentation.view.dialog.plus;

import android.view.View;

/**
 * Receives taps on the id'd views of a DialogPlus holder, with the dialog they belong to.
 */
public interface OnClickListener {
    void onClick(DialogPlus dialog, View view);
}
