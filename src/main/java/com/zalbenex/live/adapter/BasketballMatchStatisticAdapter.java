/*
 * Binds one statistic row of a basketball match: its name, the home and away values as text, and a
 * two-sided ScoreProgressBar whose bars show each side's share of the total. Empty values are
 * written back into the item as "0" before display, so the text and the later bar calculation
 * agree. The bar is updated from a Runnable posted on the bar view with a 100 ms delay. When it
 * runs, it recomputes the shares and colours from the item.
 */
package com.zalbenex.live.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.custom.ScoreProgressBar;
import com.zalbenex.live.model.StatisticBean;
import com.smallnine.live.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class BasketballMatchStatisticAdapter extends BaseQuickAdapter<StatisticBean, BaseViewHolder> {
    public BasketballMatchStatisticAdapter(int layoutResId, @Nullable List<StatisticBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final StatisticBean item) {

        ScoreProgressBar sPb = helper.getView(R.id.score_pb);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvScoreOne = helper.getView(R.id.tv_score_one);
        TextView tvScoreTwo = helper.getView(R.id.tv_score_two);

        tvTitle.setText(item.getName());

        // Because the default is written into the item, later binds of the same item also see "0".
        if(TextUtils.isEmpty(item.getHomeData())){
            item.setHomeData("0");
        }

        if(TextUtils.isEmpty(item.getAwayData())){
            item.setAwayData("0");
        }
        tvScoreOne.setText(item.getHomeData());
        tvScoreTwo.setText(item.getAwayData());

        sPb.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both values must parse as int; anything else throws NumberFormatException when
                // the runnable runs.
                int sum = Integer.parseInt(item.getHomeData()) + Integer.parseInt(item.getAwayData());
                float contentScore1 = 0.0f;
                float contentScore2 = 0.0f;
                int firstColor = 0;
                int secondColor = 0;
                // A side with 0 keeps share 0.0, which also avoids dividing by a zero sum when
                // both sides are 0. For example, home 3 and away 5 give 3/8 = 0.375 → 0.38 and 5/8
                // = 0.625 → 0.63, rounded HALF_UP to two places.
                if(Integer.parseInt(item.getHomeData()) > 0){
                    BigDecimal numberScore1 = new BigDecimal(item.getHomeData());
                    BigDecimal numberSum = new BigDecimal(sum);
                    contentScore1 = numberScore1.divide(numberSum, 2, RoundingMode.HALF_UP).floatValue();
                }
                if(Integer.parseInt(item.getAwayData()) > 0){
                    BigDecimal numberScore2 = new BigDecimal(item.getAwayData());
                    BigDecimal numberSum = new BigDecimal(sum);
                    contentScore2 = numberScore2.divide(numberSum, 2, RoundingMode.HALF_UP).floatValue();
                }



                // When one side leads, it keeps its base colour and the trailing side uses its
                // variant colour resource. On a tie, both bars use their base colours.
                if(Integer.parseInt(item.getHomeData()) > Integer.parseInt(item.getAwayData())){
                    firstColor = mContext.getResources().getColor(R.color.c_687AE0);
                    secondColor = mContext.getResources().getColor(R.color.c_4DF84A4B);
                }else if (Integer.parseInt(item.getHomeData()) < Integer.parseInt(item.getAwayData())){
                    firstColor = mContext.getResources().getColor(R.color.c_4D687AE0);
                    secondColor = mContext.getResources().getColor(R.color.c_F84A4B);
                }else {
                    firstColor = mContext.getResources().getColor(R.color.c_687AE0);
                    secondColor = mContext.getResources().getColor(R.color.c_F84A4B);
                }
                sPb.updateBars(firstColor,secondColor,contentScore1,contentScore2);
            }
        },100);

    }
}
