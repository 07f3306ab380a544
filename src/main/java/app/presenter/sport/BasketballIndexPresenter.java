/*
 * Loads basketball odds lists for the view. seedType chooses the odds kind sent to the server, and
 * type chooses which of two endpoints is called. Both paths give the list to the view on success,
 * and on failure they show the server or exception message as a toast.
 */
package app.presenter.sport;

import android.util.Pair;

import app.base.RxPresenter;
import app.core.SessionStore;
import com.zalbenex.live.model.BasketballIndexListBean;
import com.zalbenex.live.retrofit.BaseObserver;
import views.RangqiuIndexView;

import java.util.List;

public class BasketballIndexPresenter extends RxPresenter<RangqiuIndexView> {

    public BasketballIndexPresenter(RangqiuIndexView view) {
        super(view);
    }

    public void loadBasketballIndex(final int type, int pageNumber, int seedType) {
        // Any seedType other than 0 ("asia") or 1 ("eu") keeps "bs". For example, seedType 2 sends
        // "bs".
        String oddsType = "bs";
        if (seedType == 0) oddsType = "asia";
        else if (seedType == 1) oddsType = "eu";

        // Type 0 uses the basketball exponent list. Any other type, such as 1, calls the football
        // odds history endpoint with the same arguments.
        if (type == 0) {
            subscribeWith2(getApi().getBasketballExponentList(pageNumber, oddsType, SessionStore.getChannelCode()), new BaseObserver<List<BasketballIndexListBean>>() {
                @Override
                public void onSuccess(List<BasketballIndexListBean> data, String msg) {
                    getView().showIndexList(data);
                }

                @Override
                public void onServerError(int code, String msg) {
                    getView().showToast(msg);
                }

                @Override
                public void onException(Pair<Integer, String> errorPair) {
                    // The message shown is the second element of the pair.
                    getView().showToast(errorPair.second);
                }
            });
        } else {
            subscribeWith2(getApi().getFootballOddsHistoryDetail(pageNumber, oddsType, SessionStore.getChannelCode()), new BaseObserver<List<BasketballIndexListBean>>() {
                @Override
                public void onSuccess(List<BasketballIndexListBean> data, String msg) {
                    getView().showIndexList(data);
                }

                @Override
                public void onServerError(int code, String msg) {
                    getView().showToast(msg);
                }

                @Override
                public void onException(Pair<Integer, String> errorPair) {
                    getView().showToast(errorPair.second);
                }
            });
        }
    }
}
