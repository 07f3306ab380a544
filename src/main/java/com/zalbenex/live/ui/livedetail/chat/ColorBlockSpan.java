/*
 * Reserves blank horizontal space in a line: getSize reports the constructor's width whatever the
 * replaced text, and draw paints nothing.
 */
package com.zalbenex.live.ui.livedetail.chat;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * An empty gap of a fixed width in place of its text.
 */
public class ColorBlockSpan extends ReplacementSpan {

    private final int width;

    public ColorBlockSpan(int width) {
        this.width = width;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left untouched, so the line's height comes from the surrounding text.
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }
}
