/*
 * Binds a plain list of strings, one per row, into the tv_name view.
 */
package app.live.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smallnine.live.R;

import java.util.List;

/**
 * 简单的文本列表
 */
public class SimpleTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SimpleTextAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String s) {
        // A null or empty string writes "" so a recycled row never keeps the text of a previous
        // item.
        if (!TextUtils.isEmpty(s)) {
            helper.setText(R.id.tv_name, s);
        } else {
            helper.setText(R.id.tv_name, "");
        }
    }
}
