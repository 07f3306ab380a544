/*
 * Shows one kind of wallet record as a refreshable, paged list; the kind comes from the type
 * passed to newInstance. Type 4 loads withdraw records into a WithdrawAdapter, and any other type
 * loads records of that type into a BalanceAdapter. onLazyLoad reads the type and finds the views.
 * onPostLoad wires refresh and load-more, creates the matching adapter and starts the first
 * refresh. WalletRecordPresenter hands each page back through showRecords.
 */
package myspace;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.LazyFragment;
import app.live.adapter.BalanceAdapter;
import app.live.adapter.WithdrawAdapter;

import views.WalletRecordView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalbenex.live.model.BalanceBean;
import com.zalbenex.live.presenter.user.WalletRecordPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

public class WalletListFragment extends LazyFragment<WalletRecordPresenter> implements WalletRecordView {
    /**
     * Set once in onLazyLoad. The same type == 4 test picks the request in both listeners, the
     * adapter created and the adapter that showRecords writes to, so all of these must stay in
     * step.
     */
    private int type;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Only one of adapter and recordAdapter is ever created, depending on type; the other stays
     * null.
     */
    private BalanceAdapter adapter;
    private int page = 1;
    private WithdrawAdapter recordAdapter;

    public static WalletListFragment newInstance(int type) {
        WalletListFragment fragment = new WalletListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_wallet;
    }

    @Override
    protected WalletRecordPresenter createPresenter() {
        return new WalletRecordPresenter(this);
    }

    @Override
    public void onLazyLoad() {
        // Requires the arguments bundle set by newInstance. The views found here are used by
        // onPostLoad, so this must run first.
        type = getArguments().getInt("type");
        refreshLayout = findView(R.id.smart_rl);
        recyclerView = findView(R.id.rv_wallet);
    }

    @Override
    public void onPostLoad() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // refresh
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (type == 4) {
                    presenter.loadWithdrawRecords(true, 1);
                } else {
                    // Other types pass through to the presenter unchanged; the withdraw call takes
                    // no type.
                    presenter.loadRecords(true, type, 1);
                }

            }

            // load more
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (type == 4) {
                    presenter.loadWithdrawRecords(false, page);
                } else {
                    presenter.loadRecords(false, type, page);
                }

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both adapters use the same row layout; only the adapter class differs by type.
        if (type == 4) {
            recordAdapter = new WithdrawAdapter(R.layout.item_my_wallet, new ArrayList<>());
            recyclerView.setAdapter(recordAdapter);
        } else {
            adapter = new BalanceAdapter(R.layout.item_my_wallet, new ArrayList<>());
            recyclerView.setAdapter(adapter);
        }

        // Fires onRefresh, so the first page loads through the same listener as a manual pull.
        refreshLayout.autoRefresh();
    }

    /**
     * A refresh replaces the list and the next load-more asks for page 2; a load-more appends and
     * moves on a page, or marks the end when the page was empty.
     */
    @Override
    public void showRecords(boolean isRefresh, List<BalanceBean> records) {
        // Picks the adapter that onPostLoad created for this type; the other one is null.
        BaseQuickAdapter<BalanceBean, ?> shown = type == 4 ? recordAdapter : adapter;
        if (isRefresh) {
            refreshLayout.finishRefresh();
            page = 2;
            shown.setList(records);
        } else if (records != null && !records.isEmpty()) {
            page++;
            refreshLayout.finishLoadMore();
            shown.addData(records);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
