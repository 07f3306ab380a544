/*
 * Lists the user's messages in pages inside a pull-to-refresh layout. Pulling down asks the
 * presenter for page 1, and pulling up asks for the stored page. The presenter returns each batch
 * through onMessagesLoaded, which updates the adapter, ends the refresh or load animation and
 * moves the page counter.
 */
package com.zalbenex.live.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.live.adapter.MyMessageAdapter;
import com.zalbenex.live.presenter.user.MyMessagePresenter;
import com.zalbenex.live.model.MessageBean;
import com.zalbenex.live.view.MvpActivity;
import com.zalbenex.live.view.user.MyMessageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

public class MyMessageActivity extends MvpActivity<MyMessagePresenter> implements MyMessageView, View.OnClickListener {
    private MyMessageAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Next page number to request on load-more; a refresh resets it to 2.
     */
    private int page = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyMessageActivity.class));
    }

    @Override
    protected MyMessagePresenter createPresenter() {
        return new MyMessagePresenter(this);
    }

    @Override
    public void onMessagesLoaded(boolean isRefresh, List<MessageBean> msgs) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
            // Page 1 has just loaded, so the next load-more asks for page 2; after that each
            // answer adds one, so 2 becomes 3.
            page = 2;
            // A null result ends the refresh but keeps the rows already shown, while an empty
            // non-null list clears them.
            if (msgs != null) {
                adapter.setNewData(msgs);
            }
        } else {
            // The counter moves on every load-more answer, including the empty one that ends
            // paging.
            page++;
            if (msgs != null && msgs.size() > 0) {
                refreshLayout.finishLoadMore();
                adapter.addData(msgs);
            } else {
                // An empty or null batch marks the footer as having no more data instead of just
                // ending the load animation.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    protected void initData() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mvpPresenter.getList(false, page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mvpPresenter.getList(true, 1);
            }
        });
        adapter = new MyMessageAdapter(R.layout.item_my_message, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The first refresh is triggered only after the listener and adapter are set, so the first
        // batch has a handler and a list to land in.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initView() {
        getWindow().setStatusBarColor(ContextCompat.getColor(mContext, R.color.c_C41D48));
        setTitleText(getString(R.string.user_my_msg));
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_rl);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    public void onClick(View v) {
    }
}
