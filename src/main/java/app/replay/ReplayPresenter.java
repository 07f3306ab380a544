/*
 * Fetches finished approval records twenty per page, filtered by the date range the view reports.
 * requestPage replaces the list and onLoadMore appends to it. Both build the same parameter map
 * and pass the page number, not the incoming tag, back to the view as the tag.
 */
package app.replay;

import android.util.Pair;

import com.zalbenex.live.model.Page;
import com.zalbenex.live.retrofit.BaseObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.mvp.BaseGenericListPresenter;

import room.ApprovalRecord;

public class ReplayPresenter extends BaseGenericListPresenter<ApprovalRecord, ReplayView> {

    public ReplayPresenter(ReplayView view) {
        super(view);
    }

    @Override
    public void requestPage(int pageNum, Object tag) {
        // The view's dates are read when each request is made, so a refresh after changing the
        // range uses the new bounds. Empty strings are sent when no range is set.
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNum);
        params.put("time_start", getView().getStartDate());
        params.put("time_end", getView().getEndDate());
        params.put("page_size", 20);

        subscribeWith2(getApi().getApprovalDone(params), new BaseObserver<Page<ApprovalRecord>>() {
            @Override
            public void onSuccess(Page<ApprovalRecord> data, String msg) {
                getView().setData(data.data, pageNum);
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onException(Pair<Integer, String> ex) {
                // An exception reports null, while a server error reports an empty list, so the
                // view receives different values for the two failures.
                getView().setData(null, pageNum);
            }

            @Override
            public void onServerError(int code, String msg) {
                getView().setData(new ArrayList<>(), pageNum);
            }
        });
    }

    @Override
    public void onLoadMore(int pageNum, Object tag) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNum);
        params.put("time_start", getView().getStartDate());
        params.put("time_end", getView().getEndDate());
        params.put("page_size", 20);

        subscribeWith2(getApi().getApprovalDone(params), new BaseObserver<Page<ApprovalRecord>>() {
            @Override
            public void onSuccess(Page<ApprovalRecord> data, String msg) {
                getView().appendData(data.data, pageNum);
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onException(Pair<Integer, String> ex) {
                getView().appendData(null, pageNum);
            }

            @Override
            public void onServerError(int code, String msg) {
                getView().appendData(new ArrayList<>(), pageNum);
            }
        });
    }
}
