/*
 * Shows one ranking list chosen by the type argument, with three top-slot views above a scrolling
 * list. Through LazyFragment, onLazyLoad reads the type and binds the views, then onPostLoad sets
 * up refresh, the adapter and row clicks and sends the first request to FollowPresenter. Replies
 * come back through RankingListCallback as onDataLoaded or onMessage, and both close any running
 * refresh.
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
import app.presenter.FollowPresenter;
import live.detail.RankingListCallback;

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

public class RichRankingItemFragment extends LazyFragment<FollowPresenter> implements RankingListCallback, View.OnClickListener {

    /**
     * Ranking type from the host pager, 0 to 2; the initial load and each refresh send this same
     * value.
     */
    private int type;
    private ImageView avatarTwoView;
    private TextView nameTwoView;
    private TextView popularTwoView;
    private ImageView stateTwoView;
    private ImageView avatarOneView;
    private TextView nameOneView;
    private TextView popularOneView;
    private ImageView stateOneView;
    private ImageView avatarThreeView;
    private TextView nameThreeView;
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
    public static RichRankingItemFragment newInstance(int type) {
        RichRankingItemFragment fragment = new RichRankingItemFragment();
        Bundle                  args     = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rich_ranking_inner;
    }

    @Override
    protected FollowPresenter createPresenter() {
        return new FollowPresenter(this);
    }

    /**
     * All views are looked up here, so onPostLoad and both callbacks depend on this step having
     * run first.
     */
    @Override
    protected void onLazyLoad() {
        type = getArguments().getInt("type");
        avatarTwoView = (ImageView) findView(R.id.iv_avatar_two);
        nameTwoView = (TextView) findView(R.id.tv_name_two);
        popularTwoView = (TextView) findView(R.id.tv_popular_two);
        stateTwoView = (ImageView) findView(R.id.iv_state_two);
        avatarOneView = (ImageView) findView(R.id.iv_avatar_one);
        nameOneView = (TextView) findView(R.id.tv_name_one);
        popularOneView = (TextView) findView(R.id.tv_popular_one);
        stateOneView = (ImageView) findView(R.id.iv_state_one);
        avatarThreeView = (ImageView) findView(R.id.iv_avatar_three);
        nameThreeView = (TextView) findView(R.id.tv_name_three);
        popularThreeView = (TextView) findView(R.id.tv_popular_three);
        stateThreeView = (ImageView) findView(R.id.iv_state_three);
        refreshLayout = (SmartRefreshLayout) findView(R.id.smart_rl);
        recyclerView = (RecyclerView) findView(R.id.rv_ranking);
    }

    @Override
    protected void onPostLoad() {
        // Paging is off and pull-to-refresh is the only way to reload; each reload sends just the
        // type.
        refreshLayout.setEnableLoadMore(false);
        // The refresh callback sends the same request as the initial load, with the same type.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                presenter.onScoreChanged(type);
            }
        });

        adapter = new RankingUserAdapter(R.layout.item_rich_ranking, new ArrayList<>());
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter quickAdapter, @NonNull View view, int position) {
                // The position comes from the clicked row and indexes the adapter's current data.
                RankingUserBean bean = adapter.getItem(position);

                // Only rows with both is_live and is_watchlist at 0 proceed. The flag is set to 1
                // and the view selected before onFollow is called, so tapping the same row again
                // stops at this guard and sends nothing.
                if (bean.getIs_live() != 0 || bean.getIs_watchlist() != 0) {
                    return;
                }

                bean.setIs_watchlist(1);
                view.setSelected(true);
                presenter.onFollow(bean.getUid());
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        presenter.onScoreChanged(type);
    }

    @Override
    public void onDataLoaded(List<RankingUserBean> data) {
        // Ends the refresh indicator for both the first load and a pull.
        refreshLayout.finishRefresh();
        // The slot arrays are ordered one, two, three. The level argument is null because this
        // layout binds no level views, and the rich string is passed as the label.
        RankingUserAdapter.showRanking(adapter, data, getString(R.string.rich),
                new ImageView[]{avatarOneView, avatarTwoView, avatarThreeView},
                new TextView[]{nameOneView, nameTwoView, nameThreeView},
                new TextView[]{popularOneView, popularTwoView, popularThreeView},
                null,
                new ImageView[]{stateOneView, stateTwoView, stateThreeView});
    }

    @Override
    public void onMessage(String msg) {
        // A failure also ends the refresh, then shows the message as a short toast.
        refreshLayout.finishRefresh();
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void onClick(View v) {}
}
