/*
 * Loads pages of vote history for VoteHistoryView, filtered by the date range the view reports.
 * requestPage and onLoadMore share loadHistory and differ only in whether the result replaces the
 * list or is appended to it. The page number is read from the view's page info.
 */
package app.vote;

import android.text.TextUtils;
import android.util.Pair;

import app.mvp.BaseGenericListPresenter;
import app.vote.model.VoteDetail;

import com.zalbenex.live.model.Page;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.RequestUtils;

import java.util.HashMap;
import java.util.Map;

public class VoteHistoryPresenter extends BaseGenericListPresenter<VoteDetail, VoteHistoryView> {
    public VoteHistoryPresenter(VoteHistoryView view) {
        super(view);
    }

    @Override
    public void onLoadMore(int offset, Object callback) {
        loadHistory(false, callback);
    }

    private void loadHistory(boolean reset, Object callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", getView().getPageInfo().currentPage);
        String startDate = getView().getStartDateParam();
        // Date filters are sent only when the view returns a non-empty string, so an unset range
        // queries all history.
        if (!TextUtils.isEmpty(startDate)) {
            params.put("start_time", startDate);
        }
        String endDate = getView().getEndDateParam();
        if (!TextUtils.isEmpty(endDate)) {
            params.put("end_time", endDate);
        }
        subscribeWith2(getApi().getActivityVoteLogs(RequestUtils.withChannelCode(params)), new BaseObserver<Page<VoteDetail>>() {
            @Override
            public void onException(Pair<Integer, String> error) {
                // Failures still hand null to setData or appendData with the caller's callback, so
                // the list can end its refresh or load-more state.
                if (reset) {
                    getView().setData(null, callback);
                } else {
                    getView().appendData(null, callback);
                }
            }

            @Override
            public void onServerError(int code, String msg) {
                if (reset) {
                    getView().setData(null, callback);
                } else {
                    getView().appendData(null, callback);
                }
            }

            @Override
            public void onSuccess(Page<VoteDetail> data, String msg) {
                if (reset) {
                    getView().setData(data.data, callback);
                } else {
                    getView().appendData(data.data, callback);
                }
            }
        });
    }

    @Override
    public void requestPage(int offset, Object callback) {
        loadHistory(true, callback);
    }
}
