/*
 * Loads pages of approval records from the operate-list endpoint for a HistoryView. It filters by
 * the view's tab type, mapped through HistoryTabsFragment.actionByTab, and by its apply time.
 * requestPage replaces the view's data and onLoadMore appends to it. Both build the same
 * parameters and differ only in which view method gets the result.
 */
package com.zalbenex.live.ui.manager.history;

import android.util.Pair;

import com.zalbenex.live.model.Page;
import com.zalbenex.live.retrofit.BaseObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.mvp.BaseGenericListPresenter;

public class HistoryPresenter extends BaseGenericListPresenter<ApprovalRecord, HistoryView> {
    public HistoryPresenter(HistoryView view) {
        super(view);
    }

    @Override
    public void requestPage(int pageNumber, Object extraArgs) {
        Map<String, Object> params = new HashMap<>();
        // The page number is passed through as given, and the page size is fixed at 20.
        params.put("page", pageNumber);
        params.put("page_size", 20);
        // The tab key maps to the server action, so "user_manage_block" becomes "block". An
        // unknown key puts null.
        params.put("action", HistoryTabsFragment.actionByTab.get(getView().getType()));
        // Calling getApplyTime also stores the host's date in the view's arguments, which the view
        // later uses to spot a date change.
        params.put("apply_time", getView().getApplyTime()); //日期
        subscribeWith2(getApi().getOperateList(params), new BaseObserver<Page<ApprovalRecord>>() {
            @Override
            public void onSuccess(Page<ApprovalRecord> data, String message) {
                // data.data is the list of records for this page.
                getView().setData(data.data, pageNumber);
            }

            @Override
            public void onServerError(int code, String message) {
                // A server error gives the view an empty list, while an exception below gives it
                // null, so the two failures reach setData differently.
                getView().setData(new ArrayList<>(), pageNumber);
            }

            @Override
            public void onException(Pair<Integer, String> pair) {
                getView().setData(null, pageNumber);
            }

            @Override
            public void onFinished() {
                // This only defers to the base observer.
                super.onFinished();
            }
        });
    }

    @Override
    public void onLoadMore(int pageNumber, Object extraArgs) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNumber);
        params.put("page_size", 20);
        params.put("action", HistoryTabsFragment.actionByTab.get(getView().getType()));
        params.put("apply_time", getView().getApplyTime());
        subscribeWith2(getApi().getOperateList(params), new BaseObserver<Page<ApprovalRecord>>() {
            @Override
            public void onSuccess(Page<ApprovalRecord> data, String message) {
                // Works like requestPage, but adds the page to the existing list instead of
                // replacing it.
                getView().appendData(data.data, pageNumber);
            }

            @Override
            public void onServerError(int code, String message) {
                // This has the same failure split as requestPage: an empty list on a server error
                // and null on an exception.
                getView().appendData(new ArrayList<>(), pageNumber);
            }

            @Override
            public void onException(Pair<Integer, String> pair) {
                getView().appendData(null, pageNumber);
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }
}
