/*
 * Binds indicator rows: each shows the entry's name, or empty text when the name is null or empty,
 * and shows the marker image only when the entry is selected, hiding it otherwise so recycled rows
 * don't keep it.
 */
package com.zalbenex.live.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.model.IndicatorBean;
import com.smallnine.live.R;

public class LiveIndicatorAdapter extends BaseQuickAdapter<IndicatorBean, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, IndicatorBean item) {
        ImageView imageView = helper.getView(R.id.iv_indicator);

        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_title, item.getName());

        } else {
            helper.setText(R.id.tv_title, "");

        }

        if (item.isSelected()) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Protected, so only subclasses or classes in this package can create it.
     */
    protected LiveIndicatorAdapter() {
        super(0);
    }
}
