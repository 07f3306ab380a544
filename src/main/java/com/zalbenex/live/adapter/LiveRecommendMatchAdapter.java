/*
 * Binds recommended match rows: the competition name, both teams' logos, names and scores, a
 * status label, and a date block for matches not yet started. In the booking state, the row
 * registers tv_reserve as a child click target so the hosting screen receives taps on the label.
 * status_type drives the label while status_id drives the date block, so the two fields are read
 * independently.
 */
package com.zalbenex.live.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.model.LiveMatchBean;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

import java.util.List;

/**
 * 视频直播赛事推荐adapter
 */
public class LiveRecommendMatchAdapter extends BaseQuickAdapter<LiveMatchBean, BaseViewHolder> {

    public LiveRecommendMatchAdapter(int layoutResId, List<LiveMatchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveMatchBean item) {
        ImageView ivLogoOne = helper.getView(R.id.iv_logo_one);
        ImageView ivLogoTwo = helper.getView(R.id.iv_logo_two);
        if (!TextUtils.isEmpty(item.getCompetition())) {
            helper.setText(R.id.tv_title, item.getCompetition());
        } else {
            helper.setText(R.id.tv_title, "");
        }
        GlideUtils.loadTeamLogo(mContext, item.getHome_team_logo(), ivLogoOne);
        if (!TextUtils.isEmpty(item.getHome_team_name())) {
            helper.setText(R.id.tv_home_team, item.getHome_team_name());
        } else {
            helper.setText(R.id.tv_home_team, "");
        }
        // Scores go through String.valueOf because BaseViewHolder's setText with a bare int would
        // treat the int as a string resource id.
        helper.setText(R.id.tv_home_score, String.valueOf(item.getHome_scores()));
        GlideUtils.loadTeamLogo(mContext, item.getAway_team_logo(), ivLogoTwo);
        if (!TextUtils.isEmpty(item.getAway_team_name())) {
            helper.setText(R.id.tv_away_team, item.getAway_team_name());
        } else {
            helper.setText(R.id.tv_away_team, "");
        }
        helper.setText(R.id.tv_away_score, String.valueOf(item.getAway_scores()));
        TextView tvReserve = helper.getView(R.id.tv_reserve);
        // Types 1 and 2 show fixed labels, and every other value falls to the booking branch. All
        // branches set the same color resource, so only the text differs.
        if (item.getStatus_type() == 1) {//进行中
            tvReserve.setText(mContext.getString(R.string.living_ing));
            tvReserve.setTextColor(ContextCompat.getColor(mContext, R.color.c_C41D48));
        } else if (item.getStatus_type() == 2) {//已结束
            tvReserve.setText(mContext.getString(R.string.living_finish));
            tvReserve.setTextColor(ContextCompat.getColor(mContext, R.color.c_C41D48));
        } else {//预约
            // This is the only place that registers tv_reserve for child clicks, so the label is
            // wired to the adapter's child click listener in the booking branch.
            helper.addOnClickListener(R.id.tv_reserve);
            // A reserve value of 0 shows the book text; any other value shows booked.
            if (item.getReserve() == 0) {
                tvReserve.setText(mContext.getString(R.string.book));
                tvReserve.setTextColor(ContextCompat.getColor(mContext, R.color.c_C41D48));
            } else {
                tvReserve.setText(mContext.getString(R.string.booked));
                tvReserve.setTextColor(ContextCompat.getColor(mContext, R.color.c_C41D48));
            }
        }
        // A status_id of 1 shows the date block, and every space in match_time becomes a newline,
        // splitting, say, a date and a time onto two lines. Other statuses use GONE, so the block
        // takes no space.
        if (item.getStatus_id() == 1) {//未开始
            helper.getView(R.id.ll_date).setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getMatch_time())) {
                helper.setText(R.id.tv_date, item.getMatch_time().replace(" ", "\n"));
            } else {
                helper.setText(R.id.tv_date, "");
            }
        } else {
            helper.getView(R.id.ll_date).setVisibility(View.GONE);
        }
    }
}
