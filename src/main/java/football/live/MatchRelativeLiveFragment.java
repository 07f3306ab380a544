/*
 * Shows live content for one match: an anchor list for the match id and a two-column grid of live
 * rooms paged by load-more. onLazyLoad looks up the views, onPostLoad wires adapters and listeners
 * and fires the first requests, and the presenter calls back into showAnchors and showLives. The
 * page field is shared between the load-more listener and showLives, which advances it. Tapping
 * either list opens LiveDetailActivity.
 */
package football.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.LazyFragment;
import app.decor2.SpacingDecoration;
import app.live.adapter.LiveAnchorAdapter;
import app.live.adapter.RecommendAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalbenex.live.model.LiveAnchorBean;
import com.zalbenex.live.model.LiveBean;
import com.zalbenex.live.ui.livedetail.LiveDetailActivity;
import com.zalbenex.live.view.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smallnine.live.R;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

// 赛事相关的赛事直播
public class MatchRelativeLiveFragment extends LazyFragment<MatchLivePresenter> implements MatchLiveView, View.OnClickListener {

    private int matchId;
    /**
     * Next page for load-more: set to 2 after a pull refresh and raised by one on every load-more
     * response, empty or not.
     */
    private int page = 1;

    private RecyclerView anchorList;
    private LiveAnchorAdapter anchorAdapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView liveList;
    private RecommendAdapter liveAdapter;

    public static MatchRelativeLiveFragment newInstance(int matchId) {
        MatchRelativeLiveFragment fragment = new MatchRelativeLiveFragment();
        Bundle args = new Bundle();
        // onLazyLoad reads this back under the same "id" key.
        args.putInt("id", matchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_relative_live;
    }

    @Override
    protected void onLazyLoad() {
        // onPostLoad uses these views, so they have to be found before it runs.
        matchId = getArguments().getInt("id");
        anchorList = rootView.findViewById(R.id.rv_anchor);
        refreshLayout = rootView.findViewById(R.id.smart_rl);
        liveList = rootView.findViewById(R.id.rv_live);
        liveList.addItemDecoration(new SpacingDecoration(2));
    }

    @Override
    protected void onPostLoad() {
        anchorAdapter = new LiveAnchorAdapter(R.layout.item_football_match_live_anchor, new ArrayList<>());
        anchorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                LiveAnchorBean anchorBean = anchorAdapter.getItem(i);
                // Anchors open the detail screen by getId(), live rooms below by getUid().
                LiveDetailActivity.start(getContext(), anchorBean.getId());
            }
        });
        anchorList.setLayoutManager(new LinearLayoutManager(getContext()));
        anchorList.setAdapter(anchorAdapter);

        // Pull-down gesture is off; the first page comes from the explicit loadLives call at the
        // end of this method.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                presenter.loadLives(true, 0, 1);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Asks for the page showLives last advanced to.
                presenter.loadLives(false, 0, page);
            }
        });

        liveAdapter = new RecommendAdapter(new ArrayList<>(), 2);
        liveAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                LiveBean liveBean = liveAdapter.getItem(i);
                LiveDetailActivity.start(getContext(), liveBean.getUid());
            }
        });
        liveList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        if (liveList.getItemDecorationCount() == 0) {
            liveList.addItemDecoration(liveAdapter.getItemDecoration());
        }
        liveList.setAdapter(liveAdapter);

        // Initial load goes through the refresh path so the grid is replaced and page becomes 2;
        // anchors load separately, and the two callbacks may arrive in either order.
        presenter.loadLives(true, 0, 1);
        presenter.loadAnchors(matchId);
    }

    @Override
    protected MatchLivePresenter createPresenter() {
        return new MatchLivePresenter(this);
    }

    @Override
    public void onClick(View v) {

    }

    // The loading calls of MatchLiveView go to the hosting BaseActivity, as BaseFragment does.
    @Override
    public void postShowLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).postShowLoading();
        }
    }

    @Override
    public void showLoadingDelayed(long delayMillis) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDelayed(delayMillis);
        }
    }

    @Override
    public void cancelLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).cancelLoading();
        }
    }

    /**
     * A refresh replaces the grid only for a non-null list, so a null leaves old items. Load-more
     * always increments page, then appends a non-empty list or, on null or empty, marks no more
     * data. Example: after refresh page is 2, load-more returns items and page becomes 3; a
     * following empty reply makes it 4 and ends paging.
     */
    @Override
    public void showLives(boolean pullRefresh, List<LiveBean> list) {
        if (pullRefresh) {
            refreshLayout.finishRefresh();
            page = 2;
            if (list != null) {
                liveAdapter.setList(list);
            }
        } else {
            page += 1;
            if (list != null && !list.isEmpty()) {
                refreshLayout.finishLoadMore();
                liveAdapter.addData(list);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showAnchors(List<LiveAnchorBean> list) {
        // A null list keeps the current anchors.
        if (list != null) {
            anchorAdapter.setList(list);
        }
    }
}
