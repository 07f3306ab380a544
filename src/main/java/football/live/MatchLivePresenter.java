/*
 * Loads the match screen's data: each method subscribes to an API call carrying the session
 * channel code and, on success, passes the result to the view that postShowLoading() returns here.
 * Only onSuccess is overridden, so neither method handles failures itself.
 */
package football.live;

import com.zalbenex.live.model.LiveAnchorBean;
import com.zalbenex.live.model.LiveBean;
import com.zalbenex.live.model.Page;
import com.zalbenex.live.retrofit.BaseObserver;

import java.util.List;

import app.base.ValueHolder;
import app.core.SessionStore;

public class MatchLivePresenter extends ValueHolder<MatchLiveView> {

    public MatchLivePresenter(MatchLiveView view) {
        super(view);
    }

    public void loadAnchors(int eventId) {
        subscribeWith2(getApi().getMatchLiveList(eventId, SessionStore.getChannelCode()), new BaseObserver<List<LiveAnchorBean>>() {
            @Override
            public void onSuccess(List<LiveAnchorBean> list, String msg) {
                postShowLoading().showAnchors(list);
            }
        });
    }

    /**
     * pullRefresh never reaches the request; it is only echoed to showLives.
     */
    public void loadLives(boolean pullRefresh, int roomType, int page) {
        subscribeWith2(getApi().getLiveList(page, roomType, 0, SessionStore.getChannelCode()), new BaseObserver<Page<LiveBean>>() {
            @Override
            public void onSuccess(Page<LiveBean> liveBeanPage, String msg) {
                postShowLoading().showLives(pullRefresh, liveBeanPage.data);
            }
        });
    }
}
