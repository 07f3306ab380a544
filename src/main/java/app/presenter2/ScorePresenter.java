package app.presenter2;

import com.zalbenex.live.model.CommunityBean;
import com.zalbenex.live.model.Page;
import com.zalbenex.live.retrofit.BaseObserver;

import app.base.ActionObserver;
import app.base.ValueHolder;
import app.core.SessionStore;
import app.view.CommunityThemeView;

/**
 * Presenter typed to CommunityThemeView: the community posts a user collected, and cancelling
 * one.
 */
public class ScorePresenter extends ValueHolder<CommunityThemeView> {

    public ScorePresenter(CommunityThemeView v) {
        super(v);
    }

    public void loadData(int topicId) {

    }

    public void toggleCollect(boolean isCollect, int topic_id, int matchId) {

    }

    public void loadCollections(boolean refresh, int page, int uid) {
        subscribeWith2(getApi().getFavoriteCommunities(page, uid, SessionStore.getChannelCode()),
                new BaseObserver<Page<CommunityBean>>() {
                    @Override
                    public void onSuccess(Page<CommunityBean> result, String msg) {
                        getView().showCollections(refresh, result.data);
                    }
                });
    }

    /** The row is already gone from the list; the favourite of post id is switched off. */
    public void cancelCollect(int id) {
        subscribeWith2(getApi().favoriteCommunity(ActionObserver.idBody(id)), new ActionObserver<>());
    }
}
