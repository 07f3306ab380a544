/*
 * Draws the month cells of a range-selection calendar. q() runs first: it computes one radius from
 * q and p and sets h to stroke style. x draws an outlined circle for scheme days. y draws the
 * selected-day shape, a band of height 2 * radius with or without a circle. z draws the day number
 * in a paint chosen by selection, scheme, today and range state. Every shape is centred at the
 * cell origin (x, y) plus half of q and p.
 */
package com.zalbenex.live.ui.activity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeMonthView;

public class CustomRangeMonthView extends RangeMonthView {

    private int radius;

    public CustomRangeMonthView(Context context) {
        super(context);
    }

    @Override
    protected void q() {
        // Integer math divides first, then doubles. A minimum of 100 gives 20 * 2 = 40, 12 gives 2
        // * 2 = 4, and anything below 5 gives 0.
        radius = Math.min(q, p) / 5 * 2;
        h.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void x(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + q / 2, y + p / 2, radius, h);
    }

    /**
     * isStart alone adds a band from the left edge to the centre, and isEnd alone adds one from
     * the centre to the right edge, so each joins the neighbouring cell. Both flags give a
     * full-width band with no circle. The circle is drawn in every other case. The method always
     * returns false.
     */
    @Override
    protected boolean y(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isStart, boolean isEnd) {
        int cx = x + q / 2;
        int cy = y + p / 2;
        if (isStart) {
            if (isEnd) {
                canvas.drawRect(x, cy - radius, x + q, cy + radius, i);
            } else {
                canvas.drawRect(x, cy - radius, cx, cy + radius, i);
                canvas.drawCircle(cx, cy, radius, i);
            }
        } else {
            if (isEnd) {
                canvas.drawRect(cx, cy - radius, x + q, cy + radius, i);
            }
            canvas.drawCircle(cx, cy, radius, i);
        }
        return false;
    }

    /**
     * Paint choice: k when selected, else l for today, else j (scheme) or b (no scheme) for a
     * current-month day where d is true and e is false, and c otherwise. The text baseline is y +
     * r.
     */
    @Override
    protected void z(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + q / 2;
        float baselineY = y + r;
        boolean isInRange = d(calendar);
        boolean isEnable = !e(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, k);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? l : calendar.isCurrentMonth() && isInRange && isEnable ? j : c);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? l : calendar.isCurrentMonth() && isInRange && isEnable ? b : c);
        }
    }
}
