package myspace;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.LazyFragment;
import app.live.adapter.HeadlineAdapter2;

import com.chad.library.adapter.base.k_2;
import com.zalbenex.live.model.HeadlineBean;
import com.zalbenex.live.presenter.user.HeadlineCommentPresenter;
import com.zalbenex.live.ui.news.HeadlineDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smallnine.live.R;

import contract.HeadlineTwoView;

import java.util.ArrayList;

/**
 * Paged list of a user's headline comments, with open-detail and like per row.
 */
public class HeadlineTwoListFragment extends LazyFragment<HeadlineCommentPresenter> implements HeadlineTwoView {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private HeadlineAdapter2 adapter;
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
    protected HeadlineCommentPresenter createPresenter() {
        return new HeadlineCommentPresenter(this);
    }

    /**
     * Fields set here are used by onPostLoad, so this must run before it.
     */
    @Override
    protected void onLazyLoad() {
        userId = getArguments().getInt("uid");
        refreshLayout = findView(R.id.smart_rl);
        recyclerView = findView(R.id.recyclerView);
    }

    @Override
    protected void onPostLoad() {
        refreshLayout.Q(new gf.h_2() {
            // refresh
            @Override
            public void c(ef.f_2 refreshLayout) {
                presenter.loadHeadlines(true, 1,userId);
            }

            // load more
            @Override
            public void e(ef.f_2 refreshLayout) {
                presenter.loadHeadlines(false, page,userId);
            }
        });
        adapter = new HeadlineAdapter2(R.layout.item_my_space_headline_two, new ArrayList<>());
        adapter.setOnItemChildClickListener(new d5.d_2() {
            @Override
            public void a(k_2 adapter, View view, int position) {
                if (view.getId() == R.id.ll_title) {
                    // The detail screen is opened by the comment's circle id, not by the comment's
                    // own id.
                    HeadlineDetailActivity.start(getContext(), HeadlineTwoListFragment.this.adapter.N(position).getCircle_id());
                } else if (view.getId() == R.id.ll_like) {
                    HeadlineBean bean = HeadlineTwoListFragment.this.adapter.N(position);
                    int likes = bean.getComment_likes();
                    // The like is applied locally before the request. For example, flag 0 with 5
                    // likes becomes flag 1 with 6 likes, and a second tap gives flag 0 with 5
                    // likes again. Any non-zero flag counts as liked. Nothing here undoes the
                    // change if the request fails.
                    if (bean.getIs_comment_likes() == 0) {
                        bean.setIs_comment_likes(1);
                        likes += 1;
                    } else {
                        bean.setIs_comment_likes(0);
                        likes -= 1;
                    }
                    bean.setComment_likes(likes);
                    HeadlineTwoListFragment.this.adapter.notifyItemChanged(position);
                    presenter.likeComment(bean.getId());
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        refreshLayout.r();
    }
}
