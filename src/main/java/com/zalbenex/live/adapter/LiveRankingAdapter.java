/*
 * Binds one ranking row per RankingBean. The first three rows show a dedicated background image in
 * place of a number, and later rows show their 1-based rank. Every row shows the avatar, nickname
 * and amount, plus an arrow image chosen from the item's order value. Rank comes from the holder's
 * layout position, not from the bean, so the list order itself defines the ranking.
 */
package com.zalbenex.live.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.RankingBean;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

/**
 * 直播间排行榜adapter
 */
public class LiveRankingAdapter extends BaseQuickAdapter<RankingBean, BaseViewHolder> {

    public LiveRankingAdapter() {
        super(R.layout.item_live_ranking);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingBean item) {
        TextView tvPosition = helper.getView(R.id.tv_position);
        // Positions 0, 1 and 2 clear the text because the background image stands in for the
        // number; a recycled holder would otherwise keep a stale rank string.
        if (helper.getLayoutPosition() == 0) {
            tvPosition.setBackgroundResource(R.mipmap.icon_live_ranking_one);
            tvPosition.setText("");
        } else if (helper.getLayoutPosition() == 1) {
            tvPosition.setBackgroundResource(R.mipmap.icon_live_ranking_two);
            tvPosition.setText("");
        } else if (helper.getLayoutPosition() == 2) {
            tvPosition.setBackgroundResource(R.mipmap.icon_live_ranking_three);
            tvPosition.setText("");
        } else {
            // The background must be removed here because a recycled view may still carry a
            // top-three image; for example, layout position 3 shows "4".
            tvPosition.setBackground(null);
            tvPosition.setText(String.valueOf(helper.getLayoutPosition() + 1));
        }
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        GlideUtils.loadAvatar(getContext(), item.getAvatar(), ivAvatar);
        // A null or empty nickname writes an empty string, so a recycled row does not keep the
        // previous name.
        if (!TextUtils.isEmpty(item.getUser_nickname())) {
            helper.setText(R.id.tv_name, item.getUser_nickname());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        helper.setText(R.id.tv_cost, item.getAmount());
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        // An order of 1 shows the up image and 2 shows the down image; any other value hides the
        // arrow with INVISIBLE, so the row keeps its width.
        if (item.getOrder() == 1) {
            ivArrow.setVisibility(View.VISIBLE);
            ivArrow.setBackgroundResource(R.mipmap.icon_live_ranking_up);
        } else if (item.getOrder() == 2) {
            ivArrow.setVisibility(View.VISIBLE);
            ivArrow.setBackgroundResource(R.mipmap.icon_live_ranking_down);
        } else {
            ivArrow.setVisibility(View.INVISIBLE);
        }
    }
}
