/*
 * Binds one colour option: a swatch tinted with the item's colour, the colour's name, and an
 * indicator that is visible only for the selected item.
 */
package com.zalbenex.live.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.model.ColorMsgBean;
import com.smallnine.live.R;

import java.util.List;

public class ColorDanmuAdapter extends BaseQuickAdapter<ColorMsgBean, BaseViewHolder> {

    public ColorDanmuAdapter(int layoutResId, @Nullable List<ColorMsgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColorMsgBean item) {
        ImageView ivColor = helper.getView(R.id.iv_color);
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView ivIndicator = helper.getView(R.id.iv_indicator);
        // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException on a
        // string it does not recognise; an empty value falls back to a fixed colour.
        if (!TextUtils.isEmpty(item.getColor())) {
            ivColor.setColorFilter(Color.parseColor(item.getColor()));
        } else {
            ivColor.setColorFilter(Color.parseColor("#1A8FFA"));
        }
        if (!TextUtils.isEmpty(item.getName())) {
            tvName.setText(item.getName());
        } else {
            tvName.setText("");
        }
        if (item.isSelect()) {
            ivIndicator.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the indicator's space, so names stay aligned whether or not a row is
            // selected.
            ivIndicator.setVisibility(View.INVISIBLE);
        }

    }

}
