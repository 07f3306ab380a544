/*
 * Shows one placeholder layout for each data item. convert binds nothing, so every row appears
 * exactly as inflated.
 */
package ui.match;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smallnine.live.R;

import java.util.List;

public class EmptyPlaceholderAdapter  extends BaseQuickAdapter<Object, BaseViewHolder> {


    public EmptyPlaceholderAdapter (List<Object> data) {
        super(R.layout.layout_empty, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }
}
