// Stand-in for CalendarView (com.haibin.calendarview.CalendarView), which no registry serves: one
// month as a grid of day cells, a selectable date range and the listeners the app registers.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final int MODE_DEFAULT = 0;
    private static final int MODE_SINGLE = 1;
    private static final int MODE_MULTI = 2;
    private static final int MODE_RANGE = 3;

    private final Calendar today;
    private Calendar min = new Calendar(1971, 1, 1);
    private Calendar max = new Calendar(2055, 12, 31);
    private int shownYear;
    private int shownMonth;
    private int mode = MODE_DEFAULT;
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private OnCalendarSelectListener selectListener;
    private OnCalendarRangeSelectListener rangeListener;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        buildMonth();
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        min = new Calendar(minYear, minYearMonth, minYearDay);
        max = new Calendar(maxYear, maxYearMonth, maxYearDay);
        buildMonth();
    }

    public void setSelectDefaultMode() {
        mode = MODE_DEFAULT;
        clearSelectRange();
    }

    public void setSelectSingleMode() {
        mode = MODE_SINGLE;
        clearSelectRange();
    }

    public void setSelectMultiMode() {
        mode = MODE_MULTI;
        clearSelectRange();
    }

    public void setSelectRangeMode() {
        mode = MODE_RANGE;
        clearSelectRange();
    }

    public void clearSelectRange() {
        rangeStart = null;
        rangeEnd = null;
        buildMonth();
    }

    /** Shows today's month and reports it to the month listener. */
    public void scrollToCurrent() {
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        buildMonth();
        if (monthListener != null) {
            monthListener.onMonthChange(shownYear, shownMonth);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    private void onDayClick(Calendar day) {
        if (interceptListener != null && interceptListener.onCalendarIntercept(day)) {
            interceptListener.onCalendarInterceptClick(day, true);
            return;
        }
        boolean outOfRange = day.compareTo(min) < 0 || day.compareTo(max) > 0;
        if (mode == MODE_RANGE) {
            if (outOfRange) {
                if (rangeListener != null) {
                    rangeListener.onSelectOutOfRange(day, day.compareTo(min) < 0);
                }
                return;
            }
            // A first tap, or a tap after a finished range or before the start, begins a new range.
            if (rangeStart == null || rangeEnd != null || day.compareTo(rangeStart) < 0) {
                rangeStart = day;
                rangeEnd = null;
                if (rangeListener != null) {
                    rangeListener.onCalendarRangeSelect(day, false);
                }
            } else {
                rangeEnd = day;
                if (rangeListener != null) {
                    rangeListener.onCalendarRangeSelect(day, true);
                }
            }
            buildMonth();
        } else if (selectListener != null) {
            if (outOfRange) {
                selectListener.onCalendarOutOfRange(day);
            } else {
                selectListener.onCalendarSelect(day, true);
            }
        }
    }

    private void buildMonth() {
        removeAllViews();
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int cell = 0; cell < offset + days; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            if (cell >= offset) {
                Calendar day = new Calendar(shownYear, shownMonth, cell - offset + 1);
                text.setText(String.valueOf(day.getDay()));
                text.setSelected(day.equals(rangeStart) || day.equals(rangeEnd));
                text.setOnClickListener(v -> onDayClick(day));
            }
            row.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
