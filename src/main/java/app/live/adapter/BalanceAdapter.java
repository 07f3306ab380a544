/*
 * Binds each wallet record to one row of the layout passed in. The description, time and change
 * are copied as given, and the balance is formatted through a string resource.
 */
package app.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.BalanceBean;
import com.smallnine.live.R;

import java.util.List;

/**
 * Wallet records (recharge, spend, income): what, when, the change and the balance after it.
 */
public class BalanceAdapter extends BaseQuickAdapter<BalanceBean, BaseViewHolder> {
    public BalanceAdapter(int layoutResId, List<BalanceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceBean item) {
        helper.setText(R.id.tv_title, item.getDescription());
        helper.setText(R.id.tv_time, item.getAddtime());
        helper.setText(R.id.tv_change, item.getChange());
        // The balance is put into the wallet_balance_after format string from the adapter's
        // context, so the wording around the number comes from resources.
        helper.setText(R.id.tv_balance, getContext().getString(R.string.wallet_balance_after, item.getBalance()));
    }
}
