/*
 * Loads a page of the football competition schedule, filtered by period and state and tagged with
 * the channel code. The view receives only the list part of the answer.
 */
package app.presenter.sport;

import app.base.RxPresenter;
import app.core.SessionStore;
import com.zalbenex.live.model.DataScheduleFootballs;
import com.zalbenex.live.retrofit.BaseObserver;
import views.FootballDataScheduleView;

public class FootballScheduleListPresenter extends RxPresenter<FootballDataScheduleView> {

    public FootballScheduleListPresenter(FootballDataScheduleView view) {
        super(view);
    }

    public void loadFootballSchedule(int period, int state, int pageNumber, int pageSize) {
        subscribeWith2(getApi().getFootballCompetitionInfo(period, state, pageNumber, pageSize, SessionStore.getChannelCode()),
                new BaseObserver<DataScheduleFootballs>() {
            @Override
            public void onSuccess(DataScheduleFootballs data, String msg) {
                // A null answer leaves the view uncalled. Failures use BaseObserver's defaults,
                // since none are overridden here.
                if (data != null) {
                    getView().onScheduleLoaded(data.getList());
                }
            }
        });
    }
}
