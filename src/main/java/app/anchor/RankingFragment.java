/*
 * Shows one ranking page of a pager. newInstance stores the ranking key and anchor id in the
 * arguments, and createPresenter reads them back into a RankingPresenter. The base list fragment
 * wires up the adapter, list and swipe layout that the hooks below return. Nothing loads until the
 * page is first resumed.
 */
package app.anchor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.adapter.LiveRankingAdapter;
import com.zalbenex.live.model.RankingBean;

import app.binding.FragmentLiveRankingBinding;
import app.mvp.AdapterFactory;
import app.mvp.BaseGenericListFragment;
import app.mvp.GenericListView;

/**
 * One page of a room's ranking pager: the ranking named by its key, for one anchor, the first
 * three with medals.
 */
public class RankingFragment extends BaseGenericListFragment<RankingBean, GenericListView<RankingBean>, RankingPresenter> {

    /**
     * Set in createContentView. getRecyclerView and getSwipeRefreshLayout read it, so they must
     * not run before the content view exists.
     */
    private FragmentLiveRankingBinding binding;

    public static RankingFragment newInstance(String key, int anchorId) {
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        bundle.putInt("anchorId", anchorId);
        RankingFragment fragment = new RankingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RankingPresenter createPresenter() {
        // If an argument is missing, the key is null (which the presenter treats as the room
        // ranking) and the anchor id is 0.
        return new RankingPresenter(this, ensureArguments().getString("key"), ensureArguments().getInt("anchorId", 0));
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        binding = FragmentLiveRankingBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // The spinner is turned on by hand before refresh, because setRefreshing(true) by itself
        // starts no load.
        getSwipeRefreshLayout().setRefreshing(true);
        refresh();
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // The presenter returns the whole ranking in one request, so there is no next page to
        // load.
        return false;
    }

    @Override
    protected AdapterFactory<BaseQuickAdapter<RankingBean, BaseViewHolder>> createAdapter() {
        // LiveRankingAdapter's constructor serves as the adapter factory.
        return LiveRankingAdapter::new;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return binding.rankingList;
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return binding.swipeRefresh;
    }
}
