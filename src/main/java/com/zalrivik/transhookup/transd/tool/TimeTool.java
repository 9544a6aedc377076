/*
 * Converts between time strings, Date objects and epoch milliseconds using a set of shared
 * SimpleDateFormat patterns, and turns them into display text. Most formats use the device's
 * default time zone, while gmtFullSdf and sdfGMT are pinned to GMT, so parsing with one and
 * formatting with the other shifts the time by the zone offset. The relative-time and contact-time
 * helpers compare against the current clock and take labels from app resources through TransDApp
 * or a passed Context. isMoreDays reads a saved millisecond stamp through SharedPrefTool.
 */
package com.zalrivik.transhookup.transd.tool;

import android.content.Context;
import android.util.Log;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.TransDApp;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeTool {
    private static final String TAG = "TimeTool";

    public static final double TIME_R = 1000.0;

    public static final long SECONDS_IN_MINUTE = 60;
    public static final long SECONDS_IN_HOUR = SECONDS_IN_MINUTE * 60;
    public static final long SECONDS_IN_DAY = SECONDS_IN_HOUR * 24;
    /**
     * A month is fixed at 30 days and a year at 365; getRelativeTime uses these values as the
     * limits of its buckets.
     */
    public static final long SECONDS_IN_MONTH = SECONDS_IN_DAY * 30;
    public static final long SECONDS_IN_YEAR = SECONDS_IN_DAY * 365;
    public static final long MINUTE_SECONDS = 60;

    /**
     * These formats are shared static instances that keep their parse state between calls, and
     * every caller uses the same objects.
     */
    public static SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    public static SimpleDateFormat stdSdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public static SimpleDateFormat stdSimple = new SimpleDateFormat("yyyyMMdd", Locale.US);
    public static SimpleDateFormat sdfOut = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
    public static SimpleDateFormat mdOut = new SimpleDateFormat("MMM dd", Locale.US);
    public static SimpleDateFormat sdfUtc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    public static SimpleDateFormat stdFullSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public static SimpleDateFormat gmtFullSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public static SimpleDateFormat mdSdf = new SimpleDateFormat("MM-dd", Locale.US);
    public static SimpleDateFormat msgTimeSdf = new SimpleDateFormat("HH:mm", Locale.US);
    public static SimpleDateFormat msgTimeFullSdf = new SimpleDateFormat("MM-dd, HH:mm", Locale.US);
    public static SimpleDateFormat sdfGMT = new SimpleDateFormat("EEE d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
    public static DecimalFormat dFormat = new DecimalFormat("00");
    public static long timeZoneOffset = -1;

    static {
        // gmtFullSdf reads and writes wall-clock GMT, while stdFullSdf has the same pattern in the
        // local zone, and this pairing is what formatGMTTime and toGMTTime rely on.
        gmtFullSdf.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    /**
     * Compares calendar year, month and day in the default zone, ignoring the time of day; a null
     * on either side gives false.
     */
    public static boolean isSameDate(Date d1, Date d2) {
        if (d1 == null || d2 == null) return false;
        Calendar ca = Calendar.getInstance();
        ca.setTime(d1);
        Calendar cb = Calendar.getInstance();
        cb.setTime(d2);
        boolean isSameYear = ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR);
        boolean isSameMonth = isSameYear && ca.get(Calendar.MONTH) == cb.get(Calendar.MONTH);
        return isSameMonth && ca.get(Calendar.DAY_OF_MONTH) == cb.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Both strings must match yyyy-MM-dd HH:mm:ss, and an unparseable one gives false. The
     * comparison is strict, so two times exactly the interval apart give false.
     */
    public static boolean isInTimeInterval(String t1, String t2, int intervalInMillSeconds) {
        Date d1 = parseTimeString(t1);
        Date d2 = parseTimeString(t2);
        if (Common.empty(d1) || Common.empty(d2)) return false;
        long diff = Math.abs(d1.getTime() - d2.getTime());

        return diff < intervalInMillSeconds;
    }

    public static String utcTime2Std(String utcTime) {
        return timeFormat(utcTime, sdfUtc, sdfOut);
    }

    /**
     * srcTime must contain a '+', because only the text before the first '+' is parsed; without it
     * indexOf gives -1 and substring throws. A parse failure is logged and returns "".
     */
    public static String timeFormat(String srcTime, SimpleDateFormat parseDf, SimpleDateFormat formatDf) {
        String stdTime = "";
        String timeStr = srcTime.substring(0, srcTime.indexOf("+"));
        try {
            stdTime = formatDf.format(parseDf.parse(timeStr));
        } catch (ParseException e) {
            Log.d("parse UTC time", "failed to parse time string: " + srcTime);
        }
        return stdTime;
    }

    public static String fullTime2Std(String fts) {
        // replaceAll removes or replaces every T and Z, turning yyyy-MM-ddTHH:mm:ssZ into
        // yyyy-MM-dd HH:mm:ss.
        fts = fts.replaceAll("T", " ").replaceAll("Z", "");
        return fts;
    }

    public static String getGMTTime(Date date) {
        if (date == null) return "";
        sdfGMT.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdfGMT.format(date);
    }

    /**
     * Reads the normalised string as GMT and returns epoch milliseconds, or 0 when parsing fails.
     */
    public static long getGMTTime(String timeStr) {
        timeStr = fullTime2Std(timeStr);
        long timeVal = 0L;
        try {
            timeVal = gmtFullSdf.parse(timeStr).getTime();
        } catch (Exception ignored) {
        }
        return timeVal;
    }

    /**
     * Rewrites a GMT time as local time in the same pattern; on failure it returns the input with
     * T and Z already stripped.
     */
    public static String formatGMTTime(String timeStr) {
        timeStr = fullTime2Std(timeStr);
        try {
            timeStr = getFormatTime(gmtFullSdf.parse(timeStr), stdFullSdf);
        } catch (Exception ignored) {
        }

        return timeStr;
    }

    /**
     * Works on t as an offset from the epoch in GMT and keeps only the minute and second fields,
     * so hours drop out: 3,725,000 ms is 1 h 2 min 5 s and gives "02:05".
     */
    public static String formatDuration(long t) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date time = new Date(t);
        cal.setTime(time);

        double min = cal.get(Calendar.MINUTE);
        double sec = cal.get(Calendar.SECOND);

        return dFormat.format(min) + ":" + dFormat.format(sec);
    }

    /**
     * Reads a local yyyy-MM-dd HH:mm:ss time and writes it as GMT in the same pattern; any failure
     * returns null.
     */
    public static String toGMTTime(String time) {
        String gmt;
        try {
            gmt = getFormatTime(stdFullSdf.parse(time), gmtFullSdf);
        } catch (Exception e) {
            gmt = null;
        }

        return gmt;
    }

    public static String fromTimestamp(long time, SimpleDateFormat dft) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        return dft.format(calendar.getTime());
    }

    public static String getFormatTime(Date time, SimpleDateFormat defaultTimeFormat) {
        if (time == null) return "";
        return defaultTimeFormat.format(time);
    }

    public static Date parseTimeString(String str) {
        if (Common.empty(str)) return null;
        Date date = null;
        try {
            date = stdFullSdf.parse(str);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return date;
    }

    public static Date parseDateString(String str) {
        if (Common.empty(str)) return null;
        Date date = null;
        try {
            date = stdSdf.parse(str);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return date;
    }

    /**
     * Compares the current four-digit year as a string, so the argument must be just a year, such
     * as the first four characters of a yyyy-MM-dd string.
     */
    public static boolean isCurrentYear(String date) {
        Date today = new Date();
        String yearDate = stdSdf.format(today);
        yearDate = yearDate.substring(0, 4);
        return yearDate.equals(date);
    }

    /**
     * Times from today show as HH:mm, and anything else shows as MMM dd, yyyy.
     */
    public static String getSimpleTime(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        Date today = new Date();
        return isSameDate(cal.getTime(), today) ? msgTimeSdf.format(cal.getTime()) : sdfOut.format(cal.getTime());
    }

    /**
     * A '/' after the first character selects MM/dd/yyyy, and anything else uses yyyy-MM-dd. A
     * null or unparseable input makes the caught exception return "".
     */
    public static String getSimpleDate(String date) {
        String simDate = "";
        try {
            Date d;
            if (date.indexOf("/") > 0) {
                d = sdf.parse(date);
            } else {
                d = stdSdf.parse(date);
            }
            simDate = isSameDate(d, new Date()) ? "Today" : sdfOut.format(d);
        } catch (Exception ignored) {
        }
        return simDate;
    }

    public static String getContactTime(long timestamp) {
        return getContactTime(new Date(timestamp));
    }

    /**
     * Parses a local yyyy-MM-dd HH:mm:ss string; a parse failure gives "".
     */
    public static String getContactTime(String time) {
        String times;
        try {
            times = getContactTime(stdFullSdf.parse(time));
        } catch (Exception e) {
            times = "";
        }

        return times;
    }

    public static String getContactTime(Date date) {
        Date today = new Date();
        // a date from yesterday lands on today when moved one day forward
        return isSameDate(date, today) ? msgTimeSdf.format(date) : date != null && isSameDate(new Date(date.getTime() + SECONDS_IN_DAY * 1000), today) ? TransDApp.getContext().getResources().getString(R.string.yesterday) : mdOut.format(date);
    }

    /**
     * Picks the first bucket whose limit diff stays under. For example, diff 90,000 ms is at least
     * 60,000 but under 3,600,000, so minutes = floor(1.5) = 1. Non-positive timestamps give "".
     */
    public static String getRelativeTime(Context context, long timestamp) {
        if (timestamp <= 0) return "";
        long diff = System.currentTimeMillis() - timestamp;
        if (diff < MINUTE_SECONDS * 1000) {
            // Seconds round up while the larger units round down, so 400 ms reads as 1 second.
            int seconds = (int) Math.ceil(((double) diff) / 1000);
            return context.getResources().getQuantityString(R.plurals.secondsAgo, seconds, seconds);
        } else if (diff < SECONDS_IN_HOUR * 1000) {
            int minutes = (int) Math.floor(((double) diff) / 1000 / 60);
            return context.getResources().getQuantityString(R.plurals.minutesAgo, minutes, minutes);
        } else if (diff < SECONDS_IN_DAY * 1000) {
            int hours = (int) Math.floor(((double) diff) / 1000 / 60 / 60);
            return context.getResources().getQuantityString(R.plurals.hoursAgo, hours, hours);
        } else if (diff < SECONDS_IN_MONTH * 1000) {
            int days = (int) Math.floor(((double) diff) / 1000 / 60 / 60 / 24);
            return context.getResources().getQuantityString(R.plurals.daysAgo, days, days);
        } else if (diff < SECONDS_IN_YEAR * 1000) {
            int months = (int) Math.floor(((double) diff) / 1000 / 60 / 60 / 24 / 30);
            return context.getResources().getQuantityString(R.plurals.monthsAgo, months, months);
        } else {
            int years = (int) Math.floor(((double) diff) / 1000 / 60 / 60 / 24 / 365);
            return context.getResources().getQuantityString(R.plurals.yearsAgo, years, years);
        }
    }

    /**
     * Numeric text is taken as epoch seconds and scaled to milliseconds. Other text is parsed as a
     * local full time, and if both fail the timestamp stays 0 and the result is "".
     */
    public static String getRelativeTime(Context context, String time) {
        long timestamp = 0L;
        try {
            timestamp = Long.valueOf(time) * 1000L;
        } catch (NumberFormatException ignored) {
        }
        if (timestamp == 0L) {
            Date date = parseTimeString(time);
            if (date != null) {
                timestamp = date.getTime();
            }
        }
        return getRelativeTime(context, timestamp);
    }

    /**
     * Unlike formatDuration this uses the default zone, so an offset that is not a whole number of
     * hours moves the minutes: at +05:30, ts 0 gives "30:00".
     */
    public static String formatTimer(long ts) {
        Date dt = new Date(ts);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dt);

        double minutes = calendar.get(Calendar.MINUTE);
        double seconds = calendar.get(Calendar.SECOND);

        DecimalFormat df = new DecimalFormat("00");

        return df.format(minutes) + ":" + df.format(seconds);
    }

    /**
     * Caches the zone's raw offset in milliseconds, without daylight saving, on first call; -1
     * marks it as not yet read, and later zone changes are not picked up.
     */
    public static long getTimeZoneOffset() {
        if (timeZoneOffset == -1) {
            timeZoneOffset = TimeZone.getDefault().getRawOffset();
        }

        return timeZoneOffset;
    }

    public static boolean isActiveUser(long timestamp) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // getTimeInMillis does not depend on the calendar's zone, so this is simply true when
        // timestamp is positive and less than 24 hours old in milliseconds.
        return (timestamp > 0L && calendar.getTimeInMillis() - timestamp < SECONDS_IN_DAY * 1000);
    }

    /**
     * mon is 1-based; values outside 1 to 12 give "".
     */
    public static String getMonthName(int mon) {
        String name = "";
        if (mon > 12 || mon < 1) return name;

        String[] list = TransDApp.getContext().getResources().getStringArray(R.array.month_list);
        name = list[mon - 1];

        return name;
    }

    /**
     * Returns the 0-based index in month_list, or -1 when absent, so getMonthName(getMonth(x) + 1)
     * returns x.
     */
    public static int getMonth(String mon) {
        String[] list = TransDApp.getContext().getResources().getStringArray(R.array.month_list);
        return Arrays.asList(list).indexOf(mon);
    }

    public static boolean isMoreDays(int dayNum, String tagName) {
        long now = System.currentTimeMillis();
        // The tag is read from the "sp_flag" file as a millisecond timestamp.
        long delta = now - SharedPrefTool.getLongData("sp_flag", tagName);
        // A tag never stored reads as 0, so delta is the full epoch time and the result is true.
        // SECONDS_IN_DAY is a long, which keeps the product in long.
        return delta > dayNum * SECONDS_IN_DAY * 1000;
    }

    /**
     * Builds a year-boundary string for curYear - yearDiff: true appends "-01-01" and false
     * appends "-12-31", so yearDiff 1 gives the first or last day of last year.
     */
    public static String getYearDate(int yearDiff, boolean startOrEnd) {
        int curYear = Calendar.getInstance().get(Calendar.YEAR);
        return (curYear - yearDiff) + (startOrEnd ? "-01-01" : "-12-31");
    }
}
