/*
 * Draws a pill-shaped badge over its text, configured through the public fields before layout.
 * getSize adds both paddings, a square icon as tall as the font (only when iconRes is non-zero)
 * and the text width. draw fills a rounded rectangle over the whole line height, strokes it when
 * strokeColor is set, draws the vertically centred icon and then the text on the baseline. The
 * paint's colour and style are restored afterwards.
 */
package com.zalbenex.live.ui.livedetail.chat;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.core.content.ContextCompat;

import com.zalbenex.live.AppManager;

/**
 * A badge drawn in place of its text: an optional icon, then the text, on a rounded fill with an
 * optional border (strokeColor 0 draws none).
 */
public class TagSpan extends ReplacementSpan {

    public int iconRes;
    public int textColor;
    public int fillColor;
    public int strokeColor;
    public int paddingLeft;
    public int paddingRight;

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // With paddings of 8, ascent -24 and descent 6 (icon 30) and text 40.4 wide, 8 + 30 + 40.4
        // + 8 = 86.4 rounds to 86.
        return Math.round(paddingLeft + iconWidth(paint) + paint.measureText(text, start, end) + paddingRight);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        Paint.Style style = paint.getStyle();
        // Recomputed with the same formula as layout, passing null since no metrics need changing.
        float width = getSize(paint, text, start, end, null);
        RectF rect = new RectF(x, top, x + width, bottom);
        // Half the line height as the radius makes both ends fully round.
        float radius = (bottom - top) / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (strokeColor != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(strokeColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        float left = x + paddingLeft;
        Drawable icon = icon();
        if (icon != null) {
            // The same size getSize counted, so the drawn icon fits the measured width.
            int size = Math.round(iconWidth(paint));
            // Integer centring: top 0, bottom 40 and size 30 give an icon top of 5.
            int iconTop = (top + bottom - size) / 2;
            icon.setBounds((int) left, iconTop, (int) left + size, iconTop + size);
            icon.draw(canvas);
            left += size;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, left, y, paint);
        // The same Paint draws the rest of the line, so its colour and style go back as they were.
        paint.setColor(color);
        paint.setStyle(style);
    }

    private float iconWidth(Paint paint) {
        if (iconRes == 0) {
            return 0;
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    private Drawable icon() {
        // The drawable is fetched from the application context on each call, and each draw calls
        // it.
        return iconRes == 0 ? null : ContextCompat.getDrawable(AppManager.getAppContext(), iconRes);
    }
}
