/*
 * Passes the whole football competition answer to showMatchData. Only success is handled here, so
 * failures go to BaseObserver's own handling.
 */
package app.presenter.sport;

import app.base.RxPresenter;
import app.core.SessionStore;
import com.zalbenex.live.model.DataScheduleFootballs;
import com.zalbenex.live.retrofit.BaseObserver;
import views.FootballScheduleSilentView;

public class FootballScheduleSilentPresenter extends RxPresenter<FootballScheduleSilentView> {

    public FootballScheduleSilentPresenter(FootballScheduleSilentView view) {
        super(view);
    }

    /**
     * Makes the same request as FootballScheduleListPresenter; the screen reads the competition,
     * its seasons and stages from the answer.
     */
    public void loadFootballScheduleSilent(int period, int state, int pageNumber, int pageSize) {
        subscribeWith2(getApi().getFootballCompetitionInfo(period, state, pageNumber, pageSize, SessionStore.getChannelCode()),
                new BaseObserver<DataScheduleFootballs>() {
            @Override
            public void onSuccess(DataScheduleFootballs data, String msg) {
                // Unlike the list presenter, this forwards the answer without a null check.
                getView().showMatchData(data);
            }
        });
    }
}
