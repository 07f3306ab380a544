/*
 * Lists one user's published headlines with pull-to-refresh and paged load-more, and lets the user
 * open or delete an entry. onLazyLoad reads the uid from the arguments and finds the views.
 * onPostLoad then wires the refresh listener, the adapter and the click handlers, and triggers the
 * first refresh. HeadlinePresenter loads pages and reports them back through showHeadlines. A
 * finished delete comes back through onHeadlineDeleted, carrying the row position that was passed
 * to it.
 */
package myspace;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.LazyFragment;
import app.live.adapter.HeadlineAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalbenex.live.model.HeadlineBean;
import com.zalbenex.live.presenter.user.HeadlinePresenter;
import com.zalbenex.live.ui.news.HeadlineDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.smallnine.live.R;

import views.HeadlineView;

import java.util.ArrayList;
import java.util.List;

public class HeadlineListFragment extends LazyFragment<HeadlinePresenter> implements HeadlineView {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private HeadlineAdapter adapter;
    /**
     * This is the page that load-more asks for next. showHeadlines sets it to 2 after a refresh
     * and adds one after each non-empty extra page.
     */
    private int page = 1;
    private int userId;

    public static HeadlineListFragment newInstance(int uid) {
        HeadlineListFragment fragment = new HeadlineListFragment();
        Bundle args = new Bundle();
        args.putInt("uid",uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_theme_collection_headline;
    }

    @Override
    protected HeadlinePresenter createPresenter() {
        return new HeadlinePresenter(this);
    }

    @Override
    protected void onLazyLoad() {
        // Needs the arguments bundle set by newInstance. The views found here are used by
        // onPostLoad, so this must run first.
        userId = getArguments().getInt("uid");
        refreshLayout = findView(R.id.smart_rl);
        recyclerView = findView(R.id.recyclerView);
    }

    @Override
    protected void onPostLoad() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // refresh
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always asks for page 1, whatever page holds; page itself is only reset
                // when the result arrives.
                presenter.loadHeadlines(true, 1,userId);
            }

            // load more
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadHeadlines(false, page,userId);
            }
        });

        adapter = new HeadlineAdapter(R.layout.item_my_space_headline_publish, new ArrayList<>());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Goes through the fragment's adapter field, because the listener's own adapter
                // parameter hides it.
                HeadlineDetailActivity.start(getContext(), HeadlineListFragment.this.adapter.getItem(position).getId());
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    // The row is not removed here; onHeadlineDeleted removes it once the presenter
                    // reports back with this same position.
                    presenter.deleteHeadline(position, HeadlineListFragment.this.adapter.getItem(position).getId());
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Fires onRefresh, so the first page arrives by the same path as a manual pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showHeadlines(boolean isRefresh, List<HeadlineBean> headlines) {
        // Example: after a refresh, page is 2. A load-more then asks for 2 and, if rows come back,
        // page becomes 3. If the next load-more of page 3 comes back empty, page stays 3 and
        // further loading is stopped.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            page = 2;
            adapter.setList(headlines);
            if (headlines.isEmpty()) {
                // When the first page is empty, the empty layout is shown instead of a blank list.
                adapter.setEmptyView(R.layout.layout_empty);
            }
        } else if (headlines.isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            page++;
            refreshLayout.finishLoadMore();
            adapter.addData(headlines);
        }
    }

    @Override
    public void onHeadlineDeleted(int position) {
        adapter.removeAt(position);
    }
}
