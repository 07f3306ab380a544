/*
 * Binds recommended live items: the cover and avatar images, a title split into a subtitle and a
 * title, the nickname, and a heat count shortened into units of ten thousand with a "w" suffix.
 * The caller supplies the layout and the initial list, so the layout must contain every view id
 * looked up in convert.
 */
package com.zalbenex.live.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.model.LiveBean;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 视频直播选集推荐adapter
 */
public class LiveRecommendAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> {

    public LiveRecommendAdapter(int layoutResId, List<LiveBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, LiveBean item) {
        ImageView ivCover = helper.getView(R.id.iv_cover);
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvSubTitle = helper.getView(R.id.tv_sub_title);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvNum = helper.getView(R.id.tv_num);

        GlideUtils.loadImage(mContext, item.getThumb(), ivCover);
        GlideUtils.loadAvatar(mContext, item.getAvatar(), ivAvatar);
        if (!TextUtils.isEmpty(item.getTitle())) {
            // The title is split on single spaces. With two or more parts, the first goes to the
            // subtitle and the second to the title, and any further parts are dropped; for
            // example, "A B C" gives subtitle A and title B.
            String[] result = item.getTitle().split(" ");
            if (result.length > 1) {
                tvSubTitle.setText(result[0]);
                tvTitle.setText(result[1]);
            } else {
                tvTitle.setText(item.getTitle());
                tvSubTitle.setText("");
            }
        } else {
            tvTitle.setText("");
            tvSubTitle.setText("");
        }
        if (!TextUtils.isEmpty(item.getUser_nickname())) {
            tvName.setText(item.getUser_nickname());
        } else {
            tvName.setText("");
        }
        // Heat above 10000 is divided by 10000 to two decimals with HALF_UP and trailing zeros
        // stripped. For example, 123456 gives 12.35w and 20000 gives 2w, while exactly 10000 stays
        // as plain 10000. toPlainString keeps 1000000 as 100w instead of scientific notation.
        if(item.getHeat() > 10000){
            BigDecimal v1 = new BigDecimal(item.getHeat());
            BigDecimal v2 = new BigDecimal(10000);
            BigDecimal v3 = v1.divide(v2,2, RoundingMode.HALF_UP);
            tvNum.setText(v3.stripTrailingZeros().toPlainString() + "w");
        }else{
            tvNum.setText(String.valueOf(item.getHeat()));
        }
    }
}
