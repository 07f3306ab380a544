package app.presenter2;

import com.zalbenex.live.model.CommunityBean;
import com.zalbenex.live.model.Page;
import com.zalbenex.live.retrofit.BaseObserver;

import app.base.ActionObserver;
import app.base.ValueHolder;
import app.core.SessionStore;
import community.CommunityDetailView;

/**
 * Presenter for a community's post list (CommunityDetailView); the constructor passes the view
 * to ValueHolder.
 */
public class LivePresenter extends ValueHolder<CommunityDetailView> {

    public LivePresenter(CommunityDetailView v) {
        super(v);
    }

    public void loadData(int matchId) {

    }

    public void toggleCollect(boolean isCollect, int type, int id, int matchId, int i) {

    }

    /** Page page of community id's posts; type 0 all, 1 best; order 1 newest posts first. */
    public void loadCommunities(boolean refresh, int page, int id, int type, int order) {
        subscribeWith2(getApi().getCommunityPosts(page, id, type, order, SessionStore.getChannelCode()),
                new BaseObserver<Page<CommunityBean>>() {
                    @Override
                    public void onSuccess(Page<CommunityBean> result, String msg) {
                        getView().showCommunities(refresh, result.data);
                    }
                });
    }

    /** Switches the caller's like of post id; the row shows the new count already. */
    public void likeCommunity(int id) {
        subscribeWith2(getApi().likeCommunity(ActionObserver.idBody(id)), new ActionObserver<>());
    }
}
