/*
 * Binds the rows of a selectable name list. The row whose item reports isSelect gets a white
 * background, a visible indicator and c_E3AC72 text, and every other row gets c_F3F3F7, a hidden
 * indicator and c_999999 text.
 */
package com.zalbenex.live.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.model.DataBestLeftBean;
import com.smallnine.live.R;

import java.util.List;

public class BasketballDataBestLeftAdapter extends BaseQuickAdapter<DataBestLeftBean, BaseViewHolder> {
    public BasketballDataBestLeftAdapter(int layoutResId, List<DataBestLeftBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataBestLeftBean item) {
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name, item.getName());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        // Both branches set background, indicator and text colour, so a recycled row never keeps
        // the style of a selection made earlier.
        if (item.isSelect()) {
            helper.getView(R.id.cl_root).setBackgroundColor(mContext.getResources().getColor(R.color.white));
            helper.getView(R.id.tv_indicator).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.c_E3AC72));
        } else {
            helper.getView(R.id.cl_root).setBackgroundColor(mContext.getResources().getColor(R.color.c_F3F3F7));
            helper.getView(R.id.tv_indicator).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.c_999999));
        }
    }
}
