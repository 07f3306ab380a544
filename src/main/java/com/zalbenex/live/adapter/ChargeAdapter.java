/*
 * Binds one coin top-up option: its name and its money value prefixed with "¥ ", each shown blank
 * when empty, with the row's selected state taken from the item.
 */
package com.zalbenex.live.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.CoinBean;
import com.smallnine.live.R;

import java.util.List;

public class ChargeAdapter extends BaseQuickAdapter<CoinBean, BaseViewHolder> {

    public ChargeAdapter(int layoutResId, @Nullable List<CoinBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinBean item) {
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name, item.getName());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        // Empty money gives a blank cost rather than a bare currency sign.
        if (!TextUtils.isEmpty(item.getMoney())) {
            helper.setText(R.id.tv_cost, "¥ " + item.getMoney());
        } else {
            helper.setText(R.id.tv_cost, "");
        }
        LinearLayout mainLayout = helper.getView(R.id.ll_coin);
        // The selected state of ll_coin mirrors isSelect on every bind, so a recycled row does not
        // keep an earlier selection.
        mainLayout.setSelected(item.isSelect());

    }

}
