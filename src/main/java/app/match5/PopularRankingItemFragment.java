/*
 * Shows one ranking list, chosen by the type argument, with a row of three top-slot views above
 * it. The lifecycle comes from LazyFragment: onLazyLoad reads the type and binds the views, then
 * onPostLoad wires refresh, the list adapter and the row click before asking MatchStatePresenter
 * for data. The presenter answers through RankingCallback with either onDataLoaded or onMessage,
 * and both end any refresh in progress.
 */
package app.match5;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.LazyFragment;
import app.live.adapter.RankingUserAdapter;
import app.presenter.MatchStatePresenter;
import live.detail.RankingCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zalbenex.live.model.RankingUserBean;
import com.zalbenex.live.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smallnine.live.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PopularRankingItemFragment extends LazyFragment<MatchStatePresenter> implements RankingCallback, View.OnClickListener {

    /**
     * Ranking type from the host pager, 0 to 2; the same value goes with every request this page
     * sends.
     */
    private int type;
    private ImageView avatarTwoView;
    private TextView nameTwoView;
    private ImageView levelTwoView;
    private TextView popularTwoView;
    private ImageView stateTwoView;
    private ImageView avatarOneView;
    private TextView nameOneView;
    private ImageView levelOneView;
    private TextView popularOneView;
    private ImageView stateOneView;
    private ImageView avatarThreeView;
    private TextView nameThreeView;
    private ImageView levelThreeView;
    private TextView popularThreeView;
    private ImageView stateThreeView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private RankingUserAdapter adapter;

    /**
     * 构建Fragment
     *
     * @return Fragment
     */
    public static PopularRankingItemFragment newInstance(int type) {
        PopularRankingItemFragment fragment = new PopularRankingItemFragment();
        Bundle                     args     = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_popular_ranking_inner;
    }

    @Override
    protected MatchStatePresenter createPresenter() {
        return new MatchStatePresenter(this);
    }

    /**
     * Views are bound only here, so onPostLoad and both callbacks rely on this having run first.
     */
    @Override
    protected void onLazyLoad() {
        type = getArguments().getInt("type");
        avatarTwoView = (ImageView) findView(R.id.iv_avatar_two);
        nameTwoView = (TextView) findView(R.id.tv_name_two);
        levelTwoView = (ImageView) findView(R.id.iv_level_two);
        popularTwoView = (TextView) findView(R.id.tv_popular_two);
        stateTwoView = (ImageView) findView(R.id.iv_state_two);
        avatarOneView = (ImageView) findView(R.id.iv_avatar_one);
        nameOneView = (TextView) findView(R.id.tv_name_one);
        levelOneView = (ImageView) findView(R.id.iv_level_one);
        popularOneView = (TextView) findView(R.id.tv_popular_one);
        stateOneView = (ImageView) findView(R.id.iv_state_one);
        avatarThreeView = (ImageView) findView(R.id.iv_avatar_three);
        nameThreeView = (TextView) findView(R.id.tv_name_three);
        levelThreeView = (ImageView) findView(R.id.iv_level_three);
        popularThreeView = (TextView) findView(R.id.tv_popular_three);
        stateThreeView = (ImageView) findView(R.id.iv_state_three);
        refreshLayout = (SmartRefreshLayout) findView(R.id.smart_rl);
        recyclerView = (RecyclerView) findView(R.id.rv_ranking);
    }

    @Override
    protected void onPostLoad() {
        // Only pull-to-refresh is offered and there is no paging; every request carries just the
        // type.
        refreshLayout.setEnableLoadMore(false);
        // The refresh callback repeats the same request as the first load, with the same type.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                presenter.onScoreChanged(type);
            }
        });

        adapter = new RankingUserAdapter(R.layout.item_popular_ranking, new ArrayList<>());
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter quickAdapter, @NonNull View view, int position) {
                // Fires for child views inside a row; the position indexes the adapter's current
                // data.
                RankingUserBean bean = adapter.getItem(position);

                // Acts only when both is_live and is_watchlist are 0. The flag is set and the view
                // selected before the request goes out, so a second tap on the same row stops at
                // this guard and sends nothing.
                if (bean.getIs_live() != 0 || bean.getIs_watchlist() != 0) {
                    return;
                }

                bean.setIs_watchlist(1);
                view.setSelected(true);
                presenter.onStatusChanged(bean.getUid());
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        presenter.onScoreChanged(type);
    }

    @Override
    public void onDataLoaded(List<RankingUserBean> data) {
        // Stops the refresh indicator whether this reply answers the first load or a pull.
        refreshLayout.finishRefresh();
        // Each slot array is ordered one, two, three, unlike the field declarations, and every
        // group is passed in that same order. The popular string goes along as the label for the
        // figures.
        RankingUserAdapter.showRanking(adapter, data, getString(R.string.popular),
                new ImageView[]{avatarOneView, avatarTwoView, avatarThreeView},
                new TextView[]{nameOneView, nameTwoView, nameThreeView},
                new TextView[]{popularOneView, popularTwoView, popularThreeView},
                new ImageView[]{levelOneView, levelTwoView, levelThreeView},
                new ImageView[]{stateOneView, stateTwoView, stateThreeView});
    }

    @Override
    public void onMessage(String msg) {
        // A failure ends the refresh the same way and shows the presenter's message as a short
        // toast.
        refreshLayout.finishRefresh();
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void onClick(View v) {}
}
