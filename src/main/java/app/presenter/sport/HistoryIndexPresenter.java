/*
 * Requests a page of basketball compensation data with the channel code and gives any non-null
 * answer, whole, to the view. Server errors and exceptions both surface through showMessage.
 */
package app.presenter.sport;

import android.util.Pair;

import app.base.RxPresenter;
import app.core.SessionStore;
import com.zalbenex.live.model.HistoryIndexDetailBean;
import com.zalbenex.live.retrofit.BaseObserver;
import views.HistoryIndexDetailView;

public class HistoryIndexPresenter extends RxPresenter<HistoryIndexDetailView> {

    public HistoryIndexPresenter(HistoryIndexDetailView view) {
        super(view);
    }

    public void loadHistoryIndex(int pageNumber, int pageSize) {
        subscribeWith2(getApi().getBasketballCompensation(pageNumber, pageSize, SessionStore.getChannelCode()), new BaseObserver<HistoryIndexDetailBean>() {
            @Override
            public void onSuccess(HistoryIndexDetailBean data, String msg) {
                // A null answer on success is dropped without any message.
                if (data != null) {
                    getView().onDetailLoaded(data);
                }
            }

            @Override
            public void onServerError(int code, String msg) {
                getView().showMessage(msg);
            }

            @Override
            public void onException(Pair<Integer, String> errorPair) {
                // For exceptions, the text is the second element of the pair.
                getView().showMessage(errorPair.second);
            }
        });
    }
}
