/*
 * A paged message list with pull-to-refresh and load-more. Refresh always asks the presenter for
 * page 1; load-more asks for the page held in `page`. The presenter reports back through
 * `showList` with the same refresh flag. That call closes the refresh or load-more animation,
 * updates `page` and either replaces or appends the adapter's rows. `autoRefresh()` at the end of
 * `initListeners` starts the first load through the same refresh path.
 */
package com.zalbenex.live.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.live.adapter.MessageAdapter;

import views.MessageListView;

import com.zalbenex.live.model.MessageBean;
import com.zalbenex.live.presenter.user.MessageListPresenter;
import com.zalbenex.live.view.MvpActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

public class MyMessageActivity extends MvpActivity<MessageListPresenter> implements MessageListView, View.OnClickListener {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MessageAdapter adapter;
    /**
     * The page number the next load-more will request. A refresh result resets it to 2, and each
     * load-more result adds 1.
     */
    private int page = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyMessageActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    public void showList(boolean refresh, List<MessageBean> messageBeans) {
        if (refresh) {
            refreshLayout.finishRefresh();
            // Page 1 has just arrived, so the next load-more asks for page 2.
            page = 2;

            if (messageBeans != null && messageBeans.size() > 0) {
                // A non-empty first page replaces all rows, so a refresh never mixes with older
                // pages.
                adapter.setNewData(messageBeans);
            } else {
                // A null or empty first page clears the adapter's previous rows and shows the empty
                // view.
                adapter.setEmptyView(createEmptyView());
                adapter.setNewData(new ArrayList<>());
            }
        } else {
            // This runs on every load-more result, empty or not. For example, after a refresh
            // `page` is 2, loading page 2 moves it to 3, and a following empty reply moves it to
            // 4.
            page++;

            if (messageBeans != null && messageBeans.size() > 0) {
                refreshLayout.finishLoadMore();
                adapter.addData(messageBeans);
            } else {
                // An empty or null further page ends load-more and shows the no-more-data state
                // instead of adding rows.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Refresh ignores `page` and always starts again from 1.
                presenter.loadMessages(true, 1);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                presenter.loadMessages(false, page);
            }
        });

        // The adapter is created before `autoRefresh()` so that `showList` has an adapter when the
        // first result arrives.
        adapter = new MessageAdapter(R.layout.item_my_message, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // This triggers `onRefresh`, so the first screen load runs through the refresh branch of
        // `showList`.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initViews() {
        setTitleText(getString(R.string.user_my_msg));

        refreshLayout = findViewById(R.id.smart_rl);
        recyclerView = findViewById(R.id.recyclerview);
    }

    @Override
    protected MessageListPresenter createPresenter() {
        // The presenter gets this activity as its `MessageListView`, so its results reach
        // `showList`.
        return new MessageListPresenter(this);
    }

    @Override
    public void onClick(View v) {

    }
}
