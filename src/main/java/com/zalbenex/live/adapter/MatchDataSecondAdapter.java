/*
 * Binds second-level rows of the nested match-data list: the name, the logo, and a state icon
 * chosen by the follow flag. The icon is shown only when showState is true, which
 * MatchDataFirstAdapter copies in before attaching this adapter.
 */
package com.zalbenex.live.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.model.MatchDataSecondBean;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

import java.util.List;

/**
 * 赛事数据二级adapter
 */
public class MatchDataSecondAdapter extends BaseQuickAdapter<MatchDataSecondBean, BaseViewHolder> {

    /**
     * Read on every bind, so set it before the adapter is attached, or rebind after changing it.
     */
    public boolean showState;

    public MatchDataSecondAdapter(int layoutResId, List<MatchDataSecondBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchDataSecondBean item) {
        if (!TextUtils.isEmpty(item.getName_zh())) {
            helper.setText(R.id.tv_name, item.getName_zh());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        ImageView ivLogo = helper.getView(R.id.iv_logo);
        GlideUtils.loadTeamLogo(mContext, item.getLogo(), ivLogo);
        ImageView ivState = helper.getView(R.id.iv_state);
        // Followed items get the subtract image and others the plus image; the background is set
        // even when the icon is then hidden.
        if (item.isFollow()) {
            ivState.setBackgroundResource(R.mipmap.icon_match_data_subtract);
        } else {
            ivState.setBackgroundResource(R.mipmap.icon_match_data_plus);
        }
        // The hidden case uses GONE rather than INVISIBLE, so rows without the state icon collapse
        // its space.
        if (showState) {
            ivState.setVisibility(View.VISIBLE);
        } else {
            ivState.setVisibility(View.GONE);
        }
    }
}
