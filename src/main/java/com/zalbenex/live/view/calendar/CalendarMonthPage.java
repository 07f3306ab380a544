/*
 * Draws each day cell of a month page for the calendar library's MonthView, with a hairline cell
 * outline, a filled circle behind scheme and selected days, and the day number with its lunar text
 * beneath. The constructor sets up the paints once, and every draw callback reuses them. The
 * callbacks draw at the cell's top-left corner (x, y) and use the library's mItemWidth,
 * mItemHeight, mTextBaseLine and its text paints. circlePaint copies the library's selected paint
 * and takes its current colour on each draw.
 */
package com.zalbenex.live.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.smallnine.live.R;

public class CalendarMonthPage extends MonthView {

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint();
    private final Paint circlePaint;
    private final Paint schemeTextPaint = new Paint();

    private final float dayTextOffset;

    private final int smallGap;

    private final float dayBaseline;

    public CalendarMonthPage(Context context) {
        super(context);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dp2px(context, 0.5f));
        strokePaint.setColor(0);

        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        // Renders this view through a software layer, and textPaint's alpha, xfermode and colour
        // filter apply when that layer is composited.
        setLayerType(View.LAYER_TYPE_SOFTWARE, textPaint);

        // Runs after super(), so mSelectedPaint already exists; the copy lets circlePaint's colour
        // change without touching the library's paint.
        circlePaint = new Paint(mSelectedPaint);

        schemeTextPaint.setTextSize(dp2px(context, 8f));
        schemeTextPaint.setColor(ContextCompat.getColor(context, R.color.calendar_text_scheme_color));
        schemeTextPaint.setAntiAlias(true);
        schemeTextPaint.setFakeBoldText(true);
        dayTextOffset = dp2px(getContext(), 9f);
        smallGap = dp2px(getContext(), 4f);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // The baseline is the 9 dp offset minus the descent, plus half the font's full
        // top-to-bottom height, plus 1 dp.
        dayBaseline = dayTextOffset - metrics.descent + (metrics.bottom - metrics.top) / 2.0f
                + dp2px(getContext(), 1f);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int centerX = x + mItemWidth / 2;
        int centerY = y + mItemHeight / 2;
        // Integer division happens before the multiply: with width 100 and height 120, 100 / 6 =
        // 16, times 4 is 64, minus 24 is 40 px. When the smaller side is under 42 px the radius is
        // zero or below.
        int drawRadius = Math.min(mItemWidth, mItemHeight) / 6 * 4 - 24;
        textPaint.setColor(calendar.getSchemeColor());
        // Reads the colour again on every draw, so later changes to the library's selected paint
        // still show.
        circlePaint.setColor(mSelectedPaint.getColor());
        canvas.drawCircle(centerX, centerY, drawRadius, circlePaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int centerX = x + mItemWidth / 2;
        int centerY = y + mItemHeight / 2;
        int drawRadius = Math.min(mItemWidth, mItemHeight) / 6 * 4 - 24;
        circlePaint.setColor(mSelectedPaint.getColor());
        canvas.drawCircle(centerX, centerY, drawRadius, circlePaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // Draws the cell outline with the 0.5 dp stroke.
        canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, strokePaint);
        final int cx = x + mItemWidth / 2;
        // Raises the day number by a sixth of the cell height. With mItemHeight = 120, the number sits 20 px
        // up and the lunar line sits 12 px down.
        final int top = y - mItemHeight / 6;
        boolean isInRange = isInRange(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, mSelectTextPaint);
            // The lunar line sits a tenth of the cell height below the library baseline. The
            // selected branch ignores the month and range state.
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            // The scheme paint is used only for days of the shown month that are also in range;
            // every other scheme day gets the other-month paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, calendar.isCurrentMonth() && isInRange ? mSchemeTextPaint : mOtherMonthTextPaint);
            // Builds a fresh copy of the lunar paint on each draw, so setting the scheme colour
            // leaves the shared library paint unchanged.
            Paint textPaint = new Paint(mCurMonthLunarTextPaint);
            textPaint.setColor(mSchemeTextPaint.getColor());
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10, textPaint);
        } else {
            // Checks run in order: today wins, then a shown-month day in range, and anything else
            // gets the other-month paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint);
            // Today's lunar paint also requires the range check, while the shown-month lunar paint
            // does not.
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10, calendar.isCurrentDay() && isInRange ? mCurDayLunarTextPaint : calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }

    private static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 0.5 dp at density 2.75 is 1.375, plus
        // 0.5 is 1.875, which becomes 1 px.
        return (int) (dp * scale + 0.5f);
    }
}
