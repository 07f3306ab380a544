/*
 * Binds each filter option row to its name and count, and gives the row a checked or unchecked
 * look from the item's check flag. Nothing here changes that flag, so a row's look changes only
 * when it is bound again after its flag has changed.
 */
package com.zalbenex.live.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.model.FilterInnerBean;
import com.smallnine.live.R;

import java.util.List;

public class MatchFilterInnerAdapter extends BaseQuickAdapter<FilterInnerBean, BaseViewHolder> {

    public MatchFilterInnerAdapter(int layoutResId, @Nullable List<FilterInnerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterInnerBean item) {
        ConstraintLayout rootView = helper.getView(R.id.rootView);
        // A null or empty name still writes "" so a recycled row never keeps the previous item's
        // name.
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name, item.getName());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        helper.setText(R.id.tv_count, String.valueOf(item.getCount()));
        // Both branches set the background and both text colors, because rows are reused and a
        // partial update would carry over the other state.
        if (item.isCheck()) {
            rootView.setBackgroundResource(R.drawable.shape_7f86ff_6dp_rec);
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.white));
            helper.setTextColor(R.id.tv_count, ContextCompat.getColor(mContext, R.color.white));
        } else {
            rootView.setBackgroundResource(R.drawable.shape_eaecf1_6dp_rec);
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.c_12141B));
            helper.setTextColor(R.id.tv_count, ContextCompat.getColor(mContext, R.color.c_12141B));
        }
    }

}
