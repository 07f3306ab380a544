/*
 * Shows collected headlines for the uid passed to newInstance in a list that can be refreshed and
 * paged. onLazyLoad reads the uid argument and finds the views. onPostLoad relies on those fields
 * to wire refresh and load-more to the presenter's loadCollections, build the adapter and trigger
 * the first refresh. showCollections keeps the page returned by Pages.fill for the next load-more.
 * Tapping a row opens its detail screen, and tapping the collect icon cancels that collection and
 * drops the row.
 */
package app.match5;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalbenex.live.model.HeadlineBean;
import com.zalbenex.live.ui.news.HeadlineDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.smallnine.live.R;

import app.base2.LazyFragment;
import app.base2.Pages;
import app.view.HeadlineThemeView;
import app.live.adapter.HeadlineAdapter;
import app.presenter2.StatsPresenter;

import java.util.ArrayList;
import java.util.List;

public class HeadlineThemeFragment extends LazyFragment<StatsPresenter> implements HeadlineThemeView
{
    public static HeadlineThemeFragment newInstance(int uid)
    {
        HeadlineThemeFragment theme = new HeadlineThemeFragment();
        Bundle bundle = new Bundle();
        // The uid travels in the arguments bundle, so it survives fragment recreation and is read
        // back in onLazyLoad.
        bundle.putInt("uid", uid);
        theme.setArguments(bundle);
        return theme;
    }

    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    private HeadlineAdapter adapter;
    private int page = 1;
    private int uid;

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_theme_collection_headline;
    }

    @Override
    protected void onLazyLoad()
    {
        // A missing "uid" key reads as 0 from getInt.
        uid = getArguments().getInt("uid");
        this.refreshLayout = (SmartRefreshLayout) findView(R.id.smart_rl);
        this.recyclerView = (RecyclerView) findView(R.id.recyclerView);
    }

    @Override
    protected void onPostLoad()
    {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout)
            {
                // Load-more requests the stored page for the same uid.
                presenter.loadCollections(false, page, uid);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                // Refresh always requests page 1, passing true where load-more passes false.
                presenter.loadCollections(true, 1, uid);
            }
        });
        adapter = new HeadlineAdapter(R.layout.item_theme_collection_headline, new ArrayList<>());
        adapter.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i)
            {
                Context context = getContext();
                // Opens the headline detail screen with the id of row i.
                HeadlineDetailActivity.start(context, adapter.getItem(i).getId());
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i)
            {
                int vID = view.getId();
                // Only the collect icon acts; other child views on the row do nothing here.
                if (vID == R.id.iv_collect)
                {
                    // The id is read from row i before removeAt(i) runs on that same position.
                    presenter.cancelCollect(adapter.getItem(i).getId());
                    // The row is removed locally right after cancelCollect returns.
                    adapter.removeAt(i);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // autoRefresh fires the onRefresh listener above, which makes the first request.
        refreshLayout.autoRefresh();
    }

    @Override
    protected StatsPresenter createPresenter()
    {
        return new StatsPresenter(this);
    }


    @Override
    public void showCollections(boolean refresh, List<HeadlineBean> items)
    {
        // Refresh passes page 1 to Pages.fill and load-more passes the stored page. The return
        // value is kept for the next load-more.
        page = Pages.fill(adapter, refreshLayout, refresh ? 1 : page, items);
    }
}
