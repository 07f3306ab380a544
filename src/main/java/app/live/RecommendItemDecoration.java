/*
 * Adds spacing around items in a RecyclerView driven by a BaseQuickAdapter whose view types are
 * layout resource ids. Items of the two recommend card layouts get a top gap, plus side gaps that
 * depend on their position counted from the first item of the same type. Match list rows and all
 * other types get only a top gap.
 */
package app.live;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalbenex.live.util.DensityUtils;
import com.smallnine.live.R;

import app.mvp.ListItem;

/**
 * Item spacing for the recommend page
 */
public class RecommendItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;

    public RecommendItemDecoration(int spanCount) {

        this.spanCount = spanCount;
    }

    /**
     * Set decorationOffsets
     *
     * @param outRect    Returns the decoration
     * @param adapter    Adapter
     * @param pos        Current location
     * @param itemViewId ItemViewId
     */
    private void setDecorationOffsets(Rect outRect, BaseQuickAdapter adapter, int pos, int itemViewId) {
        // Finds the adapter index of the first data item of this type. If none matches, start
        // stays 0 and the adapter position itself is used.
        int start = 0;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i) instanceof ListItem) {
                if (((ListItem) adapter.getData().get(i)).getItemType() == itemViewId) {
                    start = i;
                    break;
                }
            }
        }
        start = pos - start;

        outRect.top = DensityUtils.dpToPxInt(8);
        outRect.bottom = 0;

        // Example with spanCount 2: relative index 0 gets right 5dp. Index 1 gets only left 5dp,
        // because (1 + 1) % 2 is 0. Index 2 is even and again gets right 5dp.
        if (start % 2 == 0) {
            //The item layout for the left
            outRect.right = DensityUtils.dpToPxInt(5);
        } else {
            //right
            if ((start + 1) % spanCount == 0) {
                outRect.left = DensityUtils.dpToPxInt(5);
            } else {
                outRect.left = DensityUtils.dpToPxInt(5);
                outRect.right = DensityUtils.dpToPxInt(5);
            }
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        // NO_POSITION means the view has no adapter position, such as during removal, so no
        // offsets are set.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        // Adapters of any other type get no offsets.
        if (adapter instanceof BaseQuickAdapter) {
            BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) adapter;
            if (adapter.getItemViewType(position) == R.layout.item_live_recommend) {
                setDecorationOffsets(outRect, baseQuickAdapter, position, R.layout.item_live_recommend);
            } else if (adapter.getItemViewType(position) == R.layout.item_recommend_live_card) {
                setDecorationOffsets(outRect, baseQuickAdapter, position, R.layout.item_recommend_live_card);
            } else if (adapter.getItemViewType(position) == R.layout.item_recommend_match_list) {
                outRect.top = DensityUtils.dpToPxInt(6);
            } else {
                outRect.top = DensityUtils.dpToPxInt(12);
            }
        }
    }
}
