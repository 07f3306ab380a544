/*
 * Shows the community posts collected for the session uid in a list that can be refreshed and
 * paged. onLazyLoad looks up the views. onPostLoad uses them to wire refresh and load-more to the
 * presenter's loadCollections, build the adapter and start an automatic refresh. Results come back
 * through showCollections, which stores the page for the next load-more. Tapping a row opens its
 * comment screen, and tapping the collect icon cancels that collection and removes the row at
 * once.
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
import com.zalbenex.live.activity.CommunityCommentActivity;
import com.zalbenex.live.model.CommunityBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.smallnine.live.R;

import app.base2.LazyFragment;
import app.base2.Pages;
import app.view.CommunityThemeView;
import app.core.SessionStore;
import app.live.adapter.CommunityAdapter;
import app.presenter2.ScorePresenter;

import java.util.ArrayList;
import java.util.List;

public class CommunityThemeFragment extends LazyFragment<ScorePresenter> implements CommunityThemeView
{

    public static CommunityThemeFragment newInstance()
    {
        CommunityThemeFragment theme = new CommunityThemeFragment();
        Bundle bundle = new Bundle();
        theme.setArguments(bundle);
        return theme;
    }

    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    private CommunityAdapter adapter;
    private int page = 1;

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_theme_collection_community;
    }

    @Override
    protected void onLazyLoad()
    {
        // This only finds the views; onPostLoad needs these fields to be set first.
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
                // Load-more asks for the stored page. The session uid must be a decimal integer
                // string, or parseInt throws NumberFormatException.
                presenter.loadCollections(false, page, Integer.parseInt(SessionStore.getUid()));
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                // Refresh always requests page 1, passing true where load-more passes false.
                presenter.loadCollections(true, 1, Integer.parseInt(SessionStore.getUid()));
            }
        });
        adapter = new CommunityAdapter(R.layout.item_theme_collection_community, new ArrayList<>());
        adapter.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i)
            {
                Context context = getContext();
                // Opens the comment screen with the uid and id read from row i.
                CommunityCommentActivity.start(context, adapter.getItem(i).getUid(), adapter.getItem(i).getId());
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i)
            {
                int vID = view.getId();
                // Only the collect icon reacts; other child clicks on the row are ignored.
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
    protected ScorePresenter createPresenter()
    {
        return new ScorePresenter(this);
    }


    @Override
    public void showCollections(boolean refresh, List<CommunityBean> items)
    {
        // Pages.fill gets page 1 on refresh and the stored page otherwise. Its return value
        // becomes the page the next load-more requests.
        page = Pages.fill(adapter, refreshLayout, refresh ? 1 : page, items);
    }
}
