/*
 * Lists the user's reserved matches in pages and groups them under date headers. Each batch from
 * the presenter arrives in onReserveMatchesLoaded, which puts a header row of item type 1 before
 * the first match of each start2 value that has no header yet, then hands the list to the adapter.
 * startIndexMap and knownStartKeys carry the seen keys across pages, so later pages add headers
 * only for new keys. Tapping a row's reserve button asks the presenter to cancel, and
 * onItemRemoved drops a row by position.
 */
package com.zalbenex.live.activity;

import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalbenex.live.adapter.MyReserveAdapter;
import com.zalbenex.live.presenter.user.MyReservePresenter;
import com.zalbenex.live.model.ReserveMatchBean;
import com.zalbenex.live.view.MvpActivity;
import com.zalbenex.live.view.user.MyReserveView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MyReserveActivity extends MvpActivity<MyReservePresenter> implements MyReserveView, View.OnClickListener {
    private MyReserveAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private int page = 1;

    /**
     * First index of each start2 key within the batch where it first appeared; the linked map
     * keeps keys in order of first appearance.
     */
    private Map<String, Integer> startIndexMap = new LinkedHashMap<>();
    /**
     * Keys that already have a header row in the adapter.
     */
    private List<String> knownStartKeys = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyReserveActivity.class));
    }

    @Override
    protected MyReservePresenter createPresenter() {
        return new MyReservePresenter(this);
    }

    @Override
    public void onReserveMatchesLoaded(boolean isRefresh, List<ReserveMatchBean> matches) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
            // A refresh starts paging over, so the next load-more asks for page 2, and both key
            // stores are emptied so every key gets a fresh header.
            page = 2;
            startIndexMap.clear();
            knownStartKeys.clear();
            if (matches != null) {
                if (matches.size() > 0) {
                    //按日期插入分组标题
                    for (int i = 0; i < matches.size(); i++) {
                        if (!startIndexMap.containsKey(matches.get(i).getStart2())) {
                            startIndexMap.put(matches.get(i).getStart2(), i);
                        }
                    }
                    // Each inserted header shifts later rows down by one, so offset is added to
                    // the stored index. Example: keys A, A, B give A→0 and B→2; header A goes in
                    // at 0, then header B at 2+1=3, giving hA, A, A, hB, B.
                    int offset = 0;
                    for (String key : startIndexMap.keySet()) {
                        Integer index = startIndexMap.get(key);
                        ReserveMatchBean reserveHeader = new ReserveMatchBean();
                        reserveHeader.setItemType(1);
                        reserveHeader.setStart2(key);
                        // Headers are added to the received list itself, so that list must support
                        // add.
                        matches.add(index + offset, reserveHeader);
                        knownStartKeys.add(key);
                        offset++;
                    }
                }
                adapter.setNewData(matches);
            }
        } else {
            // Advances on every load-more answer, including the empty one that ends paging.
            page++;
            if (matches != null && matches.size() > 0) {
                refreshLayout.finishLoadMore();
                for (int i = 0; i < matches.size(); i++) {
                    // Keys seen on earlier pages keep their old entry; only new keys get an index
                    // from this batch.
                    if (!startIndexMap.containsKey(matches.get(i).getStart2())) {
                        startIndexMap.put(matches.get(i).getStart2(), i);
                    }
                }
                int offset = 0;
                for (String key : startIndexMap.keySet()) {
                    // Old keys are still in the map, so the known list filters them out and only
                    // new keys get a header. Example: earlier pages had A and B; a batch B, C, C
                    // adds C→1, skips A and B, and puts header C at 1, giving B, hC, C, C, so the
                    // B rows continue under the earlier B header.
                    boolean exist = false;
                    for (int i = 0; i < knownStartKeys.size(); i++) {
                        if (key.equals(knownStartKeys.get(i))) {
                            exist = true;
                            break;
                        }
                    }
                    if (!exist) {
                        Integer index = startIndexMap.get(key);
                        ReserveMatchBean reserveHeader = new ReserveMatchBean();
                        reserveHeader.setItemType(1);
                        reserveHeader.setStart2(key);
                        matches.add(index + offset, reserveHeader);
                        knownStartKeys.add(key);
                        offset++;
                    }
                }
                adapter.addData(matches);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onItemRemoved(int position) {
        adapter.remove(position);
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
        adapter = new MyReserveAdapter(new ArrayList<>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.tv_reserve) {
                    // The row's position goes to the presenter together with its match id and
                    // type; onItemRemoved removes whatever row sits at the position it receives.
                    mvpPresenter.cancelReserve(position, adapter.getItem(position).getMatch_id(), adapter.getItem(position).getType());
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initView() {
        getWindow().setStatusBarColor(ContextCompat.getColor(mContext, R.color.c_C41D48));
        setTitleText(getString(R.string.user_my_reserve));
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_rl);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_reserve;
    }

    @Override
    public void onClick(View v) {
    }
}
