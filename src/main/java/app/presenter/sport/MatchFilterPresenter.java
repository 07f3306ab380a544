/*
 * Loads one page of match filter data with the channel code. It passes the view the competition
 * and country lists together with the total and selected competition counts.
 */
package app.presenter.sport;

import app.base.RxPresenter;
import app.core.SessionStore;
import com.zalbenex.live.model.MatchFilter;
import com.zalbenex.live.retrofit.BaseObserver;
import views.MatchFilterListView;

public class MatchFilterPresenter extends RxPresenter<MatchFilterListView> {

    public MatchFilterPresenter(MatchFilterListView view) {
        super(view);
    }

    public void loadMatchFilter(int pageNumber, int pageSize) {
        subscribeWith2(getApi().getMatchFilter(pageNumber, pageSize, SessionStore.getChannelCode()), new BaseObserver<MatchFilter>() {
            @Override
            public void onSuccess(MatchFilter data, String msg) {
                // A null answer leaves the view uncalled.
                if (data != null) {
                    getView().showFilters(data.competitionList, data.countryList,
                            data.competitionCount, data.selectCompetitionCount);
                }
            }
        });
    }
}
