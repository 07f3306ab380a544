// Stand-in for CalendarView's month renderer (com.haibin.calendarview.MonthView), which no registry
// serves: lays the shown month out as rows of seven cells and hands each cell to the subclass.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rows are just enough for the month's days, e.g. offset 5 plus 31 days gives 6 rows and
        // offset 0 plus 28 gives 4, unlike CalendarView, whose default month mode always lays out
        // six rows.
        int rows = owner == null ? 6 : (owner.firstCellOffset() + owner.daysInShownMonth() + 6) / 7;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (owner == null) {
            return;
        }
        int offset = owner.firstCellOffset();
        for (int index = 0; index < owner.daysInShownMonth(); index++) {
            // Only days of the shown month are drawn, so leading and trailing cells stay empty,
            // unlike CalendarView, which by default also fills them with neighbouring months'
            // days.
            int cell = offset + index;
            int x = (cell % 7) * mItemWidth;
            int y = (cell / 7) * mItemHeight;
            Calendar day = owner.shownDay(index + 1);
            boolean hasScheme = owner.schemeOf(day) != null;
            boolean isSelected = day.equals(owner.selectedDay());
            boolean drawScheme = hasScheme;
            if (isSelected) {
                // A selected scheme day keeps its scheme mark only when onDrawSelected answers true.
                drawScheme = onDrawSelected(canvas, day, x, y, hasScheme) && hasScheme;
            }
            if (drawScheme) {
                onDrawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && owner != null && mItemWidth > 0) {
            int cell = (int) (event.getY() / mItemHeight) * 7 + (int) (event.getX() / mItemWidth);
            int dayOfMonth = cell - owner.firstCellOffset() + 1;
            if (dayOfMonth >= 1 && dayOfMonth <= owner.daysInShownMonth()) {
                owner.onDayClick(owner.shownDay(dayOfMonth));
            }
        }
        return true;
    }
}
