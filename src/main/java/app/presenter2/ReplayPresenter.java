package app.presenter2;

import com.google.gson.JsonObject;
import com.zalbenex.live.model.JsonBean;

import app.base.ActionObserver;
import app.base.ValueHolder;

import communityview.CommunityPublishView;

/**
 * Presenter of the post composer (CommunityPublishView); the constructor passes the view to
 * ValueHolder.
 */
public class ReplayPresenter extends ValueHolder<CommunityPublishView> {

    public ReplayPresenter(CommunityPublishView v) {
        super(v);
    }

    public void loadData(int matchId, String tab, String state) {

    }

    /** The composer starts empty: there is nothing to load for it. */
    public void loadData() {
    }

    public void refresh() {

    }

    /** Publishes content into group groupId; media is the uploaded files' addresses, comma-separated. */
    public void publishPost(int groupId, String content, String media) {
        JsonObject body = new JsonObject();
        body.addProperty("circle_id", groupId);
        body.addProperty("content", content);
        body.addProperty("img", media);
        subscribeWith2(getApi().publishCommunity(buildBodyFromGson(body)), new ActionObserver<JsonBean>() {
            @Override
            public void onSuccess(JsonBean bean, String msg) {
                getView().onPublished();
            }
        });
    }
}
