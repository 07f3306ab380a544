/*
 * Requests a page of football compensation history with the channel code and passes the inner data
 * of the answer to the view. Server errors and exceptions both end in the view's onError with a
 * message.
 */
package app.presenter.sport;

import android.util.Pair;

import app.base.RxPresenter;
import app.core.SessionStore;
import com.zalbenex.live.model.FootballHistoryIndexDetail;
import com.zalbenex.live.retrofit.BaseObserver;
import views.FootballHistoryView;

public class FootballHistoryPresenter extends RxPresenter<FootballHistoryView> {

    public FootballHistoryPresenter(FootballHistoryView view) {
        super(view);
    }

    public void loadFootballHistory(int pageNumber, int pageSize) {
        subscribeWith2(getApi().getFootballCompensationDetail(pageNumber, pageSize, SessionStore.getChannelCode()), new BaseObserver<FootballHistoryIndexDetail>() {
            @Override
            public void onSuccess(FootballHistoryIndexDetail data, String msg) {
                // The detail is unwrapped with getData, so the view receives only the inner
                // content.
                getView().onDetailLoaded(data.getData());
            }

            @Override
            public void onServerError(int code, String msg) {
                getView().onError(msg);
            }

            @Override
            public void onException(Pair<Integer, String> errorPair) {
                getView().onError(errorPair.second);
            }
        });
    }
}
