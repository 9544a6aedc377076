/*
 * Parses and reformats timestamps in "yyyy-MM-dd HH:mm:ss" form, read as GMT.
 */
package com.zalrivik.transhookup.transd.tool;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class GMTool {
    public static final String TAG = "GMTUtils";
    /**
     * One static formatter fixed to GMT, shared by both methods.
     */
    public static SimpleDateFormat fullSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    static {
        fullSdf.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    public static Date parseTimeString(String timeStr) {
        // Empty text, or the string "null", gives null.
        if (Common.empty(timeStr)) {
            return null;
        } else {
            try {
                return fullSdf.parse(timeStr);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
                return null;
            }
        }
    }

    /**
     * Normalizes the text with TimeTool.fullTime2Std, reads it as GMT, and formats it with
     * TimeTool.stdFullSdf; if that fails, the normalized text is returned.
     */
    public static String formatGMTTime(String timeStr) {
        String stdTime = TimeTool.fullTime2Std(timeStr);
        try {
            return TimeTool.getFormatTime(
                    fullSdf.parse(stdTime),
                    TimeTool.stdFullSdf);
        } catch (Exception e) {
            Log.e(TAG, "format GMT time error", e);
            return stdTime;
        }
    }
}
