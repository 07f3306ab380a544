package app.live.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.BalanceBean;
import com.smallnine.live.R;

import java.util.List;

/**
 * Withdrawal records: like the other wallet records, with the state the server gives in remark where
 * they show the balance.
 */
public class WithdrawAdapter extends BalanceAdapter {
    public WithdrawAdapter(int layoutResId, List<BalanceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceBean item) {
        super.convert(helper, item);
        helper.setText(R.id.tv_balance, item.getRemark());
    }
}
