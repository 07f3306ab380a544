package myspace;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.LazyFragment;
import app.live.adapter.BalanceAdapter;
import app.live.adapter.WithdrawAdapter;

import contract.WalletRecordView;

import com.zalbenex.live.presenter.user.WalletRecordPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smallnine.live.R;

import java.util.ArrayList;

/**
 * Wallet record list. Type 4 shows withdraw records, and any other type is passed through to
 * loadRecords.
 */
public class WalletListFragment extends LazyFragment<WalletRecordPresenter> implements WalletRecordView {
    private int type;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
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

    /**
     * Fields set here are used by onPostLoad, so this must run before it.
     */
    @Override
    public void onLazyLoad() {
        type = getArguments().getInt("type");
        refreshLayout = findView(R.id.smart_rl);
        recyclerView = findView(R.id.rv_wallet);
    }

    @Override
    public void onPostLoad() {
        refreshLayout.Q(new gf.h_2() {
            // refresh
            @Override
            public void c(ef.f_2 refreshLayout) {
                // The same type check must be kept in the refresh and load-more branches and in
                // the adapter choice below, or data would reach the wrong list.
                if (type == 4) {
                    presenter.loadWithdrawRecords(true, 1);
                } else {
                    presenter.loadRecords(true, type, 1);
                }

            }

            // load more
            @Override
            public void e(ef.f_2 refreshLayout) {
                if (type == 4) {
                    presenter.loadWithdrawRecords(false, page);
                } else {
                    presenter.loadRecords(false, type, page);
                }

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only one of recordAdapter and adapter is created. The other stays null, depending on
        // type.
        if (type == 4) {
            recordAdapter = new WithdrawAdapter(R.layout.item_my_wallet, new ArrayList<>());
            recyclerView.setAdapter(recordAdapter);
        } else {
            adapter = new BalanceAdapter(R.layout.item_my_wallet, new ArrayList<>());
            recyclerView.setAdapter(adapter);
        }

        refreshLayout.r();
    }
}
