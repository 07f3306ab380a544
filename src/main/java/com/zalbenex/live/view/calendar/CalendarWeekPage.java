/*
 * Draws a one-row week page for the calendar library's WeekView. A selected day gets a radial
 * glow, a scheme day gets a small gradient dot in its upper-right corner with the scheme text on
 * it, and every cell gets a hairline outline and its day and lunar text. The library supplies only
 * the cell's left x, because the row always starts at y = 0. Paints are set up once in the
 * constructor. The library's selected paint gets a blur filter here, and glowPaint copies it.
 */
package com.zalbenex.live.view.calendar;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.smallnine.live.R;

public class CalendarWeekPage extends WeekView {

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint();
    private final Paint textPaint = new Paint();
    private final Paint glowPaint;

    private final float circleRadius;
    private final float textBaseline;
    private final int dotGap;

    public CalendarWeekPage(Context context) {
        super(context);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dp2px(context, 0.5f));
        strokePaint.setColor(0);

        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setTextAlign(Paint.Align.CENTER);
        fillPaint.setColor(0xffed5353);
        fillPaint.setFakeBoldText(true);
        // Renders this view through a software layer, and fillPaint's alpha, xfermode and colour
        // filter apply when that layer is composited.
        setLayerType(View.LAYER_TYPE_SOFTWARE, fillPaint);
        // Changes the library's own selected paint, so anything else drawn with mSelectedPaint
        // also gets this solid blur of radius 50.
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(50, BlurMaskFilter.Blur.SOLID));
        // Copied after the mask filter is set, so the glow paint carries the blur too.
        glowPaint = new Paint(mSelectedPaint);

        textPaint.setTextSize(dp2px(context, 8f));
        textPaint.setColor(ContextCompat.getColor(context, R.color.calendar_text_color));
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);
        circleRadius = dp2px(getContext(), 14f);
        dotGap = dp2px(getContext(), 4f);

        Paint.FontMetrics fontMetrics = fillPaint.getFontMetrics();
        // The baseline is the 14 dp radius minus the descent, plus half the font's full height,
        // plus 1 dp, measured with fillPaint's font.
        textBaseline = (circleRadius - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2 + dp2px(getContext(), 1f));
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {

        int cx = x + mItemWidth / 2;
        // Uses no y offset, because a week row starts at the top of the view.
        int cy = mItemHeight / 2;
        // With width 100 and height 120 this is 100 / 6 = 16, times 4 = 64 px. Integer division
        // happens first.
        int r = Math.min(mItemWidth, mItemHeight) / 6 * 4;
        // Makes a new gradient on each draw that goes from the full selected colour at the cell
        // centre to transparent at r, giving a soft glow instead of a hard disc.
        glowPaint.setShader(new RadialGradient(cx, cy, r, mSelectedPaint.getColor(), Color.TRANSPARENT, Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, r, glowPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // At density 2 with x = 0 and mItemWidth = 100: round(100 - 8 - 14) + 4 = 82. The matching centre y
        // is round(8 + 28) - 14 = 22.
        int cx = Math.round(x + mItemWidth - dotGap - circleRadius / 2) + 4;
        int circleCenterY = Math.round(dotGap + circleRadius) - 14;
        fillPaint.setColor(calendar.getSchemeColor());
        // The shader stays set on fillPaint after this call. Its centre colour is the scheme
        // colour that was just set.
        fillPaint.setShader(new RadialGradient(cx, circleCenterY, circleRadius, fillPaint.getColor(), Color.TRANSPARENT, Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, circleCenterY, circleRadius, fillPaint);
        // textPaint keeps its default left alignment, so half the measured width is subtracted
        // from cx to centre the text over the dot.
        canvas.drawText(calendar.getScheme(), cx - measureTextWidth(calendar.getScheme()) / 2, textBaseline + dotGap - 14, textPaint);
    }

    private float measureTextWidth(String text) {
        return textPaint.measureText(text);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // Outlines the whole cell, from the row top down to the item height.
        canvas.drawRect(x, 0, x + mItemWidth, mItemHeight, strokePaint);

        final int cx = x + mItemWidth / 2;
        // Negative because the row starts at y = 0, which lifts the day number above mTextBaseLine.
        final int top = -mItemHeight / 6;
        boolean isInRange = isInRange(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, calendar.isCurrentMonth() && isInRange ? mSchemeTextPaint : mOtherMonthTextPaint);
            // In the scheme case the lunar text always uses the shown-month lunar paint, whether
            // or not the day is in range.
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10, mCurMonthLunarTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint);
            // Today's lunar paint needs the range check, and the day-number branch above does not.
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10, calendar.isCurrentDay() && isInRange ? mCurDayLunarTextPaint : calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }

    private static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to nearest: 14 dp at density 1.5 is 21.0, plus 0.5 is 21.5, which becomes 21 px.
        return (int) (dp * scale + 0.5f);
    }
}
