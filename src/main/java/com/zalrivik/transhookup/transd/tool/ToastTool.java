/*
 * Shows messages through one lazily built Toast with a custom centred layout, reused for every
 * message.
 */
package com.zalrivik.transhookup.transd.tool;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.TransDApp;

public class ToastTool {
    private static Toast mToast;

    public static void showShort(int msgId) {
        String msg = TransDApp.getContext().getString(msgId);
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(int msgId) {
        String msg = TransDApp.getContext().getString(msgId);
        show(msg, Toast.LENGTH_LONG);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void show(String msg, int len) {
        // Nothing is shown for an empty message or while TransDApp.isAppActive() is false.
        if (Common.empty(msg) || !TransDApp.isAppActive())
            return;

        // The Toast is built once from the application context. Later calls change only its text
        // and duration, so a new message replaces the one on screen.
        if (mToast == null) {
            mToast = new Toast(TransDApp.getContext());
            mToast.setView(LayoutInflater.from(TransDApp.getContext()).inflate(R.layout.dialog_toast, null));
            mToast.setGravity(Gravity.CENTER, 0, 0);
        }
        TextView tip = mToast.getView().findViewById(R.id.dg_tip_msg);
        tip.setText(msg);
        mToast.setDuration(len);
        mToast.show();
    }
}
