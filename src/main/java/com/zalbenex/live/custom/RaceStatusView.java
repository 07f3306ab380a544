/*
 * Draws a match timeline chart: seven minute labels with tick lines across the width, two stacked
 * background bands, then one thin bar per FootballTypeBean, at most 90, growing up from a shared
 * baseline for positive values and down from it otherwise. Each bean's inner events are drawn as
 * icons above the chart for position 1 and below it for any other position. setData swaps in a new
 * list and invalidates. onDraw recomputes all horizontal geometry from the current width, while
 * vertical positions are fixed dp offsets from timeY.
 */
package com.zalbenex.live.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zalbenex.live.model.FootballTypeBean;
import com.zalbenex.live.model.FootballTypeInnerBean;
import com.zalbenex.live.util.DensityUtils;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛况
 */
public class RaceStatusView extends View {
    private Paint textPaint;
    /**
     * Baseline of the time labels; every lower position is built as timeY * 2 plus a dp offset.
     */
    private int timeY = 0;
    private String[] timeLabels = new String[]{"0'", "15'", "30'", "HT", "60'", "75'", "90'"};
    private Paint homeBarPaint;//主队矩形
    private Paint awayBarPaint;//客队矩形
    /**
     * Height reached by a bar whose absolute num equals maxNum; larger values draw taller bars.
     */
    private int barMaxHeight = 0;//柱子最大高度
    /**
     * Divisor for bar scaling: num 50 gives 50 / 100 * barMaxHeight, half the maximum.
     */
    private float maxNum = 100;
    /**
     * Starts empty, so onDraw draws only labels, ticks and bands until setData supplies data.
     */
    private List<FootballTypeBean> events;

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
     * 获取比赛事件对应图标 Bitmap
     *
     * @param type
     * @return
     */
    private Bitmap getEventBitmap(int type) {
        // Maps an event type code to its icon, decoding the resource on every call; codes not
        // listed return null and onDraw skips them.
        Bitmap bitmap = null;
        switch (type) {
            case 1://入球
                bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_goal);
                break;
            case 2://角球
                bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_corner_kick);
                break;
            case 3://黄卡
                bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_yellow_card_2);
                break;
            case 4://红卡
                bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_red_card_2);
                break;
            case 9://换人
                bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_substitution);
                break;
            case 8://点球
                bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_penalty_kick);
                break;
            case 16://点球未进
                bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_missed_penalty);
                break;
            case 15://两黄一红
                bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_two_yellows_sent_off);
                break;

            case 17://乌龙球
                bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_own_goals);
                break;
        }
        return bitmap;
    }

    private void initPaints() {
        events = new ArrayList<>();
        textPaint = new Paint();
        timeY = DensityUtils.dpToPxInt(10);
        barMaxHeight = DensityUtils.dpToPxInt(20);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DensityUtils.dpToPxInt(10));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(getContext().getResources().getColor(R.color.c_999999));

        homeBarPaint = new Paint();
        homeBarPaint.setAntiAlias(true);
        homeBarPaint.setColor(getContext().getResources().getColor(R.color.c_F84A4B));

        awayBarPaint = new Paint();
        awayBarPaint.setAntiAlias(true);
        awayBarPaint.setColor(getContext().getResources().getColor(R.color.c_687AE0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        getHeight();
        // 绘制时间标签
        float leftRightPadding = DensityUtils.dpToPxInt(10);
        float leftpaddingHalf = leftRightPadding / 2;
        // 右侧间距
        float rightRightPadding = DensityUtils.dpToPxInt(10);
        float rightpaddingHalf = rightRightPadding / 2;
        //实际宽度
        float realWidth = width-leftpaddingHalf-rightpaddingHalf;
        //宽度均分为6等分
        float widthAverageNum = realWidth / 6;
        // Example, with each DensityUtils conversion returning its argument: width 370 gives half
        // paddings of 5, realWidth 360 and six segments of 60, so the labels sit at x 5, 60, 120,
        // 180, 240, 300 and 355.
        for (int i = 0; i < timeLabels.length; i++) {
            // The paint is reset and set up for text on every pass because the tick step below
            // turns it into a stroke paint with another color.
            textPaint.reset();
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(DensityUtils.dpToPxInt(10));// 小字体
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(getContext().getResources().getColor(R.color.c_999999));

            // Measured while the paint still holds the text size; the first and last tick lines
            // are then shifted by half this width.
            float textWidth = textPaint.measureText(timeLabels[i]);
            if (i > 0) {
                //最后一段 左移右侧半个间距
                if(i == timeLabels.length-1){
                    canvas.drawText(timeLabels[i], i * widthAverageNum -rightpaddingHalf, timeY, textPaint);
                }else{
                    canvas.drawText(timeLabels[i], i * widthAverageNum, timeY, textPaint);
                }
            } else {
                //第一段右移左侧半个间距
                canvas.drawText(timeLabels[i], i * widthAverageNum+leftpaddingHalf,
                        timeY, textPaint);
            }

            //每一个时间标签的刻度线
            textPaint.reset();
            textPaint.setAntiAlias(true);
            textPaint.setStrokeWidth(DensityUtils.dpToPxInt(1));
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setColor(getContext().getResources().getColor(R.color.c_D9D9D9));

            // Tick lines run from timeY * 2 + 8dp down a further 57dp, that is 28dp to 85dp when
            // timeY is 10dp.
            if (i > 0) {
                //避免最后一段溢出宽度 需要左移半个字符的距离
                if(i == timeLabels.length -1){
                    canvas.drawLine(i * widthAverageNum -textWidth/2, timeY * 2 + DensityUtils.dpToPxInt(8), i * widthAverageNum -textWidth/2,
                            timeY * 2 + DensityUtils.dpToPxInt(8) + DensityUtils.dpToPxInt(57), textPaint);
                }else{
                    canvas.drawLine(i * widthAverageNum, timeY * 2 + DensityUtils.dpToPxInt(8), i * widthAverageNum,
                            timeY * 2 + DensityUtils.dpToPxInt(8) + DensityUtils.dpToPxInt(57), textPaint);
                }
            } else {
                //第一段右移半个字符的距离
                canvas.drawLine(i * widthAverageNum +textWidth/2, timeY * 2 + DensityUtils.dpToPxInt(8), i * widthAverageNum +textWidth/2,
                        timeY * 2 + DensityUtils.dpToPxInt(8) + DensityUtils.dpToPxInt(57), textPaint);
            }
        }

        //绘制背景区域
        textPaint.reset();
        // The outer band spans timeY * 2 + 25dp to + 65dp and the inner band + 35dp to + 55dp;
        // both end at the last label's x, 355 in the example above.
        textPaint.setAntiAlias(true);
        textPaint.setColor(getContext().getResources().getColor(R.color.c_FAFAFA));
        //绘制背景条
        canvas.drawRect(leftpaddingHalf, timeY * 2 + DensityUtils.dpToPxInt(25), (timeLabels.length - 1) * widthAverageNum-rightpaddingHalf, timeY * 2 + DensityUtils.dpToPxInt(65), textPaint);

        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setColor(getContext().getResources().getColor(R.color.c_EDEDED));//绘制中间背景条
        canvas.drawRect(leftpaddingHalf, timeY * 2 + DensityUtils.dpToPxInt(35), (timeLabels.length - 1) * widthAverageNum-rightpaddingHalf, timeY * 2 + DensityUtils.dpToPxInt(55), textPaint);

        //柱子可用宽度
        float barAvaWidth = (realWidth - DensityUtils.dpToPxInt(9))/90;
        //柱子宽度
        float barWidth = barAvaWidth-DensityUtils.dpToPx(0.2f);

        //最多绘制90条数据
        int i = 0;
        // Each of the 90 slots is (realWidth - 9dp) / 90 wide, with the bar 0.2dp narrower: in the
        // example 351 / 90 = 3.9, so bar i spans i * 3.9 + 5 to that plus 3.7, and bar 89 ends
        // near 355.8; entries past 90 are not drawn.
        while (i < events.size()  && i < 90) {
            // Scales linearly: num -30 gives 30 / 100 * 20dp = 6dp below the baseline.
            float currentHeight = (Math.abs(events.get(i).getNum())) / maxNum * barMaxHeight;
            // The baseline is timeY * 2 + 45dp, the middle of the inner band; positive bars rise
            // from it in the home paint, while zero and negative values drop from it in the away
            // paint, so zero yields an empty rect.
            if (events.get(i).getNum() > 0) {
                // The i == 0 branch gives the same coordinates as the general formula, since the
                // slot offset is then 0.
                if (i == 0) {
                    canvas.drawRect(leftpaddingHalf, timeY * 2 + DensityUtils.dpToPxInt(25) + (barMaxHeight - currentHeight),
                            leftpaddingHalf+barWidth, timeY * 2 + DensityUtils.dpToPxInt(45), homeBarPaint);//从左上角开始画
                } else {
                    canvas.drawRect(i * (barWidth+DensityUtils.dpToPx(0.2f)) + leftpaddingHalf, timeY * 2 + DensityUtils.dpToPxInt(25) + (barMaxHeight - currentHeight),
                            i * (barWidth+DensityUtils.dpToPx(0.2f)) + leftpaddingHalf+barWidth, timeY * 2 + DensityUtils.dpToPxInt(45), homeBarPaint);
                }
            } else {
                if (i == 0) {
                    canvas.drawRect(leftpaddingHalf, timeY * 2 + DensityUtils.dpToPxInt(45),
                            leftpaddingHalf+barWidth, timeY * 2 + DensityUtils.dpToPxInt(45) + currentHeight, awayBarPaint);//从中间开始画

                } else {
                    canvas.drawRect(i * (barWidth+DensityUtils.dpToPx(0.2f)) + leftpaddingHalf, timeY * 2 + DensityUtils.dpToPxInt(45),
                            i * (barWidth+DensityUtils.dpToPx(0.2f)) + leftpaddingHalf+barWidth, timeY * 2 + DensityUtils.dpToPxInt(45) + currentHeight, awayBarPaint);
                }
            }

            List<FootballTypeInnerBean> mInnerList = events.get(i).getEvent();
            // Icons in one slot shift 3dp right per index j; position 1 icons start at timeY * 2 +
            // 8dp and step 3dp up, others start at + 68dp and step 3dp down, so several events in
            // one slot fan out diagonally.
            if(mInnerList!=null && mInnerList.size()>0){
                for(int j=0;j<mInnerList.size();j++){
                    Bitmap bitmap = getEventBitmap(mInnerList.get(j).getType());
                    if(bitmap !=null ){
                        if(i==0){
                            if(mInnerList.get(j).getPosition() == 1){
                                canvas.drawBitmap(bitmap,leftpaddingHalf+DensityUtils.dpToPxInt(3)*j,timeY * 2 + DensityUtils.dpToPxInt(8) - DensityUtils.dpToPxInt(3)*j,homeBarPaint);
                            }else{
                                canvas.drawBitmap(bitmap,leftpaddingHalf+DensityUtils.dpToPxInt(3)*j,timeY * 2 + DensityUtils.dpToPxInt(68) + DensityUtils.dpToPxInt(3)*j,awayBarPaint);
                            }
                        }else{
                            if(mInnerList.get(j).getPosition() == 1){
                                canvas.drawBitmap(bitmap,i * (barWidth+DensityUtils.dpToPx(0.2f)) + leftpaddingHalf+DensityUtils.dpToPxInt(3)*j,timeY * 2 + DensityUtils.dpToPxInt(8) - DensityUtils.dpToPxInt(3)*j,homeBarPaint);
                            }else{
                                canvas.drawBitmap(bitmap,i * (barWidth+DensityUtils.dpToPx(0.2f)) + leftpaddingHalf+DensityUtils.dpToPxInt(3)*j,timeY * 2 + DensityUtils.dpToPxInt(68)  + DensityUtils.dpToPxInt(3)*j,awayBarPaint);
                            }
                        }
                    }
                }
            }
            i++;
        }
    }

    public void setData(List<FootballTypeBean> newData) {
        // Null or empty input is ignored and the previous list stays on screen; a new list is
        // stored as given, so later caller changes to it appear on the next redraw.
        if (newData != null&&newData.size()>0) {
            this.events = newData;
            invalidate();
        }
    }


}
