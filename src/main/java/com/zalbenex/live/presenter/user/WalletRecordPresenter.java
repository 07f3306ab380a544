/*
 * Loads one page of wallet records of a given type and hands the items to the view, together with
 * whether they replace or extend the list. Withdrawals are the same request with a fixed type
 * value.
 */
package com.zalbenex.live.presenter.user;

import com.zalbenex.live.model.BalanceBean;
import com.zalbenex.live.model.Page;
import com.zalbenex.live.retrofit.BaseObserver;

import app.base.ValueHolder;
import views.WalletRecordView;

/**
 * 钱包记录: pages of one kind of wallet record.
 */
public class WalletRecordPresenter extends ValueHolder<WalletRecordView> {
    /** The record type of withdrawals. */
    private static final int TYPE_WITHDRAW = 4;

    public WalletRecordPresenter(WalletRecordView view) {
        super(view);
    }

    /** type: 1 spend, 2 income, 3 recharge. */
    public void loadRecords(boolean isRefresh, int type, int page) {
        subscribeWith2(getApi().getWalletRecords(type, page), new BaseObserver<Page<BalanceBean>>() {
            @Override
            public void onSuccess(Page<BalanceBean> data, String msg) {
                // Only data.data goes on and total and per_page are dropped, so the view has only
                // the item count to tell the last page by.
                postShowLoading().showRecords(isRefresh, data.data);
            }
        });
    }

    public void loadWithdrawRecords(boolean isRefresh, int page) {
        // For example, loadWithdrawRecords(true, 1) asks getWalletRecords(4, 1).
        loadRecords(isRefresh, TYPE_WITHDRAW, page);
    }
}
