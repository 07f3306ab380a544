/*
 * Lists one user's headline comments with pull-to-refresh and paged load-more, and handles taps on
 * each row's title and like areas. onLazyLoad reads the uid from the arguments and finds the
 * views. onPostLoad wires the listeners and the adapter and starts the first refresh.
 * HeadlineTwoPresenter loads pages and hands them back through showHeadlines. A like tap changes
 * the row on screen first and then tells the presenter.
 */
package myspace;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.LazyFragment;
import app.live.adapter.HeadlineAdapter2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zalbenex.live.model.HeadlineBean;
import com.zalbenex.live.presenter.user.HeadlineTwoPresenter;
import com.zalbenex.live.ui.news.HeadlineDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.smallnine.live.R;

import views.HeadlineTwoView;

import java.util.ArrayList;
import java.util.List;

public class HeadlineTwoListFragment extends LazyFragment<HeadlineTwoPresenter> implements HeadlineTwoView {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private HeadlineAdapter2 adapter;
    /**
     * This is the next page for load-more. It is set to 2 after a refresh and grows by one after
     * each non-empty load-more.
     */
    private int page = 1;
    private int userId;

    public static HeadlineTwoListFragment newInstance(int uid) {
        HeadlineTwoListFragment fragment = new HeadlineTwoListFragment();
        Bundle args = new Bundle();
        args.putInt("uid",uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_space_headline_two;
    }

    @Override
    protected HeadlineTwoPresenter createPresenter() {
        return new HeadlineTwoPresenter(this);
    }

    @Override
    protected void onLazyLoad() {
        // Requires the arguments bundle set by newInstance. The views found here are used by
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
                // A refresh always requests page 1; page is reset to 2 only when showHeadlines
                // receives the result.
                presenter.loadHeadlines(true, 1,userId);
            }

            // load more
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadHeadlines(false, page,userId);
            }
        });
        adapter = new HeadlineAdapter2(R.layout.item_my_space_headline_two, new ArrayList<>());
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_title) {
                    // The title opens the detail screen with the entry's circle id, not its own
                    // id.
                    HeadlineDetailActivity.start(getContext(), HeadlineTwoListFragment.this.adapter.getItem(position).getCircle_id());
                } else if (view.getId() == R.id.ll_like) {
                    // The flag and count are changed on the item and the row is redrawn before the
                    // presenter call, so the screen updates without waiting for a reply.
                    HeadlineBean bean = HeadlineTwoListFragment.this.adapter.getItem(position);
                    int likes = bean.getComment_likes();
                    // Example: flag 0 with 5 likes becomes flag 1 with 6 likes, and a second tap
                    // returns it to flag 0 with 5 likes.
                    if (bean.getIs_comment_likes() == 0) {
                        bean.setIs_comment_likes(1);
                        likes += 1;
                    } else {
                        bean.setIs_comment_likes(0);
                        likes -= 1;
                    }
                    bean.setComment_likes(likes);
                    HeadlineTwoListFragment.this.adapter.notifyItemChanged(position);
                    // Only the item id is sent, not the new flag or count.
                    presenter.likeComment(bean.getId());
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Fires onRefresh, so the first page comes through the same path as a manual pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showHeadlines(boolean isRefresh, List<HeadlineBean> comments) {
        // Example: after a refresh, page is 2. A load-more asks for 2 and, if rows return, page
        // becomes 3. An empty result for page 3 leaves page at 3 and ends loading.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            page = 2;
            adapter.setList(comments);
            if (comments.isEmpty()) {
                // When the first page is empty, the empty layout is shown in place of the list.
                adapter.setEmptyView(R.layout.layout_empty);
            }
        } else if (comments.isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            page++;
            refreshLayout.finishLoadMore();
            adapter.addData(comments);
        }
    }
}
