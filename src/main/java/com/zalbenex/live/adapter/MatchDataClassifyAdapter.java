/*
 * Binds category chips from MatchDataClassifyBean, showing the Chinese name and switching colors
 * by the item's select flag. Selection state lives in the beans, so the caller must update the
 * flags and refresh rows to move the highlight.
 */
package com.zalbenex.live.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.zalbenex.live.model.MatchDataClassifyBean;
import com.smallnine.live.R;

/**
 * 赛事数据分类adapter
 */
public class MatchDataClassifyAdapter extends BaseQuickAdapter<MatchDataClassifyBean, BaseViewHolder> {

    protected MatchDataClassifyAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchDataClassifyBean item) {
        SuperTextView tvName = helper.getView(R.id.tv_name);
        // A null or empty name writes an empty string, so recycled views drop the old text.
        if (!TextUtils.isEmpty(item.getName_zh())) {
            helper.setText(R.id.tv_name, item.getName_zh());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        // Selected rows pass c_FFF1E0 to G and use c_E3AC72 text. Unselected rows pass transparent
        // to G and use c_666666 text. Both branches set both values, so no recycled state leaks.
        if (item.isSelect()) {
            tvName.G(mContext.getResources().getColor(R.color.c_FFF1E0));
            tvName.setTextColor(mContext.getResources().getColor(R.color.c_E3AC72));
        } else {
            tvName.G(mContext.getResources().getColor(R.color.transparent));
            tvName.setTextColor(mContext.getResources().getColor(R.color.c_666666));
        }
    }
}
