/*
 * Builds the request parameters from the anchor id and the session's channel code, picks the
 * speaking or room ranking endpoint by key, and passes the result to the base presenter's page
 * observer.
 */
package app.anchor;


import com.zalbenex.live.model.RankingBean;

import java.util.HashMap;
import java.util.Map;

import app.core.SessionStore;
import app.mvp.BaseGenericListPresenter;
import app.mvp.GenericListView;

/**
 * Loads one ranking of an anchor's room ({@link AnchorTabs#ROOM} or {@link AnchorTabs#SPEAKING}),
 * whole, in one request.
 */
public class RankingPresenter extends BaseGenericListPresenter<RankingBean, GenericListView<RankingBean>> {

    private final String key;
    private final int anchorId;

    public RankingPresenter(GenericListView<RankingBean> view, String key, int anchorId) {
        super(view);
        this.key = key;
        this.anchorId = anchorId;
    }

    /**
     * page is never sent, so every call fetches the whole ranking.
     */
    @Override
    public void requestPage(int page, Object loadBy) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", anchorId);
        params.put("channel_code", SessionStore.getChannelCode());
        // Any key other than SPEAKING, including null, loads the room ranking.
        if (AnchorTabs.SPEAKING.equals(key)) {
            subscribeWith2(getApi().getSpeakingRanking(params), pageObserver(loadBy));
        } else {
            subscribeWith2(getApi().getRoomRanking(params), pageObserver(loadBy));
        }
    }
}
