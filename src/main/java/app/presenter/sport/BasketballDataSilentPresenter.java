package app.presenter.sport;

import app.base.RxPresenter;
import app.core.SessionStore;
import com.zalbenex.live.model.BasketballMatchDataDetail;
import com.zalbenex.live.retrofit.BaseObserver;
import views.MatchDataView;

public class BasketballDataSilentPresenter extends RxPresenter<MatchDataView> {

    public BasketballDataSilentPresenter(MatchDataView view) {
        super(view);
    }

    /**
     * Makes the same request as BasketballDataPresenter; the screen reads the competition, its
     * seasons and match types from the answer.
     */
    public void loadBasketballDataSilent(int type, int page, int pageSize, int stateType) {
        subscribeWith2(getApi().getBasketballCompetitionInfo(type, page, pageSize, stateType, SessionStore.getChannelCode()),
                new BaseObserver<BasketballMatchDataDetail>() {
            @Override
            public void onSuccess(BasketballMatchDataDetail data, String msg) {
                getView().showMatchData(data);
            }
        });
    }
}
