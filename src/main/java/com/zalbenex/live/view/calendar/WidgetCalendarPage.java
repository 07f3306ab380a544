/*
 * Hosts a calendar, a year-month header, a remaining-count tip and a confirm button, all inflated
 * from one layout. The constructors only find the child views. setupCalendar must run before the
 * header, tip or button do anything. It installs the scheme days, resets the selection to today
 * and wires the listeners. The select listener keeps the last picked day, and the button passes it
 * to the confirm callback.
 */
package com.zalbenex.live.view.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ItemConsumer;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.zalbenex.live.util.ResUtils;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.HashMap;

public class WidgetCalendarPage extends ConstraintLayout {
    private CalendarLayout calendarLayout;
    private CalendarView calendarView;
    private TextView dateText;
    private TextView tipsText;
    private Button confirmButton;
    private Calendar selectedDate;
    /**
     * Holds a private copy of the caller's list, replaced on each setup.
     */
    private ArrayList<Calendar> schemeDates = new ArrayList<>();
    /**
     * Stays 0 until a parsable count arrives.
     */
    private int tipCount = 0;
    private org.joda.time.DateTime today;
    /**
     * A no-op default, so a click before setConfirmCallback still has something to call.
     */
    private ItemConsumer<Calendar> confirmCallback = new ItemConsumer<Calendar>() {
        @Override
        public void accept(Calendar dayBean) {
            // 默认空实现
        }
    };

    public WidgetCalendarPage(Context context) {
        super(context);
        initViews();
    }

    public WidgetCalendarPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WidgetCalendarPage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private Calendar createSchemeDate(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        // Every date built here gets the same fixed scheme colour.
        calendar.setSchemeColor(Color.parseColor("#EC6A50"));
        return calendar;
    }

    @SuppressLint("InflateParams")
    private void initViews() {
        // Attaching to this view makes inflate return this view, so the lookups below search its
        // new children.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.widget_calendar_page, this, true);
        calendarLayout = rootView.findViewById(R.id.calendar_layout);
        calendarView = rootView.findViewById(R.id.calendar_view);
        dateText = rootView.findViewById(R.id.calendar_date);
        tipsText = rootView.findViewById(R.id.calendar_tips_3);
        confirmButton = rootView.findViewById(R.id.calendar_btn);
    }

    @SuppressLint("StringFormatMatches")
    public void setupCalendar(ArrayList<Calendar> schemeDates, String participationCount, String gameTitle) {
        HashMap<String, Calendar> schemeMap = new HashMap<>();
        for (Calendar date : schemeDates) {
            // Keys use Calendar.toString(), so two entries with the same key leave only the last
            // one.
            schemeMap.put(date.toString(), date);
        }

        try {
            // A count of "1" gives 2 left; "5" gives -2, which is not clamped. Text that is not a
            // number keeps the earlier value.
            int remaining = 3 - Integer.parseInt(participationCount);
            tipCount = remaining;
        } catch (NumberFormatException e) {
            // keep the previous count
        }

        today = org.joda.time.DateTime.now();
        // Sets the starting selection to today, so a confirm before any tap sends today's date.
        selectedDate = createSchemeDate(today.getYear(), today.getMonthOfYear(), today.getDayOfMonth());
        this.schemeDates = new ArrayList<>();
        this.schemeDates.addAll(schemeDates);
        calendarView.setSchemeDate(schemeMap);
        // Each setup call replaces the listener, so only the latest one updates selectedDate.
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Stores the library's Calendar object itself, not a copy.
                selectedDate = calendar;
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }
        });

        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                dateText.setText(formatYearMonth(year, month));
            }
        });

        // Fills in the header once, because the month listener fires only on later page changes.
        dateText.setText(formatYearMonth(calendarView.getCurYear(), calendarView.getCurMonth()));
        calendarLayout.expand();
        // Substitutes tipCount into the tip string resource.
        tipsText.setText(String.format(ResUtils.getAppString(R.string.calendar_tips_3), tipCount));

        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exceptions from the callback are caught and logged, so a failing callback cannot
                // crash the click.
                try {
                    confirmCallback.accept(selectedDate);
                } catch (Exception e) {
                    Log.e("WidgetCalendarPage", "confirm callback failed", e);
                }
            }
        });
    }

    private String formatYearMonth(int year, int month) {
        // The parts are joined with single spaces and no zero padding, so month 5 shows as "5".
        return year + " " + ResUtils.getAppString(R.string.calendar_year) + " " + month + " " + ResUtils.getAppString(R.string.calendar_month);
    }

    /**
     * The click handler reads this field when clicked, so the callback can be set before or after
     * setupCalendar.
     */
    public void setConfirmCallback(ItemConsumer<Calendar> callback) {
        this.confirmCallback = callback;
    }
}
