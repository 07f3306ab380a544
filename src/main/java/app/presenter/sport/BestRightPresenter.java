/*
 * Fetches paged basketball database lists from two endpoints, team members and team data, each
 * tagged with the channel code. Both results go to the view's showRightList.
 */
package app.presenter.sport;

import app.base.RxPresenter;
import app.core.SessionStore;
import com.zalbenex.live.model.DataBestRightBean;
import com.zalbenex.live.retrofit.BaseObserver;
import views.BestRightView;

import java.util.List;

public class BestRightPresenter extends RxPresenter<BestRightView> {

    public BestRightPresenter(BestRightView view) {
        super(view);
    }

    public void loadBestRights(int pageNumber, int pageSize) {
        subscribeWith2(getApi().getBasketballDatabaseTeamMembers(pageNumber, pageSize, SessionStore.getChannelCode()), new BaseObserver<List<DataBestRightBean>>() {
            @Override
            public void onSuccess(List<DataBestRightBean> data, String msg) {
                getView().showRightList(data);
            }
        });
    }

    /**
     * Takes the same page arguments and uses the same view callback as loadBestRights, but calls
     * the team data endpoint.
     */
    public void loadBestRightsPage(int pageNumber, int pageSize) {
        subscribeWith2(getApi().getBasketballDatabaseTeamData(pageNumber, pageSize, SessionStore.getChannelCode()), new BaseObserver<List<DataBestRightBean>>() {
            @Override
            public void onSuccess(List<DataBestRightBean> data, String msg) {
                getView().showRightList(data);
            }
        });
    }
}
