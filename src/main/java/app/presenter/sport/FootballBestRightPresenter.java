/*
 * Fetches paged football database lists from two endpoints, team members and team data, each
 * tagged with the channel code. Both results go to the view's onRightDataLoaded.
 */
package app.presenter.sport;

import app.base.RxPresenter;
import app.core.SessionStore;
import com.zalbenex.live.model.FootballDataBestRightBean;
import com.zalbenex.live.retrofit.BaseObserver;
import views.FootballDataBestView;

import java.util.List;

public class FootballBestRightPresenter extends RxPresenter<FootballDataBestView> {

    public FootballBestRightPresenter(FootballDataBestView view) {
        super(view);
    }

    public void loadFootballBestRights(int pageNumber, int pageSize) {
        subscribeWith2(getApi().getFootballTeamMembers(pageNumber, pageSize, SessionStore.getChannelCode()), new BaseObserver<List<FootballDataBestRightBean>>() {
            @Override
            public void onSuccess(List<FootballDataBestRightBean> data, String msg) {
                // There is no null check here; whatever list the observer delivers goes to the
                // view.
                getView().onRightDataLoaded(data);
            }
        });
    }

    /**
     * Differs from loadFootballBestRights only in the endpoint: it calls team data instead of team
     * members.
     */
    public void loadFootballBestRightsPage(int pageNumber, int pageSize) {
        subscribeWith2(getApi().getFootballDatabaseTeamData(pageNumber, pageSize, SessionStore.getChannelCode()), new BaseObserver<List<FootballDataBestRightBean>>() {
            @Override
            public void onSuccess(List<FootballDataBestRightBean> data, String msg) {
                getView().onRightDataLoaded(data);
            }
        });
    }
}
