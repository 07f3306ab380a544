/*
 * Loads pages of hot match schedules for MatchListFragment and hands each result to the view,
 * either as a replacement list or as an appended page. requestPage and onLoadMore both go through
 * loadMatches and differ only in that flag. The params object goes to the API and returns
 * unchanged with the result, including on errors.
 */
package app.match2;

import android.util.Pair;

import app.core.SessionStore;
import app.mvp.BaseGenericListPresenter;
import com.zalbenex.live.model.Page;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.ToastUtils;

import java.util.List;

/**
 * 逻辑服务层
 */
public class MatchListPresenter extends BaseGenericListPresenter<MatchItem, MatchListView> {


    private void loadMatches(int page, final Object params, final boolean needRefresh) {
        // The params must be a MatchListFragment.RequestParams; any other type fails this cast.
        MatchListFragment.RequestParams params2 = (MatchListFragment.RequestParams) params;
        subscribeWith(getApi()
                        .getHotMatchSchedule(
                                page,
                                params2.requestDate,
                                params2.sportType,
                                SessionStore.getChannelCode()
                        ),
                new BaseObserver<Page<MatchItem>>() {
                    @Override
                    public void onException(Pair<Integer, String> exception) {
                        ToastUtils.showShortToast(exception.second);
                        deliverResult(needRefresh, null, params);
                    }

                    @Override
                    public void onServerError(int code, String error) {
                        ToastUtils.showShortToast(error);
                        deliverResult(needRefresh, null, params);
                    }

                    @Override
                    public void onSuccess(Page<MatchItem> result, String msg) {
                        List<MatchItem> items = result.data;
                        deliverResult(needRefresh, items, params);
                    }
                });
    }

    /**
     * When needRefresh is true the list is replaced through setData; when false the page is added
     * through appendData. Both calls go to the view returned by postShowLoading.
     */
    private void deliverResult(boolean needRefresh, List<MatchItem> items, Object param) {
        if (needRefresh) {
            postShowLoading().setData(items, param);
        } else {
            postShowLoading().appendData(items, param);
        }
    }


    public MatchListPresenter(MatchListView mIView) {
        super(mIView);
    }


    @Override
    public void onLoadMore(int page, Object params) {
        loadMatches(page, params, false);
    }

    @Override
    public void requestPage(int page, Object params) {
        loadMatches(page, params, true);
    }

}
