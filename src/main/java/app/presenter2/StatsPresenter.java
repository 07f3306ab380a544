package app.presenter2;

import com.zalbenex.live.model.HeadlineBean;
import com.zalbenex.live.model.Page;
import com.zalbenex.live.retrofit.BaseObserver;

import app.base.ActionObserver;
import app.base.ValueHolder;
import app.core.SessionStore;
import app.view.HeadlineThemeView;

/**
 * Presenter typed to HeadlineThemeView: the headlines a user collected, and cancelling one.
 */
public class StatsPresenter extends ValueHolder<HeadlineThemeView> {

    public StatsPresenter(HeadlineThemeView v) {
        super(v);
    }

    public void loadData(int matchId) {

    }

    public void toggleCollect(boolean isCollect, int type, int matchId) {

    }

    public void loadCollections(boolean refresh, int page, int uid) {
        subscribeWith2(getApi().getCollectedHeadlines(page, uid, SessionStore.getChannelCode()),
                new BaseObserver<Page<HeadlineBean>>() {
                    @Override
                    public void onSuccess(Page<HeadlineBean> result, String msg) {
                        getView().showCollections(refresh, result.data);
                    }
                });
    }

    /** The row is already gone from the list; the collect of headline id is switched off. */
    public void cancelCollect(int id) {
        subscribeWith2(getApi().collectHeadline(ActionObserver.idBody(id)), new ActionObserver<>());
    }
}
