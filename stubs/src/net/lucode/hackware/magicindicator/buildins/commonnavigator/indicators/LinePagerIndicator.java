// Stand-in for MagicIndicator's LinePagerIndicator, which no registry serves: a rounded line under
// the selected title, as wide as the title (MODE_MATCH_EDGE, MODE_WRAP_CONTENT) or of a fixed width
// (MODE_EXACTLY), raised by the y offset.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private int mode;
    private float lineWidth;
    private float lineHeight;
    private float xOffset;
    private float yOffset;
    private float roundRadius;
    private int position;
    private ViewGroup titles;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    /** The line takes the first colour. */
    public void setColors(Integer... colors) {
        // Only the first colour is ever drawn, whereas MagicIndicator's line blends between all
        // the given colours as pages scroll.
        paint.setColor(colors[0]);
        invalidate();
    }

    @Override
    public void onPageSelected(int position, ViewGroup titles) {
        this.position = position;
        this.titles = titles;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles == null || position < 0 || position >= titles.getChildCount()) {
            return;
        }
        View title = titles.getChildAt(position);
        // MODE_WRAP_CONTENT takes the title view's edges here, the same as MODE_MATCH_EDGE,
        // whereas MagicIndicator narrows the line to the title's text.
        float left = title.getLeft() + xOffset;
        float right = title.getRight() - xOffset;
        if (mode == MODE_EXACTLY) {
            float centre = (title.getLeft() + title.getRight()) / 2f;
            left = centre - lineWidth / 2;
            right = centre + lineWidth / 2;
        }
        float bottom = getHeight() - yOffset;
        line.set(left, bottom - lineHeight, right, bottom);
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
