// Stand-in for CalendarView (com.haibin.calendarview.CalendarView), which no registry serves: one
// month as a grid of day cells (or drawn by the MonthView class named in the layout's month_view, under
// the WeekBar of week_bar_view), scheme days, a selectable date range and the listeners the app registers.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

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
    private Map<String, Calendar> schemes = new HashMap<>();
    private Calendar selected;
    private MonthView monthView;
    private WeekBar weekBar;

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
        String monthViewClass = null;
        String weekBarClass = null;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("month_view".equals(attrs.getAttributeName(i))) {
                monthViewClass = attrs.getAttributeValue(i);
            } else if ("week_bar_view".equals(attrs.getAttributeName(i))) {
                weekBarClass = attrs.getAttributeValue(i);
            }
        }
        if (weekBarClass != null) {
            weekBar = (WeekBar) newView(weekBarClass, context);
            weekBar.onWeekStartChange(1);
        }
        if (monthViewClass != null) {
            monthView = (MonthView) newView(monthViewClass, context);
            monthView.owner = this;
        }
        buildMonth();
    }

    private static Object newView(String className, Context context) {
        try {
            return Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no view class " + className, e);
        }
    }

    /** The scheme days, keyed by each day's toString(). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<>() : new HashMap<>(schemeDates);
        buildMonth();
    }

    boolean isInRange(Calendar day) {
        return day.compareTo(min) >= 0 && day.compareTo(max) <= 0;
    }

    int firstCellOffset() {
        return shownDay(1).toJava().get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    int daysInShownMonth() {
        return shownDay(1).toJava().getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    Calendar shownDay(int dayOfMonth) {
        Calendar day = new Calendar(shownYear, shownMonth, dayOfMonth);
        day.mark(schemeOf(day), true, day.equals(today));
        return day;
    }

    Calendar schemeOf(Calendar day) {
        return schemes.get(day.toString());
    }

    Calendar selectedDay() {
        return selected;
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

    void onDayClick(Calendar day) {
        if (interceptListener != null && interceptListener.onCalendarIntercept(day)) {
            interceptListener.onCalendarInterceptClick(day, true);
            return;
        }
        boolean outOfRange = !isInRange(day);
        if (mode == MODE_RANGE) {
            if (outOfRange) {
                if (rangeListener != null) {
                    // Days outside setRange go to onSelectOutOfRange here, with isOutOfMinRange
                    // true for a day before min, and onCalendarSelectOutOfRange is never called.
                    // The library uses onCalendarSelectOutOfRange for such days and keeps
                    // onSelectOutOfRange for ranges shorter or longer than its allowed size.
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
        } else {
            if (!outOfRange) {
                selected = day;
                if (weekBar != null) {
                    weekBar.onDateSelected(day, 1, true);
                }
                if (monthView != null) {
                    monthView.invalidate();
                }
            }
            if (selectListener == null) {
                return;
            }
            if (outOfRange) {
                selectListener.onCalendarOutOfRange(day);
            } else {
                selectListener.onCalendarSelect(day, true);
            }
        }
    }

    private void buildMonth() {
        removeAllViews();
        if (weekBar != null) {
            addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (monthView != null) {
            addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            monthView.requestLayout();
            monthView.invalidate();
            return;
        }
        // Without a month_view class, the days here are plain TextViews in rows of seven starting
        // on Sunday, with no cells after the last day, whereas the library falls back to its own
        // drawn default month view.
        int offset = firstCellOffset();
        int days = daysInShownMonth();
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
