// Stand-in for CalendarView's weekday header (com.haibin.calendarview.WeekBar), which no registry
// serves: a row whose subclass supplies the seven labels and marks the selected day's weekday.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
    }

    /** A day was picked; weekStart is 1 for Sunday, 2 for Monday, 7 for Saturday. */
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    protected void onWeekStartChange(int weekStart) {
    }

    /** The column of the day's weekday in a week starting on weekStart. */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        int sundayBased = date.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int start = weekStart == 2 ? 1 : weekStart == 7 ? 6 : 0;
        return (sundayBased - start + 7) % 7;
    }
}
