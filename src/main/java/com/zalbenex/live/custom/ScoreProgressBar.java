/*
 * Draws a rounded background bar with two fills that grow outward from its center: the home fill
 * to the left and the away fill to the right, each a fraction of half the width. onSizeChanged
 * records the width and collapses both fills at the center. updateBars then sets their outer edges
 * and colors and redraws, so it has effect only once layout has given a width.
 */
package com.zalbenex.live.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zalbenex.live.util.DensityUtils;
import com.smallnine.live.R;

public class ScoreProgressBar extends View {
    private Paint bgPaint;
    private Paint homePaint;
    private Paint awayPaint;

    private RectF bgRect;//背景条
    private Rect homeRect;//红进度条
    private Rect awayRect;//蓝进度条

    /**
     * Zero until the first onSizeChanged, so updateBars called before layout gives zero-length
     * fills.
     */
    private int viewWidth;//视图宽度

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
        // 背景条画笔
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setDither(true);//可以让位图颜色更加平滑
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(getContext().getResources().getColor(R.color.c_f5f5f5));

        // 主队进度条画笔
        homePaint = new Paint();
        homePaint.setAntiAlias(true);
        homePaint.setDither(true);
        homePaint.setStyle(Paint.Style.FILL);
        homePaint.setColor(getContext().getResources().getColor(R.color.c_F84A4B));

        // 客队进度条画笔
        awayPaint = new Paint();
        awayPaint.setAntiAlias(true);
        awayPaint.setDither(true);
        awayPaint.setStyle(Paint.Style.FILL);
        awayPaint.setColor(getContext().getResources().getColor(R.color.c_687AE0));

        bgRect = new RectF();
        homeRect = new Rect();
        awayRect = new Rect();
    }

    public void updateBars(int homeColor, int awayColor, float homePercent, float awayPercent) {
        homePaint.setColor(homeColor);
        awayPaint.setColor(awayColor);

        // 计算从中间向两侧展开的柱状图长度
        int homeLength = (int) ((viewWidth / 2) * homePercent);
        int awayLength = (int) ((viewWidth / 2) * awayPercent);

        // 主队从中间向左、客队从中间向右展开
        homeRect.left = viewWidth / 2 - homeLength;
        awayRect.right = viewWidth / 2 + awayLength;

        // 根据主客队占比,修改画笔颜色
        if (homePercent > awayPercent) {//主队占比大于客队占比
            awayPaint.setColor(getContext().getResources().getColor(R.color.c_4D687AE0));
        } else if (homePercent < awayPercent) {
            homePaint.setColor(getContext().getResources().getColor(R.color.c_4DF84A4B));
        }

        invalidate(); // 重新绘制
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制背景条
        canvas.drawRoundRect(bgRect, DensityUtils.dpToPxInt(5), DensityUtils.dpToPxInt(5), bgPaint);

        // 绘制中间的柱状图
        canvas.drawRect(homeRect, homePaint); // 红进度条
        canvas.drawRect(awayRect, awayPaint); // 蓝进度条
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A size change resets both fills to zero width at the center without reapplying the last
        // percentages, so updateBars has to run again afterwards.
        viewWidth = w; // 保存视图宽度

        // 初始化背景条的矩形
        bgRect.left = 0;
        bgRect.right = w;
        bgRect.top = 0;
        bgRect.bottom = h;

        // 初始化主队进度条的矩形
        homeRect.left = w / 2; // 从中间开始
        homeRect.right = w / 2;
        homeRect.top = 0;
        homeRect.bottom = h;

        // 初始化客队进度条的矩形
        awayRect.top = 0;
        awayRect.left = w / 2; // 从中间开始
        awayRect.right = w / 2;
        awayRect.bottom = h;
    }
}
