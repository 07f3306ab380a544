/*
 * Draws a match timeline: seven time labels across the top, a vertical grid line under each, and a
 * two-tone band with a baseline at its centre. Each TrendItem gets one slot, up to 90. A positive
 * num draws a home-coloured bar rising from the baseline; zero or a negative num draws an
 * away-coloured bar hanging below it. Any events in the slot are drawn as icons above the chart
 * for side 1 and below it otherwise. setData swaps in a new list and requests a redraw; before
 * that only the axes and bands are drawn.
 */
package com.zalbenex.live.ui.match.football.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zalbenex.live.util.DensityUtils;
import com.smallnine.live.R;

import livescore.model.RaceEventItem;
import livescore.model.TrendItem;

import java.util.ArrayList;
import java.util.List;

public class RaceStatusView extends View {

    private final Paint axisPaint = new Paint();

    /**
     * Baseline of the time labels, 10dp; twice this plus fixed dp offsets places every other row
     * of the chart.
     */
    private int unitSize = 0;

    /**
     * Seven labels mark six equal intervals across the drawable width.
     */
    private final String[] timeLabels = {"0'", "15'", "30'", "HT", "60'", "75'", "90'"};

    private final Paint homePaint = new Paint();
    private final Paint awayPaint = new Paint();
    /**
     * Longest bar, 20dp, reached when num is 100 or -100.
     */
    private int barHeight = 0;
    /**
     * Starts empty so onDraw has a list to iterate before setData is called.
     */
    private List<TrendItem> dataList;

    public RaceStatusView(Context context) {
        this(context, null);
    }

