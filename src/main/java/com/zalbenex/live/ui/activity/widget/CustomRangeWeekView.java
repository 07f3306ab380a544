/*
 * Draws the week-row cells of a range-selection calendar with the same shapes as the month view,
 * but only x varies between cells. Each centre sits at p / 2 and the text baseline at r. p() runs
 * first and sets one radius plus a stroked h. x outlines scheme days, y draws the selected band
 * and circle, and z draws the day number.
 */
package com.zalbenex.live.ui.activity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeWeekView;

public class CustomRangeWeekView extends RangeWeekView {

    private int radius;

    public CustomRangeWeekView(Context context) {
        super(context);
    }

    @Override
    protected void p() {
        // The same truncating math applies: a minimum of 50 gives 10 * 2 = 20, and a minimum under
        // 5 makes the radius 0.
        radius = Math.min(q, p) / 5 * 2;
        h.setStyle(Paint.Style.STROKE);
    }


    @Override
    protected void x(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + q / 2, p / 2, radius, h);
    }

    /**
     * isSelected alone extends a band from the left edge to the centre, and isLinear alone from
     * the centre to the right edge, each joined by a circle. Both true gives a full-width band
     * with no circle, and neither true gives only the circle. The method always returns false.
     */
    @Override
    protected boolean y(Canvas canvas, Calendar calendar, int x, boolean hasScheme,
                        boolean isSelected, boolean isLinear) {
        int cx = x + q / 2;
        int cy =  p / 2;
        if (isSelected) {
            if (isLinear) {
                canvas.drawRect(x, cy - radius, x + q, cy + radius, i);
            } else {
                canvas.drawRect(x, cy - radius, cx, cy + radius, i);
                canvas.drawCircle(cx, cy, radius, i);
            }
        } else {
            if (isLinear) {
                canvas.drawRect(cx, cy - radius, x + q, cy + radius, i);
            }
            canvas.drawCircle(cx, cy, radius, i);
        }
        return false;
    }

    /**
     * Paint order: k if selected, otherwise l for today, otherwise j or b (with or without scheme)
     * for a current-month day where d is true and e is false, and c for the rest.
     */
    @Override
    protected void z(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + q / 2;
        float baselineY = r;
        boolean isInRange = d(calendar);
        boolean isEnable = !e(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, k);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? l : (calendar.isCurrentMonth() && isInRange && isEnable) ? j : c);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? l : (calendar.isCurrentMonth() && isInRange && isEnable) ? b : c);
        }
    }
}
