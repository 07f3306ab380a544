// Stand-in for CalendarView's collapsible container (com.haibin.calendarview.CalendarLayout), which no
// registry serves: this stand-in never collapses, so the whole month always shows.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows the whole month. */
    public boolean expand() {
        setVisibility(VISIBLE);
        return true;
    }
}
