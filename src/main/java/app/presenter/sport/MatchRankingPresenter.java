/*
 * Requests a page of football standings with the channel code and passes only the integral part of
 * the answer to the view.
 */
package app.presenter.sport;

import app.base.RxPresenter;
import app.core.SessionStore;
import com.zalbenex.live.model.MatchDataRanking;
import com.zalbenex.live.retrofit.BaseObserver;
import views.FootballDataRankingView;

public class MatchRankingPresenter extends RxPresenter<FootballDataRankingView> {

    public MatchRankingPresenter(FootballDataRankingView view) {
        super(view);
    }

    public void loadMatchRanking(int currentPage, int pageSize) {
        subscribeWith2(getApi().getFootballIntegral(currentPage, pageSize, SessionStore.getChannelCode()), new BaseObserver<MatchDataRanking>() {
            @Override
            public void onSuccess(MatchDataRanking data, String msg) {
                // A null answer is skipped; failures go to BaseObserver's default handling.
                if (data != null) {
                    getView().onRankingLoaded(data.getIntegral());
                }
            }
        });
    }
}
