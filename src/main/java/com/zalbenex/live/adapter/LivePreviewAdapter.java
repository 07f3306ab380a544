/*
 * Binds a list of reservable matches with two row kinds. Type 0 rows show both teams' logos and
 * names, the league name, the start time and a reserve button. Type 1 rows show a date taken from
 * getStart2. Taps on the reserve button go to the host through the child-click listener; this
 * adapter only draws the current state.
 */
package com.zalbenex.live.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.model.ReserveLiveBean;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

/**
 * work:预约直播
 */

public class LivePreviewAdapter extends BaseMultiItemQuickAdapter<ReserveLiveBean, BaseViewHolder> {


    /**
     * Protected, so only subclasses or same-package classes can construct it. It passes a null
     * data list and registers no layouts itself.
     */
    protected LivePreviewAdapter() {
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReserveLiveBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                ImageView iv_tem_logo_one = helper.getView(R.id.iv_team_logo_one);
                TextView tv_team_name_one = helper.getView(R.id.tv_team_name_one);
                ImageView iv_tem_logo_two = helper.getView(R.id.iv_team_logo_two);
                TextView tv_team_name_two = helper.getView(R.id.tv_team_name_two);
                TextView tv_league = helper.getView(R.id.tv_league);
                TextView tv_time = helper.getView(R.id.tv_time);
                TextView tv_reserve = helper.getView(R.id.tv_reserve);
                helper.addOnClickListener(R.id.tv_reserve);

                GlideUtils.loadTeamLogo(mContext, item.getHome_logo(), iv_tem_logo_one);
                // Empty or null text fields are written as "" so a recycled row doesn't keep
                // another match's values.
                if (!TextUtils.isEmpty(item.getHome_name())) {
                    tv_team_name_one.setText(item.getHome_name());
                } else {
                    tv_team_name_one.setText("");
                }

                GlideUtils.loadTeamLogo(mContext, item.getAway_logo(), iv_tem_logo_two);
                if (!TextUtils.isEmpty(item.getAway_name())) {
                    tv_team_name_two.setText(item.getAway_name());
                } else {
                    tv_team_name_two.setText("");
                }

                if (!TextUtils.isEmpty(item.getName())) {
                    tv_league.setText(item.getName());
                } else {
                    tv_league.setText("");
                }

                if (!TextUtils.isEmpty(item.getStart())) {
                    tv_time.setText(item.getStart());
                } else {
                    tv_time.setText("");
                }

                //  预约状态
                //0: 未预约 1：预约
                if (item.getIs_reserve() == 0) {
                    // Only 0 gets the bookable style; any other value, such as 1, gets the booked
                    // style. Text, color and background are all set in both branches, so a
                    // recycled button never mixes the two styles.
                    tv_reserve.setText(mContext.getString(R.string.book));
                    tv_reserve.setTextColor(mContext.getResources().getColor(R.color.c_87390E));
                    tv_reserve.setBackgroundResource(R.drawable.bg_live_classify);
                } else {
                    tv_reserve.setText(mContext.getString(R.string.booked));
                    tv_reserve.setTextColor(mContext.getResources().getColor(R.color.c_999999));
                    tv_reserve.setBackgroundResource(R.drawable.bg_reserve_selected);
                }
                break;
            case 1:
                // Type 1 rows are date headers, left empty when start2 is null or empty.
                if (!TextUtils.isEmpty(item.getStart2())) {
                    helper.setText(R.id.tv_date, item.getStart2());
                } else {
                    helper.setText(R.id.tv_date, "");
                }
                break;
        }
    }
}
