/*
 * Binds one activity entry per row: a cover image loaded through GlideUtils with a 6dp value, plus
 * a title and a description. Empty text is written as an empty string, so a recycled row never
 * keeps the text of an earlier item.
 */
package com.zalbenex.live.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.model.ActivityBean;
import com.zalbenex.live.util.DensityUtils;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

import java.util.List;

public class ActivityCenterAdapter extends BaseQuickAdapter<ActivityBean, BaseViewHolder> {
    public ActivityCenterAdapter(int layoutResId, List<ActivityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityBean item) {
        ImageView ivCover = helper.getView(R.id.iv_cover);
        // The 6dp value is turned into pixels before it is passed to loadTransformed.
        GlideUtils.loadTransformed(mContext, item.getImg(), ivCover, DensityUtils.dpToPxInt(6));
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_title, item.getTitle());
        } else {
            helper.setText(R.id.tv_title, "");
        }
        if (!TextUtils.isEmpty(item.getDescribe())) {
            helper.setText(R.id.tv_time, item.getDescribe());
        } else {
            helper.setText(R.id.tv_time, "");
        }
    }
}
