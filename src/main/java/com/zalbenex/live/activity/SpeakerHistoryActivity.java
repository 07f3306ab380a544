/*
 * Lists speaker history entries with pull-to-refresh and load-more paging. Both gestures are
 * forwarded to the presenter, which answers through showSpeakers. Pages.fill then updates the
 * adapter and the refresh layout and returns the page that is kept for the next load-more.
 * autoRefresh at the end of setup triggers the first load.
 */
package com.zalbenex.live.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.live.adapter.SpeakerAdapter;

import userview.NoOpViewD;

import com.zalbenex.live.presenter.user.NoOpUserPresenterD;
import com.zalbenex.live.view.MvpActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smallnine.live.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalbenex.live.model.SpeakerBean;

import app.base2.Pages;

import java.util.ArrayList;
import java.util.List;

public class SpeakerHistoryActivity extends MvpActivity<NoOpUserPresenterD> implements NoOpViewD, View.OnClickListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SpeakerAdapter speakerAdapter;
    /**
     * Paging starts at 1, the same page that onRefresh requests.
     */
    private int page = 1;

    @Override
    protected NoOpUserPresenterD createPresenter() {
        // The presenter receives this activity as its view and calls back into showSpeakers.
        return new NoOpUserPresenterD(this);
    }

    @Override
    protected void initViews() {
        setTitleText(getString(R.string.user_speaker_history));
        refreshLayout = findViewById(R.id.smart_rl);
        recyclerView = findViewById(R.id.recyclerview);
    }

    @Override
    protected void initListeners() {
        // onRefresh always requests page 1 with flag true. onLoadMore passes the current page field with flag
        // false.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout kernel) {
                presenter.onFlagEvent(true, 1);
            }

            @Override
            public void onLoadMore(RefreshLayout kernel) {
                presenter.onFlagEvent(false, page);
            }
        });

        // The adapter starts empty and is filled only through showSpeakers.
        speakerAdapter = new SpeakerAdapter(R.layout.item_speaker_history, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(speakerAdapter);

        // autoRefresh runs after the listener and the adapter are in place, so the first onRefresh
        // finds both ready.
        refreshLayout.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_speaker_history;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void showSpeakers(boolean refresh, List<SpeakerBean> speakers) {
        // A refresh restarts from page 1 whatever the field holds, while load-more continues from
        // the stored page; the value returned becomes the page the next onLoadMore requests.
        page = Pages.fill(speakerAdapter, refreshLayout, refresh ? 1 : page, speakers);
    }
}
