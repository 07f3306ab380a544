package app.base;

import com.zalbenex.live.activity.LiveMovingCommentActivity;
import com.zalbenex.live.model.JsonBean;
import com.zalbenex.live.model.MovingBean;
import com.zalbenex.live.model.Page;
import com.zalbenex.live.retrofit.BaseObserver;

import java.util.List;

import app.core.SessionStore;

/**
 * Presenter of one anchor moving with its comments: the moving, its comments page by page, likes,
 * following the anchor and posting a comment.
 */
public class LiveMovingCommentPresenter extends ValueHolder<LiveMovingCommentActivity> {

    /** The moving whose comments were asked for last; loadMoving loads it. */
    private int movingId;

    public LiveMovingCommentPresenter(LiveMovingCommentActivity view) {
        super(view);
    }

    public void loadComments(int page, int id) {
        movingId = id;
        subscribeWith2(getApi().getMovingComments(page, id, SessionStore.getChannelCode()),
                new BaseObserver<Page<MovingBean>>() {
                    @Override
                    public void onSuccess(Page<MovingBean> result, String msg) {
                        getView().showComments(page, result.data);
                    }
                });
    }

    public void loadMoving() {
        subscribeWith2(getApi().getMoving(movingId, SessionStore.getChannelCode()),
                new ActionObserver<MovingBean>() {
                    @Override
                    public void onSuccess(MovingBean moving, String msg) {
                        getView().showMoving(moving);
                    }
                });
    }

    public void likeMoving(int id) {
        subscribeWith2(getApi().likeMoving(ActionObserver.idBody(id)), new ActionObserver<>());
    }

    public void likeComment(int id) {
        subscribeWith2(getApi().likeMovingComment(ActionObserver.idBody(id)), new ActionObserver<>());
    }

    public void followAnchor(int id) {
        subscribeWith2(getApi().attentionMember(id, SessionStore.getChannelCode()), new ActionObserver<>());
    }

    /** Posts a comment on moving id, or with cid a reply; the screen is told when it is in. */
    public void sendComment(int id, String content, Integer cid, List<String> images) {
        subscribeWith2(getApi().postMovingComment(ActionObserver.commentBody(id, content, cid)),
                new ActionObserver<JsonBean>() {
                    @Override
                    public void onSuccess(JsonBean bean, String msg) {
                        getView().onMessage(msg);
                        getView().onDataLoaded(bean);
                    }
                });
    }
}
