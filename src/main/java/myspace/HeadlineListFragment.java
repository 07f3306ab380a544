package myspace;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.LazyFragment;
import app.live.adapter.HeadlineAdapter;

import com.chad.library.adapter.base.k_2;
import com.zalbenex.live.presenter.user.PublishedHeadlinePresenter;
import com.zalbenex.live.ui.news.HeadlineDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smallnine.live.R;

import contract.HeadlineView;

import java.util.ArrayList;

/**
 * Paged list of a user's published headlines, with open-detail and delete per row.
 */
public class HeadlineListFragment extends LazyFragment<PublishedHeadlinePresenter> implements HeadlineView {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private HeadlineAdapter adapter;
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
    protected PublishedHeadlinePresenter createPresenter() {
        return new PublishedHeadlinePresenter(this);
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
                // A refresh always asks for page 1, regardless of how far the list was paged.
                presenter.loadHeadlines(true, 1,userId);
            }

            // load more
            @Override
            public void e(ef.f_2 refreshLayout) {
                presenter.loadHeadlines(false, page,userId);
            }
        });

        adapter = new HeadlineAdapter(R.layout.item_my_space_headline_publish, new ArrayList<>());
        adapter.setOnItemClickListener(new d5.f_2() {
            @Override
            public void a(k_2 adapter, View view, int position) {
                // The callback parameter shadows the field, so the field is reached through the
                // outer instance.
                HeadlineDetailActivity.start(getContext(), HeadlineListFragment.this.adapter.N(position).getId());
            }
        });
        adapter.setOnItemChildClickListener(new d5.d_2() {
            @Override
            public void a(k_2 adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    // Both the row position and the item id are passed, so the position must still
                    // refer to the same item when the result arrives.
                    presenter.deleteHeadline(position, HeadlineListFragment.this.adapter.N(position).getId());
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        refreshLayout.r();
    }
}
