/*
 * Shows the activity list with pull-to-refresh and load-more, and opens a tapped activity's URL in
 * a web view. The presenter delivers each page to showActivities, whose isRefresh flag tells a
 * reload from an appended page. The page field tracks which page the next load-more asks for.
 */
package com.zalbenex.live.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.live.adapter.ActivityAdapter;
import views.ActivityView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalbenex.live.model.ActivityBean;
import com.zalbenex.live.presenter.user.ActivityListPresenter;
import com.zalbenex.live.view.MvpActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 活动中心
 */

public class ActivityCenterActivity extends MvpActivity<ActivityListPresenter> implements View.OnClickListener,
        ActivityView {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ActivityAdapter adapter;
    /**
     * Next page number for load-more; it is set to 2 after a refresh, since every refresh here
     * asks for page 1.
     */
    private int page = 1;

    @Override
    public void showActivities(boolean isRefresh, List<ActivityBean> beans) {
        // A refresh replaces the list; a null result stops the spinner but keeps the old rows.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            page = 2;
            if (beans != null) {
                adapter.setList(beans);
            }
        } else {
            // The counter moves on even when the page comes back empty; an empty or null page
            // marks the list as having no more data, so the footer stops loading.
            page++;
            if (beans != null && beans.size() > 0) {
                refreshLayout.finishLoadMore();
                adapter.addData(beans);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_activity_center;
    }

    @Override
    protected void initViews() {
        setTitleText(getString(R.string.user_activity_center));
        refreshLayout = findViewById(R.id.smart_rl);
        recyclerView = findViewById(R.id.recyclerview);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected ActivityListPresenter createPresenter() {
        return new ActivityListPresenter(ActivityCenterActivity.this);
    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadActivities(true, 1);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadActivities(false, page);
            }
        });
        // The adapter is built before the first load at the end of this method, since
        // showActivities writes into it.
        adapter = new ActivityAdapter(R.layout.item_activity_center, new ArrayList<>());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                WebViewActivity.launch(currentActivity,
                        adapter.getItem(position).getUrl(), null);
            }

        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The first load goes through the refresh path, so the page counter is 2 once it arrives.
        presenter.loadActivities(true, 1);
    }
}
