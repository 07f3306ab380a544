/*
 * Lists live entries matching the keyword from the host that HostFinder finds, in a two-column
 * grid built by RecommendAdapter. refresh fetches only when the keyword is non-empty and differs
 * from the one stored in the "content" argument. It then stores the keyword, resets paging and
 * requests a page through the presenter. Unlike the headline list, the first resume also turns on
 * the spinner and calls refresh directly, and each onResumeFinished repeats the check. Tapping an
 * entry opens its detail screen by the item's uid.
 */
package com.zalbenex.live.ui.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.live.adapter.RecommendAdapter;
import app.mvp.AdapterFactory;
import app.mvp.BindingGenericListFragment;
import app.related.presenter.RelatedLivePresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.LiveBean;
import com.zalbenex.live.ui.livedetail.LiveDetailActivity;

import java.util.ArrayList;
import java.util.List;

import app.related.view.LiveView;

public class SearchLiveFragment extends BindingGenericListFragment<LiveBean, LiveView, RelatedLivePresenter> implements LiveView, Refreshable {
    public static SearchLiveFragment newInstance() {
        SearchLiveFragment fragment = new SearchLiveFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void refresh () {
        SearchKeywordProvider p = HostFinder.findMatchHost(SearchLiveFragment.this);
        // An early return on a missing host, an empty keyword or an unchanged keyword also clears
        // the spinner that onFirstResume turns on.
        if (p == null || // Check null
                TextUtils.isEmpty (p.getKeyword ()) ||  // Check empty
                getArgs ().getString ("content", "").equals (p.getKeyword ()) /*Check changes*/) {
            binding.swipeLayout.setRefreshing (false);
            return;
        }

        binding.swipeLayout.setRefreshing (true);
        // The keyword is saved before the request, so repeated resumes with the same keyword hit
        // the unchanged check.
        getArgs ().putString ("content", p.getKeyword ());

        getPageInfo().resetPage();
        presenter.requestPage(getPageInfo().currentPage, getArgs ().getString ("content", ""));
    }

    @Override
    protected void onResumeFinished () {
        super.onResumeFinished ();

        refresh ();
    }

    @Override
    public void onFirstResume () {
        super.onFirstResume();

        // The grid decoration comes from the adapter itself, and only when the factory produced a
        // RecommendAdapter.
        if (adapter instanceof RecommendAdapter) {
            binding.recyclerView.addItemDecoration (((RecommendAdapter) adapter).getItemDecoration ());
        }
        adapter.setOnItemClickListener (this::onItemClick);
        binding.swipeLayout.setRefreshing (true);
        // Fetches straight away on first display as well.
        refresh();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager () {
        // Two columns, matching the span count passed to RecommendAdapter in createLiveAdapter.
        return new GridLayoutManager (requireContext (), 2);
    }

    @Override
    protected boolean isLoadMoreEnabled () {
        return false;
    }

    @Override
    protected RelatedLivePresenter createPresenter () {
        return new RelatedLivePresenter (this);
    }

    @Override
    protected boolean shouldInterceptData (List<LiveBean> data, Object tag) {
        SearchKeywordProvider p = HostFinder.findMatchHost(SearchLiveFragment.this);
        // Returns false when no host matches; otherwise the host's equals decides against the
        // result tag.
        return p != null && p.equals (tag);
    }

    @Override
    protected AdapterFactory<BaseQuickAdapter<LiveBean, BaseViewHolder>> createAdapter () {
        return SearchLiveFragment::createLiveAdapter;
    }
    private static BaseQuickAdapter createLiveAdapter () {
        return new RecommendAdapter (new ArrayList <> (), 2);
    }

    private void onItemClick (BaseQuickAdapter adapter, View view, int position) {
        // The detail screen is keyed by the item's uid, read from the fragment's adapter field.
        LiveDetailActivity.start (getContext (),
                    (this.adapter.getItem(position)).getUid ());

    }
}
