package app.presenter2;

import com.google.gson.JsonElement;
import com.zalbenex.live.model.HeadlineInfo;
import com.zalbenex.live.model.JsonBean;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.ToastUtils;

import java.util.List;

import app.view.HeadlineView;
import app.base.ActionObserver;
import app.base.ValueHolder;
import app.core.SessionStore;

/**
 * Presenter for the headline detail screen, with comment, like, collect and follow actions.
 */
public class HeadlinePresenter extends ValueHolder<HeadlineView> {

    public HeadlinePresenter(HeadlineView v) {
        super(v);
    }

    /**
     * Posts a comment on headline id, or with cid a reply to that comment; on success the screen
     * loads its comments again.
     */
    public void sendComment(int id, String content, Integer cid, List<String> images) {
        subscribeWith2(getApi().postHeadlineComment(ActionObserver.commentBody(id, content, cid)), new ActionObserver<JsonBean>() {
            @Override
            public void onSuccess(JsonBean bean, String msg) {
                ToastUtils.showShortToast(msg);
                getView().onCommentPosted();
            }
        });
    }

    /** Switches the caller's like of headline id; the screen has already updated its count. */
    public void like(int id) {
        subscribeWith2(getApi().likeHeadline(ActionObserver.idBody(id)), new ActionObserver<>());
    }

    /** Switches the caller's collect of headline id. */
    public void collect(int id) {
        subscribeWith2(getApi().collectHeadline(ActionObserver.idBody(id)), new ActionObserver<>());
    }

    /** Switches the caller's follow of user id; the screen flips its icon once it has gone through. */
    public void follow(int id) {
        subscribeWith2(getApi().attentionMember(id, SessionStore.getChannelCode()), new ActionObserver<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data, String msg) {
                getView().onFollowToggled();
            }
        });
    }

    /**
     * Switches the caller's like of one comment; the screen has already updated its row.
     */
    public void likeComment(int id) {
        subscribeWith2(getApi().likeHeadlineComment(ActionObserver.idBody(id)), new ActionObserver<>());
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
                                getView().showComments(matchId, info.getCommentList().data);
                            }
                        }
                    }
                });

    }
}
