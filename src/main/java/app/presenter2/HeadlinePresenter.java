package app.presenter2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalbenex.live.model.HeadlineInfo;
import com.zalbenex.live.retrofit.BaseObserver;

import java.util.List;

import app.view.HeadlineView;
import app.base.ValueHolder;
import app.core.SessionStore;

/**
 * Presenter for the headline detail screen, with comment, like, collect and follow actions.
 */
public class HeadlinePresenter extends ValueHolder<HeadlineView> {

    public HeadlinePresenter(HeadlineView v) {
        super(v);
    }

    public void sendComment(int matchId, String tab, Integer position, List<String> comment) {

    }

    public void like(int id) {

    }

    public void collect(int id) {

    }

    public void follow(int id) {

    }

    /**
     * Switches the caller's like of one comment; the screen has already updated its row.
     */
    public void likeComment(int id) {
        JsonObject body = new JsonObject();
        body.addProperty("id", id);
        subscribeWith2(getApi().likeHeadlineComment(buildBodyFromGson(body)), new BaseObserver<JsonElement>() {
            @Override
            public void onSuccess(JsonElement bean, String msg) {
            }
        });
    }

    /**
     * Every request carries the session channel code, as the other presenters' API calls do.
     */
    public void loadDetail(int matchId, int pendBackCommentId, int count) {
        addSubscription(
                getApi().getHeadlineInfo(matchId, pendBackCommentId, count, SessionStore.getChannelCode()),
                new BaseObserver<HeadlineInfo>() {
                    @Override
                    public void onSuccess(HeadlineInfo info, String msg) {
                        // A null payload shows nothing, so the view keeps whatever it had before.
                        if (info != null) {
                            // The headline and its recommendations go out before the comments, so
                            // the comments land on a screen that already has its headline.
                            getView().showHeadline(info.getInfo(), info.getRecommend());
                            // A null comment list still shows the headline, just without comments.
                            if (info.getCommentList() != null) {
                                getView().showComments(info.getCommentList().data);
                            }
                        }
                    }
                });

    }
}
