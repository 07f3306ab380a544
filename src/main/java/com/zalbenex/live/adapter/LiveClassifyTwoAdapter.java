/*
 * Binds match rows for a multi-type list. Each LiveClassifyBean picks its layout through its item
 * type. convert fills a content row with the time, the competition, both teams' logos, names and
 * scores, and a status label. The label and the icon beside it are chosen from the status type,
 * and for matches not yet started, from the reservation flag. Taps on the label go to the host
 * through the adapter's child-click listener; they are not handled here.
 */
package com.zalbenex.live.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.model.LiveClassifyBean;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

import java.util.List;

public class LiveClassifyTwoAdapter extends BaseMultiItemQuickAdapter<LiveClassifyBean, BaseViewHolder> {

    /**
     * Item type 1 inflates the head layout and type 0 the content layout, so the types the beans
     * report must match these keys.
     */
    public LiveClassifyTwoAdapter(List<LiveClassifyBean> data) {
        super(data);
        addItemType(1, R.layout.item_live_classify_head);
        addItemType(0, R.layout.item_live_classify_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveClassifyBean item) {
        switch (helper.getItemViewType()) {
            case 0:

                // Every text field is written on each bind, with an empty string when the value is
                // null or empty, so a recycled row never keeps the previous match's text.
                if (!TextUtils.isEmpty(item.getMatch_time())) {
                    helper.setText(R.id.tv_time, item.getMatch_time());
                } else {
                    helper.setText(R.id.tv_time, "");
                }

                if (!TextUtils.isEmpty(item.getCompetition())) {
                    helper.setText(R.id.tv_title, item.getCompetition());
                } else {
                    helper.setText(R.id.tv_title, "");
                }

                ImageView imageView = helper.getView(R.id.iv_team_logo_one);
                GlideUtils.loadTeamLogo(mContext, item.getHome_team_logo(), imageView);
                if (!TextUtils.isEmpty(item.getHome_team_name())) {
                    helper.setText(R.id.tv_team_name_one, item.getHome_team_name());
                } else {
                    helper.setText(R.id.tv_team_name_one, "");
                }
                // Scores go through String.valueOf, so a score of 3 shows as "3"; there is no
                // empty check here.
                helper.setText(R.id.tv_team_one_score, String.valueOf(item.getHome_scores()));

                ImageView imageView_2 = helper.getView(R.id.iv_team_logo_two);
                GlideUtils.loadTeamLogo(mContext, item.getAway_team_logo(), imageView_2);
                if (!TextUtils.isEmpty(item.getAway_team_name())) {
                    helper.setText(R.id.tv_team_name_two, item.getAway_team_name());
                } else {
                    helper.setText(R.id.tv_team_name_two, "");
                }
                helper.setText(R.id.tv_team_two_score, String.valueOf(item.getAway_scores()));

                TextView mTvState = helper.getView(R.id.tv_state);
                ImageView mIvState = helper.getView(R.id.iv_state);
                // The label is registered as a child-click view for every status, not only for
                // reservable matches, so the host receives its taps in all three states.
                helper.addOnClickListener(R.id.tv_state);

                // Status 0 and status 1 each have their own branch; any other value, such as 2,
                // falls through to the finished label with the icon hidden.
                if (item.getStatus_type() == 0) {  //0未开始  1直播  2结束

                    //预约状态 1已预约 0未预约
                    if (item.getReserve() == 1) {
                        // Both reservation branches use the same color and hide the icon, so only
                        // the label text differs; any reserve value other than 1, not just 0,
                        // shows the book label.
                        mTvState.setText(mContext.getString(R.string.booked));
                        mTvState.setTextColor(ContextCompat.getColor(mContext, R.color.c_6612141B));
                        mIvState.setVisibility(View.GONE);
                    } else {
                        mTvState.setText(mContext.getString(R.string.book));
                        mTvState.setTextColor(ContextCompat.getColor(mContext, R.color.c_6612141B));
                        mIvState.setVisibility(View.GONE);
                    }

                } else if (item.getStatus_type() == 1) {
                    mTvState.setText(mContext.getString(R.string.living_two));
                    mTvState.setTextColor(ContextCompat.getColor(mContext, R.color.c_C41D48));
                    mIvState.setVisibility(View.VISIBLE);
                } else {
                    mTvState.setText(mContext.getString(R.string.living_finish));
                    mTvState.setTextColor(mContext.getResources().getColor(R.color.c_6612141B));
                    mIvState.setVisibility(View.GONE);
                }

                break;
        }

    }
}
