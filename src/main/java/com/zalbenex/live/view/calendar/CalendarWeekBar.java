/*
 * Fills the weekday header from a string array, reordered to match the week's start day, and moves
 * the selected state to the header cell of the picked date.
 */
package com.zalbenex.live.view.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;
import com.smallnine.live.R;

public class CalendarWeekBar extends WeekBar {

    /**
     * Starts at 0, so the first selection clears child 0 before it marks the new cell.
     */
    private int selectedIndex;

    public CalendarWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.widget_calendar_week_bar, this, true);
        setBackgroundColor(0);
    }

    /**
     * Start 1 reads the array as is. Start 2 shifts one forward, so index 0 gives entry 1 and
     * index 6 wraps to 0. Any other start shifts one back, with index 0 wrapping to 6. The array
     * needs seven entries.
     */
    private String getWeekName(int index, int startOfWeek) {
        String[] weekArray = getContext().getResources().getStringArray(R.array.calendar_week_string_array);
        if (startOfWeek == 1) {
            return weekArray[index];
        } else if (startOfWeek == 2) {
            return weekArray[index == 6 ? 0 : index + 1];
        } else {
            return weekArray[index == 0 ? 6 : index - 1];
        }
    }

    @Override
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        // Clears the old cell before marking the new one, so only one header cell is ever
        // selected.
        getChildAt(selectedIndex).setSelected(false);
        int newIndex = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(newIndex).setSelected(true);
        selectedIndex = newIndex;
    }

    @Override
    protected void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            textView.setText(getWeekName(i, weekStart));
        }
    }
}
