/*
 * Shows headline search results for the keyword supplied by the host that HostFinder matches to
 * this fragment. The list reloads only when that keyword is non-empty and differs from the one
 * last stored under the "content" argument. refresh runs from onResumeFinished: it saves the new
 * keyword, resets paging and asks the presenter for a page. shouldInterceptData compares the
 * result tag with the same host through equals. Load-more is switched off, and tapping a row opens
 * that headline's detail screen by its id.
 */
package com.zalbenex.live.ui.search;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.live.adapter.HeadlineAdapter3;
import app.mvp.AdapterFactory;
import app.mvp.BindingGenericListFragment;
import app.related.presenter.RelatedHeadlinePresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.HeadlineBean;
import com.zalbenex.live.ui.news.HeadlineDetailActivity;
import com.zalbenex.live.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import app.related.view.HeadlineView;

public class SearchHeadlineFragment extends BindingGenericListFragment<HeadlineBean, HeadlineView, RelatedHeadlinePresenter> implements HeadlineView, Refreshable {
    /**
     * Starts with an empty arguments Bundle, so the first refresh compares the host keyword
     * against the "" default of content.
     */
    public static SearchHeadlineFragment newInstance() {
        SearchHeadlineFragment fragment = new SearchHeadlineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void refresh() {
        SearchKeywordProvider p = HostFinder.findMatchHost(SearchHeadlineFragment.this);
        // Skips the request when no host is found, the keyword is empty, or it equals the stored
        // one; stored "cat" with host keyword "cat" only stops the spinner.
        if (p == null || // Check null
                TextUtils.isEmpty(p.getKeyword()) ||  // Check empty
                getArgs()
                        .getString("content", "")
                        .equals(p.getKeyword()) /*Check changes*/) {
            binding.swipeLayout.setRefreshing(false);
            return;
        }

        binding.swipeLayout.setRefreshing(true);//刷新动画
        // The keyword is stored before the request, so a later resume with the same keyword takes
        // the early return above.
        getArgs().putString("content", p.getKeyword());
        // Paging is reset before currentPage is read, so the request carries the reset page number
        // rather than one left from the previous keyword.
        getPageInfo().resetPage();
        presenter.requestPage(getPageInfo().currentPage, getArgs().getString("content", ""));
    }

    @Override
    protected void onResumeFinished() {
        super.onResumeFinished();
        // Rechecks the host keyword each time this hook runs, so a keyword the host changed while
        // the fragment was away is fetched.
        refresh();
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // Gives each item a 10dp top gap, converted to pixels by DensityUtils.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = DensityUtils.dp2px(10);
            }
        });
        adapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected RelatedHeadlinePresenter createPresenter() {
        return new RelatedHeadlinePresenter(this);
    }

    @Override
    protected boolean shouldInterceptData(List<HeadlineBean> data, Object tag) {
        SearchKeywordProvider p = HostFinder.findMatchHost(SearchHeadlineFragment.this);
        // Returns false when no host matches; otherwise the host's equals decides against the tag
        // attached to the result.
        return p != null && p.equals(tag);
    }

    @Override
    protected AdapterFactory<BaseQuickAdapter<HeadlineBean, BaseViewHolder>> createAdapter() {
        return SearchHeadlineFragment::createHeadlineAdapter;
    }
    /**
     * The raw BaseQuickAdapter return type lets this method reference satisfy the typed
     * AdapterFactory. The adapter starts with an empty list.
     */
    private static BaseQuickAdapter createHeadlineAdapter() {
        return new HeadlineAdapter3(new ArrayList<>());
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item from the fragment's adapter field, not the listener's adapter parameter,
        // and opens its detail screen by id.
        HeadlineDetailActivity.start(getContext(), (this.adapter.getItem(position)).getId());
    }
}
