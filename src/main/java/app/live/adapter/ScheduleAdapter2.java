/*
 * Binds rows of past matches. Each row gets an alternating background, a two-line date, both team
 * names, a full-time score coloured by who won, each side's half-time score and the total corner
 * count.
 */
package app.live.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.DataScheduleBean;
import com.smallnine.live.R;

import java.util.List;

/**
 * 历史比赛
 * */
public class ScheduleAdapter2 extends BaseQuickAdapter<DataScheduleBean, BaseViewHolder> {
    public ScheduleAdapter2(int layoutResId, List<DataScheduleBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, final DataScheduleBean bean) {
        // Even layout positions are white and odd positions tinted. Both branches set a colour so
        // recycled rows keep the right stripe.
        if (helper.getLayoutPosition() % 2 == 0) {
            helper.getView(R.id.ll_view).setBackgroundColor(getContext().getResources().getColor(R.color.white));
        } else {
            helper.getView(R.id.ll_view).setBackgroundColor(getContext().getResources().getColor(R.color.c_FFFBF6));
        }

        // The date is shown only when both day and hour are present, as day over hour on two
        // lines. If either is missing, the cell is blank.
        if (!TextUtils.isEmpty(bean.getDay()) && !TextUtils.isEmpty(bean.getHour())) {
            helper.setText(R.id.tv_date, bean.getDay() + "\n" + bean.getHour());
        } else {
            helper.setText(R.id.tv_date, "");
        }

        if (!TextUtils.isEmpty(bean.getAway_name())) {
            helper.setText(R.id.tv_away_name, bean.getAway_name());
        } else {
            helper.setText(R.id.tv_away_name, "");
        }
        if (!TextUtils.isEmpty(bean.getHome_name())) {
            helper.setText(R.id.tv_home_name, bean.getHome_name());
        } else {
            helper.setText(R.id.tv_home_name, "");
        }

        TextView tv_score_total = helper.getView(R.id.tv_score_total);
        TextView tv_away_score_half = helper.getView(R.id.tv_away_score_half);
        TextView tv_home_score_half = helper.getView(R.id.tv_home_score_half);
        // The full-time score reads home first then away. For example, a home score of 2 and an
        // away score of 1 show "2-1".
        tv_score_total.setText(bean.getHome_scores_total() + "-" + bean.getAway_scores_total());
        tv_away_score_half.setText(String.valueOf(bean.getAway_scores_halftime()));
        tv_home_score_half.setText(String.valueOf(bean.getHome_scores_halftime()));

        // An away win gets the first colour, a home win the second and a draw the third. In the
        // 2-1 example, the home side leads, so the second colour is used.
        if (bean.getAway_scores_total() > bean.getHome_scores_total()) {
            tv_score_total.setTextColor(getContext().getResources().getColor(R.color.c_6CA1FC));
        } else if (bean.getAway_scores_total() < bean.getHome_scores_total()) {
            tv_score_total.setTextColor(getContext().getResources().getColor(R.color.c_FF7B7F));
        } else {
            tv_score_total.setTextColor(getContext().getResources().getColor(R.color.c_44AC3D));
        }

        // The corner column is the sum of both sides' corner counts. For example, 3 home and 5
        // away show "8".
        helper.setText(R.id.tv_corner, String.valueOf(bean.getHome_corner_licks() + bean.getAway_corner_licks()));
    }
}
