/*
 * Draws a two-sided bar: a rounded background fills the padded area, the home share grows left
 * from the horizontal centre, and the away share grows right. setProgress sets both colours and
 * ratios and triggers a redraw; until then both ratios are 0 and only the background shows.
 */
package com.zalbenex.live.ui.match.football.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zalbenex.live.util.DensityUtils;
import com.smallnine.live.R;

public class ScoreProgressBar extends View {

    private Paint backgroundPaint;
    private Paint homePaint;
    private Paint awayPaint;
    private float homeRatio;
    private float awayRatio;


    public ScoreProgressBar(Context context) {
        this(context, null);
    }

    public ScoreProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setDither(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(getContext().getResources().getColor(R.color.c_f5f5f5));

        homePaint = new Paint();
        homePaint.setAntiAlias(true);
        homePaint.setDither(true);
        homePaint.setStyle(Paint.Style.FILL);
        homePaint.setColor(getContext().getResources().getColor(R.color.c_F84A4B));

        awayPaint = new Paint();
        awayPaint.setAntiAlias(true);
        awayPaint.setDither(true);
        awayPaint.setStyle(Paint.Style.FILL);
        awayPaint.setColor(getContext().getResources().getColor(R.color.c_687AE0));
    }

    /**
     * Ratios are fractions of the whole content width, not of each half, so with equal side
     * padding 0.5 on a side reaches the padded edge. Example: content width 200px and homeRatio
     * 0.3 give a 60px home bar left of centre. The colours replace those set in initPaints.
     */
    public void setProgress(int homeColor, int awayColor, float homeRatio, float awayRatio) {
        this.homePaint.setColor(homeColor);
        this.awayPaint.setColor(awayColor);
        this.homeRatio = homeRatio;
        this.awayRatio = awayRatio;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float l = getPaddingStart();
        float t = getPaddingTop();
        float r = getWidth() - getPaddingEnd();
        float b = getHeight() - getPaddingBottom();
        float layoutWidth = getWidth() - getPaddingStart() - getPaddingEnd();
        float layoutHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The split point is the centre of the full width, so it matches the content centre only
        // when start and end padding are equal.
        float middleWidth = getWidth() / 2.0F;
        // Only the background has 5dp rounded corners; the coloured bars are plain rectangles
        // drawn over it.
        canvas.drawRoundRect(l, t, r, b, DensityUtils.dpToPxInt(5), DensityUtils.dpToPxInt(5), backgroundPaint);
        canvas.drawRect(middleWidth - homeRatio * layoutWidth, t, middleWidth, b, homePaint);
        canvas.drawRect(middleWidth, t, middleWidth + awayRatio * layoutWidth, b, awayPaint);
    }
}