    public RaceStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RaceStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * <pre>
     *     1:进球
     *     2:角球
     *     3:黄卡
     *     4:红卡
     *     8:点球
     *     9:换人
     *     15:两张黄牌送下
     *     16:漏点
     *     17:乌龙球
     * </pre>
     *
     * @param type 事件类型
     */
    private Bitmap getEventIcon(int type) {
        // Decodes a new Bitmap on every call for the types listed above; any other type returns
        // null, and onDraw skips that event.
        Bitmap bitmap = null;
        switch (type) {
            case 1:
                bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.svg_football_goal);
                break;
            case 2:
                bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.svg_football_corner_kick);
                break;
            case 3:
                bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.svg_football_yellow_card_2);
                break;
            case 4:
                bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.svg_football_red_card_2);
                break;
            case 8:
                bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.svg_football_penalty_kick);
                break;
            case 9:
                bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.svg_football_substitution);
                break;
            case 15:
                bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.svg_football_two_yellows_sent_off);
                break;
            case 16:
                bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.svg_football_missed_penalty);
                break;
            case 17:
                bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.svg_football_own_goal);
                break;
        }
        return bitmap;
    }

    private void initPaints() {
        dataList = new ArrayList<>();
        unitSize = DensityUtils.dpToPxInt(10);
        barHeight = DensityUtils.dpToPxInt(20);

        axisPaint.setAntiAlias(true);
        axisPaint.setTextSize(DensityUtils.dpToPxInt(10));
        axisPaint.setTextAlign(Paint.Align.CENTER);
        axisPaint.setColor(getContext().getResources().getColor(R.color.c_999999));

        homePaint.setAntiAlias(true);
        homePaint.setColor(getContext().getResources().getColor(R.color.c_F84A4B));

        awayPaint.setAntiAlias(true);
        awayPaint.setColor(getContext().getResources().getColor(R.color.c_687AE0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A 5dp margin at each end leaves lineLength for six label intervals. Example at density 1
        // with width 370: lineLength 360 and spaceLength 60, so labels are centred at 5, 60, 120,
        // 180, 240, 300 and 355.
        int width = getWidth();
        int height = getHeight();
        float offset = DensityUtils.dpToPxInt(10);
        float offset2 = DensityUtils.dpToPxInt(10);
        float space = offset / 2.0F;
        float space2 = offset2 / 2.0F;
        float lineLength = width - space - space2;
        float spaceLength = lineLength / 6.0F;
        // The one axisPaint draws text, lines and fills with different styles, so it is reset and
        // rebuilt before each use.
        for (int i = 0; i < timeLabels.length; i++) {
            // 绘制时间
            axisPaint.reset();
            axisPaint.setAntiAlias(true);
            axisPaint.setTextSize(DensityUtils.dpToPxInt(10));
            axisPaint.setTextAlign(Paint.Align.CENTER);
            axisPaint.setColor(getContext().getResources().getColor(R.color.c_999999));
            float textWidth = axisPaint.measureText(timeLabels[i]);
            // The first and last labels are moved inward by the margin so their centred text stays
            // inside the view.
            if (i > 0) {
                if (i == timeLabels.length - 1) {
                    canvas.drawText(timeLabels[i], i * spaceLength - space2,
                            unitSize, axisPaint);
                } else {
                    canvas.drawText(timeLabels[i], i * spaceLength,
                            unitSize, axisPaint);
                }
            } else {
                canvas.drawText(timeLabels[i], i * spaceLength + space,
                        unitSize, axisPaint);
            }

            // 绘制时间轴竖线
            axisPaint.reset();
            axisPaint.setAntiAlias(true);
            axisPaint.setStrokeWidth(DensityUtils.dpToPxInt(1));
            axisPaint.setStyle(Paint.Style.STROKE);
            axisPaint.setColor(getContext().getResources().getColor(R.color.c_D9D9D9));
            // Grid lines run 57dp down from 28dp (2 × unitSize + 8dp) to 85dp. The first and last
            // are moved inward by half their label's width.
            float lineLength2 = DensityUtils.dpToPxInt(57);
            if (i > 0) {
                if (i == timeLabels.length - 1) {
                    canvas.drawLine(i * spaceLength - textWidth / 2.0F, unitSize * 2 + DensityUtils.dpToPxInt(8),
                            i * spaceLength - textWidth / 2.0F, unitSize * 2
                                    + DensityUtils.dpToPxInt(8) + lineLength2, axisPaint);
                } else {
                    canvas.drawLine(i * spaceLength, unitSize * 2 + DensityUtils.dpToPxInt(8),
                            i * spaceLength, unitSize * 2
                                    + DensityUtils.dpToPxInt(8) + lineLength2, axisPaint);
                }
            } else {
                canvas.drawLine(i * spaceLength + textWidth / 2.0F, unitSize * 2 + DensityUtils.dpToPxInt(8),
                        i * spaceLength + textWidth / 2.0F, unitSize * 2
                                + DensityUtils.dpToPxInt(8) + lineLength2, axisPaint);
            }
        }

        // 绘制背景区域
        axisPaint.reset();
        axisPaint.setAntiAlias(true);
        axisPaint.setColor(getContext().getResources().getColor(R.color.c_FAFAFA));
        // Outer band 45dp to 85dp, inner band 55dp to 75dp, both from the left margin to
        // lineLength minus the right margin; 65dp, the centre of both, is the baseline the bars
        // grow from.
        canvas.drawRect(space, unitSize * 2 + DensityUtils.dpToPxInt(25), (timeLabels.length - 1) * spaceLength - space2, unitSize * 2 + DensityUtils.dpToPxInt(65), axisPaint);

        axisPaint.reset();
        axisPaint.setAntiAlias(true);
        axisPaint.setColor(getContext().getResources().getColor(R.color.c_EDEDED));
        canvas.drawRect(space, unitSize * 2 + DensityUtils.dpToPxInt(35), (timeLabels.length - 1) * spaceLength - space2, unitSize * 2 + DensityUtils.dpToPxInt(55), axisPaint);

        // Ninety slots share lineLength minus 9dp, and each bar is 0.2dp narrower than its slot to
        // leave a gap. Example: lineLength 360 at density 1 gives a 3.9px slot and a 3.7px bar, so
        // bar j starts at 5 + 3.9j.
        float barWidth = (lineLength - DensityUtils.dpToPxInt(9)) / 90F - DensityUtils.dpToPx(0.2F);
        // At most 90 items are drawn; items after the 90th are ignored.
        for (int j = 0; j < dataList.size() && j < 90; j++) {
            // The bar length is abs(num) / 100 × barHeight. Example: -50 gives a 10dp away bar
            // from 65dp down to 75dp; 100 gives a home bar from 45dp up to 65dp.
            float dataheight = Math.abs(dataList.get(j).getNum()) / 100.0F * barHeight;
            if (dataList.get(j).getNum() > 0) {
                // The j == 0 branches give the same rectangle as the general formula with j = 0.
                if (j == 0) {
                    canvas.drawRect(space, unitSize * 2 + DensityUtils.dpToPxInt(25) + (barHeight - dataheight), (space) + barWidth, unitSize * 2 + DensityUtils.dpToPxInt(45), homePaint);
                } else {
                    canvas.drawRect(space + (barWidth + DensityUtils.dpToPx(0.2F)) * j, unitSize * 2 + DensityUtils.dpToPxInt(25) + (barHeight - dataheight), space + j * (barWidth + DensityUtils.dpToPx(0.2F)) + barWidth, unitSize * 2 + DensityUtils.dpToPxInt(45), homePaint);
                }
            } else {
                if (j == 0) {
                    canvas.drawRect(space, unitSize * 2 + DensityUtils.dpToPxInt(45), (space) + barWidth, unitSize * 2 + DensityUtils.dpToPxInt(45) + dataheight, awayPaint);
                } else {
                    canvas.drawRect(space + (barWidth + DensityUtils.dpToPx(0.2F)) * j, unitSize * 2 + DensityUtils.dpToPxInt(45), space + j * (barWidth + DensityUtils.dpToPx(0.2F)) + barWidth, unitSize * 2 + DensityUtils.dpToPxInt(45) + dataheight, awayPaint);
                }
            }

            // Events in one slot fan out 3dp per index k. Side 1 steps right and up from 28dp,
            // other sides step right and down from 88dp, which puts them above and below the
            // bands.
            List<RaceEventItem> eventItemList = dataList.get(j).getEvents();
            if (eventItemList != null && eventItemList.size() > 0) {
                for (int k = 0; k < eventItemList.size(); k++) {
                    Bitmap eventIcon = getEventIcon(eventItemList.get(k).getType());
                    if (eventIcon == null) {
                        continue;
                    }

                    if (j == 0) {
                        if (eventItemList.get(k).getSide() == 1) {
                            canvas.drawBitmap(eventIcon, space + (DensityUtils.dpToPxInt(3) * k), unitSize * 2 + DensityUtils.dpToPxInt(8) - DensityUtils.dpToPxInt(3) * k, homePaint);
                        } else {
                            canvas.drawBitmap(eventIcon, space + (DensityUtils.dpToPxInt(3) * k), unitSize * 2 + DensityUtils.dpToPxInt(68) + DensityUtils.dpToPxInt(3) * k, awayPaint);
                        }
                    } else {
                        if (eventItemList.get(k).getSide() == 1) {
                            canvas.drawBitmap(eventIcon, space + (j * (barWidth + DensityUtils.dpToPx(0.2F))) + (DensityUtils.dpToPxInt(3) * k), unitSize * 2 + DensityUtils.dpToPxInt(8) - DensityUtils.dpToPxInt(3) * k, homePaint);
                        } else {
                            canvas.drawBitmap(eventIcon, space + (j * (barWidth + DensityUtils.dpToPx(0.2F))) + (DensityUtils.dpToPxInt(3) * k), unitSize * 2 + DensityUtils.dpToPxInt(68) + DensityUtils.dpToPxInt(3) * k, awayPaint);
                        }
                    }
                }
            }

        }
    }

    /**
     * Null or empty input is ignored, so the list already set stays on screen; otherwise the given
     * list is kept by reference and a redraw is requested.
     */
    public void setData(List<TrendItem> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        this.dataList = dataList;
        invalidate();
    }
}
