/*
 * Binds each company to a row of the given layout: its name, and the row's selected state taken
 * from the bean.
 */
package app.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smallnine.live.R;
import com.zalbenex.live.model.BasketballIndexListBean;

import java.util.List;

/**
 * The companies of an odds index list; the chosen one is marked.
 */
public class BasketballIndexListAdapter extends BaseQuickAdapter<BasketballIndexListBean, BaseViewHolder> {

    public BasketballIndexListAdapter(int layoutResId, List<BasketballIndexListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasketballIndexListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // The selected flag is set on every bind, true or false, so a recycled row never keeps the
        // mark of another company.
        helper.itemView.setSelected(item.isSelected());
    }
}
