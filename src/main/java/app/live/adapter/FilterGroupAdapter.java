/*
 * Renders a list of filter groups, each row showing the group name above a three-column grid of
 * options drawn by FilterItemAdapter. Tapping an option flips the check flag on that group's own
 * FilterInnerBean and redraws the cell. The change is also reported through the optional
 * ToggleListener registered with setOnToggleListener.
 */
package app.live.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.FilterBean;
import com.zalbenex.live.model.FilterInnerBean;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

public class FilterGroupAdapter extends BaseQuickAdapter<FilterBean, BaseViewHolder> {

    private ToggleListener toggleListener;

    public void setOnToggleListener(ToggleListener listener) {
        this.toggleListener = listener;
    }


    public interface ToggleListener {
        public void onToggle(boolean isAdd);
    }

    public FilterGroupAdapter(int layoutResId, List<FilterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterBean item) {

        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name, item.getName());
        } else {
            helper.setText(R.id.tv_name, "");
        }

        RecyclerView inner = helper.getView(R.id.rv_inner);

        List<FilterInnerBean> list = item.getList();

        // A missing list becomes an empty one, so the inner grid still gets an adapter and simply
        // shows no cells.
        if (list == null) {
            list = new ArrayList<>();
        }

        // A new inner adapter is built on every bind. It holds the group's own beans, so check
        // flags set by clicks stay on the model and survive rebinding.
        FilterItemAdapter adapterInner = new FilterItemAdapter(R.layout.item_match_filter_one_inner, list);

        adapterInner.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (toggleListener != null) {
                    // The listener receives the flag before it is flipped, so true means the
                    // option is being unchecked.
                    toggleListener.onToggle(adapterInner.getItem(position).isCheck());
                }

                adapterInner.getItem(position).setCheck(!adapterInner.getItem(position).isCheck());
                // Rebinding only the tapped cell reruns FilterItemAdapter.convert, which swaps the
                // background and text colours.
                adapterInner.notifyItemChanged(position);
            }
        });

        inner.setLayoutManager(new GridLayoutManager(getContext(), 3));
        inner.setAdapter(adapterInner);
    }
}
