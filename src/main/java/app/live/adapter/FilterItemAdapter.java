/*
 * Binds one filter option cell: its name, its count, and a selected or unselected look chosen from
 * isCheck. FilterGroupAdapter flips that flag and calls notifyItemChanged, which reruns this
 * binding.
 */
package app.live.adapter;

import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.FilterInnerBean;
import com.smallnine.live.R;

import java.util.List;

public class FilterItemAdapter extends BaseQuickAdapter<FilterInnerBean, BaseViewHolder> {

    public FilterItemAdapter(int layoutResId, List<FilterInnerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterInnerBean item) {

        ConstraintLayout root = helper.getView(R.id.rootView);
        // An empty or missing name is written as "" rather than skipped, so a recycled cell never
        // keeps an earlier item's name.
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name, item.getName());
        } else {
            helper.setText(R.id.tv_name, "");
        }

        helper.setText(R.id.tv_count, String.valueOf(item.getCount()));


        // Checked cells get the filled background with white name and count, and unchecked cells
        // get the light background with dark text. Both branches set all three properties because
        // a recycled cell keeps whatever the previous item set.
        if (item.isCheck()) {
            root.setBackgroundResource(R.drawable.shape_7f86ff_6dp_rec);
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), R.color.white));
            helper.setTextColor(R.id.tv_count, ContextCompat.getColor(getContext(), R.color.white));
        } else {
            root.setBackgroundResource(R.drawable.shape_eaecf1_6dp_rec);
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), R.color.c_12141B));
            helper.setTextColor(R.id.tv_count, ContextCompat.getColor(getContext(), R.color.c_12141B));
        }

    }
}
