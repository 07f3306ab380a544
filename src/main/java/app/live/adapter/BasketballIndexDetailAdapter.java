/*
 * Binds each odds-change record to a row of the given layout, one text view per field, with the
 * values shown as the bean returns them.
 */
package app.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smallnine.live.R;
import com.zalbenex.live.model.BasketballIndexDetailBean;

import java.util.List;

/**
 * One company's odds changes: time, home odds, line and away odds.
 */
public class BasketballIndexDetailAdapter extends BaseQuickAdapter<BasketballIndexDetailBean, BaseViewHolder> {

    public BasketballIndexDetailAdapter(int layoutResId, List<BasketballIndexDetailBean> data) {
        super(layoutResId, data);
    }

    /**
     * Runs for each row being shown. A recycled row has all four texts set again, so no value
     * carries over from an earlier record.
     */
    @Override
    protected void convert(BaseViewHolder helper, BasketballIndexDetailBean item) {
        helper.setText(R.id.tv_time, item.getTime());
        helper.setText(R.id.tv_home, item.getHome());
        helper.setText(R.id.tv_line, item.getLine());
        helper.setText(R.id.tv_away, item.getAway());
    }
}
