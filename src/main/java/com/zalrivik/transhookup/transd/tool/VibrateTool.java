/*
 * Vibrates the device once for the given number of milliseconds, using the application context,
 * and does nothing if there is no vibrator.
 */
package com.zalrivik.transhookup.transd.tool;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.zalrivik.transhookup.transd.TransDApp;

public class VibrateTool {

    public static void vibrate(long duration){
        Vibrator vibrator = (Vibrator) TransDApp.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (!vibrator.hasVibrator()) return;
        // VibrationEffect exists from API 26; older versions use vibrate(long).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(duration);
        }
    }
}
