/*
 * Runs the live search for the payload keyword and forwards the result to LiveView; pageIndex is
 * not part of the request. payload must be a String for the cast in the call.
 */
package app.related.presenter;

import android.util.Pair;

import app.core.SessionStore;

import app.mvp.BaseGenericListPresenter;

import com.zalbenex.live.model.LiveBean;
import com.zalbenex.live.model.Page;
import com.zalbenex.live.retrofit.BaseObserver;

import java.util.ArrayList;

import app.related.view.LiveView;

public class RelatedLivePresenter extends BaseGenericListPresenter<LiveBean, LiveView> {

    public RelatedLivePresenter(LiveView view) {
        super(view);
    }

    @Override
    public void requestPage(int pageIndex, Object payload) {
        subscribeWith2(getApi().searchLives((String) payload, SessionStore.getChannelCode()), new BaseObserver<Page<LiveBean>>() {
            @Override
            public void onException(Pair<Integer, String> err) {
                // Exceptions and server errors both deliver null with the same payload, matching
                // the other related presenters.
                getView().setData(null, payload);
            }

            @Override
            public void onServerError(int code, String message) {
                getView().setData(null, payload);
            }

            @Override
            public void onSuccess(Page<LiveBean> data, String message) {
                getView().setData(data.data == null ? new ArrayList<>() : data.data, payload);
            }
        });
    }
}
