/*
 * Builds a birth date picker from three PickerView wheels. The outer view inflates the layout,
 * passes two TimeTool dates as the range and starts the wheels on the default date. Wheels keeps
 * the chosen year, month and day in fields, and every selection sets one of them and calls render.
 * render first clamps the date to the month's length and the range, then refills the month and day
 * wheels and selects all three by index.
 */
package com.zalrivik.transhookup.transd.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.tool.TimeTool;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Birth date picker of layout_date_picker: year, month and day wheels, limited to ages 18 to 99
 * (the same range as the birthday dialog).
 */
public class DatePicker extends FrameLayout {

    private Wheels wheels;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_date_picker, this, true);
        wheels = new Wheels(findViewById(R.id.date_year), findViewById(R.id.date_month),
                findViewById(R.id.date_day), TimeTool.getYearDate(99, true), TimeTool.getYearDate(18, true));
        wheels.setDate(null);
    }

    public Date getSelectDate() {
        // The returned Date is local midnight of the chosen day.
        return wheels.getDate();
    }

    /**
     * date is "yyyy-MM-dd"; one that does not parse leaves the wheels as they are.
     */
    public void setCurrentDate(String date) {
        wheels.setDate(date);
    }

    /**
     * Binds three wheels to a date between min and max ("yyyy-MM-dd", both inclusive). Months are
     * shown by short name; the month and day wheels only offer what the range allows, and the day
     * wheel follows the month's length.
     */
    public static class Wheels {
        private static final String[] MONTH_NAMES = DateFormatSymbols.getInstance(Locale.US).getShortMonths();

        private final PickerView yearView, monthView, dayView;
        private final Calendar min = Calendar.getInstance(), max = Calendar.getInstance();
        private int year, month, day;
        /**
         * The values shown at index 0 of the month and day wheels; render uses them to turn a
         * month or day into a wheel index.
         */
        private int firstMonth, firstDay;

        public Wheels(PickerView yearView, PickerView monthView, PickerView dayView, String minDate, String maxDate) {
            this.yearView = yearView;
            this.monthView = monthView;
            this.dayView = dayView;
            // A minimum that does not parse falls back to the epoch, and a maximum to the current
            // moment.
            min.setTime(parse(minDate, new Date(0)));
            max.setTime(parse(maxDate, new Date()));

            List<String> years = new ArrayList<>();
            // One entry per year from the minimum to the maximum, both included. This list is set
            // once and never rebuilt.
            for (int y = min.get(Calendar.YEAR); y <= max.get(Calendar.YEAR); y++) {
                years.add(String.valueOf(y));
            }
            yearView.setIsLoop(false);
            monthView.setIsLoop(false);
            dayView.setIsLoop(false);
            yearView.setData(years);
            yearView.setOnSelectListener(text -> {
                year = Integer.parseInt(text);
                render();
            });
            monthView.setOnSelectListener(text -> {
                // Finds the month by its short US name; text that matches no name leaves month
                // unchanged.
                for (int i = 0; i < 12; i++) {
                    if (MONTH_NAMES[i].equals(text)) {
                        month = i;
                    }
                }
                render();
            });
            dayView.setOnSelectListener(text -> {
                day = Integer.parseInt(text);
                render();
            });
        }

        private static Date parse(String value, Date fallback) {
            if (value == null) {
                return fallback;
            }
            try {
                return TimeTool.stdSdf.parse(value);
            } catch (ParseException e) {
                return fallback;
            }
        }

        /**
         * A null or empty date starts on 1 January 25 years back (kept within the range); one that
         * does not parse keeps the shown date, or starts there too when none is shown yet.
         */
        public void setDate(String date) {
            Calendar c = Calendar.getInstance();
            Date d = date == null || date.isEmpty() ? null : parse(date, null);
            if (d != null) {
                c.setTime(d);
            } else if (year != 0 && date != null && !date.isEmpty()) {
                return;
            } else {
                c.set(c.get(Calendar.YEAR) - 25, Calendar.JANUARY, 1);
            }
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
            render();
        }

        public Date getDate() {
            Calendar c = Calendar.getInstance();
            // clear() zeroes the time fields, so equal dates give equal Date values.
            c.clear();
            c.set(year, month, day);
            return c.getTime();
        }

        public String getDateString() {
            return TimeTool.stdSdf.format(getDate());
        }

        private void clamp() {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month, 1);
            // The day is first capped to the month's length, so day 31 in February 2023 becomes
            // 28.
            day = Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            c.set(Calendar.DAY_OF_MONTH, day);
            // The bounds are compared at the start of their days, so a time of day in min or max
            // cannot push the boundary day itself out of range.
            Calendar lo = dayStart(min), hi = dayStart(max);
            if (c.before(lo)) {
                c = lo;
            } else if (c.after(hi)) {
                c = hi;
            }
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
        }

        private static Calendar dayStart(Calendar from) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
            return c;
        }

        private void render() {
            clamp();
            boolean minYear = year == min.get(Calendar.YEAR), maxYear = year == max.get(Calendar.YEAR);
            firstMonth = minYear ? min.get(Calendar.MONTH) : 0;
            int lastMonth = maxYear ? max.get(Calendar.MONTH) : 11;
            List<String> months = new ArrayList<>();
            for (int m = firstMonth; m <= lastMonth; m++) {
                months.add(MONTH_NAMES[m]);
            }

            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month, 1);
            // With a minimum of 10 June 1925, year 1925 offers June to December (firstMonth 5),
            // and June offers days 10 to 30 (firstDay 10). Day 15 is then index 5.
            firstDay = minYear && month == min.get(Calendar.MONTH) ? min.get(Calendar.DAY_OF_MONTH) : 1;
            int lastDay = maxYear && month == max.get(Calendar.MONTH)
                    ? max.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
            List<String> days = new ArrayList<>();
            for (int d = firstDay; d <= lastDay; d++) {
                days.add(String.valueOf(d));
            }

            // The year list never changes, so only its selection moves, and the clamp above keeps
            // the index inside it.
            yearView.setSelected(year - min.get(Calendar.YEAR));
            // Each list is set before its selection, because the index is relative to the list
            // just built.
            monthView.setData(months);
            monthView.setSelected(month - firstMonth);
            dayView.setData(days);
            dayView.setSelected(day - firstDay);
        }
    }
}
