/*
 * Shows a paged list of hot match details for one channel passed in the arguments. On first resume
 * it reads the channel, adds a 10dp top gap to each item once, and uses the parent's view pool
 * when the parent offers one. It then shows the refresh spinner and loads the first page. Refresh
 * and load-more both send the channel with the page counter from getPageInfo to the presenter.
 */
package app.match3;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.hotmatch.HotMatchDetailView;
import app.match.list.HotMatchAdapter;
import app.match.presenter.HotMatchDetailPresenter;
import app.mvp.BindingGenericListFragment;
import app.mvp.AdapterFactory;
import ui.host.RecyclerHolderProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.Channel;
import com.zalbenex.live.model.HotMatchDetail;
import com.zalbenex.live.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class MatchListFragment extends BindingGenericListFragment<HotMatchDetail, HotMatchDetailView,
        HotMatchDetailPresenter> implements HotMatchDetailView {

    /**
     * Null until onFirstResume reads it, so refresh and load-more depend on that having run.
     */
    private Channel channel;

    public static MatchListFragment newInstance(Channel channel) {
        MatchListFragment fragment = new MatchListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataChannel", channel);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void refresh() {
        // The counter is reset first so the request asks for the first page.
        getPageInfo().resetPage();
        presenter.requestPage(getPageInfo().currentPage, channel);
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        channel = (Channel) ensureArguments().getSerializable("dataChannel");
        // The count check keeps a repeat call from stacking a second gap.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                           @NonNull RecyclerView parent,
                                           @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Every item gets the 10dp top gap, the first one included.
                    outRect.top = DensityUtils.dpToPxInt(10);
                }
            });
        }
        // The pool is shared only when the parent implements RecyclerHolderProvider, as
        // MatchChannelFragment does.
        if (getParentFragment() instanceof RecyclerHolderProvider) {
            binding.recyclerView.setRecycledViewPool(((RecyclerHolderProvider) getParentFragment()).getViewHolder());
        }
        binding.recyclerView.setHasFixedSize(true);

        binding.swipeLayout.setRefreshing(true);
        refresh();
    }

    @Override
    protected AdapterFactory<BaseQuickAdapter<HotMatchDetail, BaseViewHolder>> createAdapter() {
        // A method reference, so the adapter is built only when the factory is invoked.
        return this::createAdapter3;
    }

    private BaseQuickAdapter createAdapter3() {
        return new HotMatchAdapter(getRequestManager2(), new ArrayList<>(), presenter);
    }

    @Override
    protected HotMatchDetailPresenter createPresenter() {
        return new HotMatchDetailPresenter(this);
    }

    @Override
    protected void onLoadMore() {
        presenter.onLoadMore(getPageInfo().currentPage, channel);
    }

    @Override
    public void setData(List<HotMatchDetail> data, Object extra) {
        super.setData(data, extra);
    }
}
