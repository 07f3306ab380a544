/*
 * Loads one page of basketball competition data for a type and match state, tagged with the
 * current channel code. It hands the list to the view together with the refresh flag.
 */
package app.presenter.sport;

import app.base.RxPresenter;
import app.core.SessionStore;
import com.zalbenex.live.model.BasketballMatchDataDetail;
import com.zalbenex.live.retrofit.BaseObserver;
import views.BasketballDataView;

public class BasketballDataPresenter extends RxPresenter<BasketballDataView> {

    public BasketballDataPresenter(BasketballDataView view) {
        super(view);
    }

    public void loadBasketballData(boolean isRefresh, int type, int page, int pageSize, int stateType) {
        subscribeWith2(getApi().getBasketballCompetitionInfo(type, page, pageSize, stateType, SessionStore.getChannelCode()), new BaseObserver<BasketballMatchDataDetail>() {
            @Override
            public void onSuccess(BasketballMatchDataDetail data, String msg) {
                // When the answer or its list is missing, the view is not called at all.
                if (data != null && data.getList() != null) {
                    getView().showScheduleList(isRefresh, data.getList().data);
                }
            }
        });
    }
}
