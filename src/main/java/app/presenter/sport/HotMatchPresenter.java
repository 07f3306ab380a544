/*
 * Serves the match search screen. loadHotMatches shows the hot match list from the same initial
 * request that HotChannelPresenter uses. loadMatchList searches by keyword and shows the items of
 * the returned page. Only the search reports failures, through showError.
 */
package app.presenter.sport;

import android.util.Pair;

import app.base.RxPresenter;
import app.core.SessionStore;
import com.zalbenex.live.model.HotChannel;
import com.zalbenex.live.model.MatchListBean;
import com.zalbenex.live.model.Page;
import com.zalbenex.live.retrofit.BaseObserver;
import views.SearchMatchView;

public class HotMatchPresenter extends RxPresenter<SearchMatchView> {

    public HotMatchPresenter(SearchMatchView view) {
        super(view);
    }

    public void loadHotMatches() {
        subscribeWith2(getApi().getHotMatchInitialList(SessionStore.getChannelCode()), new BaseObserver<HotChannel>() {
            @Override
            public void onSuccess(HotChannel data, String msg) {
                if (data != null) {
                    getView().showChannels(data.getHotMatchList());
                }
            }
        });
    }

    public void loadMatchList(String keyword) {
        // The keyword goes to the server as given; empty or null input is not checked here.
        subscribeWith2(getApi().searchMatches(keyword, SessionStore.getChannelCode()), new BaseObserver<Page<MatchListBean>>() {
            @Override
            public void onSuccess(Page<MatchListBean> data, String msg) {
                getView().showMatches(data.data);
            }

            @Override
            public void onServerError(int code, String msg) {
                getView().showError(msg);
            }

            @Override
            public void onException(Pair<Integer, String> errorPair) {
                // The message shown is the pair's second element.
                getView().showError(errorPair.second);
            }
        });
    }
}
