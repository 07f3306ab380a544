/*
 * Binds each index bar entry as its name, tinted to show whether the entry is selected. Only
 * isSelect is read, so changing the selection means updating the beans and notifying the adapter.
 */
package app.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.IndexBarBean;
import com.smallnine.live.R;

import java.util.List;

public class IndexBarAdapter extends BaseQuickAdapter<IndexBarBean, BaseViewHolder> {

    public IndexBarAdapter(int layoutResId, List<IndexBarBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexBarBean item) {
        helper.setText(R.id.tv_name, item.getName());


        // Both branches set the colour, so a recycled row does not keep the selected tint.
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.c_E3AC72));
        } else {
            helper.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.c_666666));
        }

    }
}
