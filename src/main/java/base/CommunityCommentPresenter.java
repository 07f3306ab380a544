package base;

import com.zalbenex.live.activity.CommunityCommentActivity;
import com.zalbenex.live.model.CommunityBean;
import com.zalbenex.live.model.JsonBean;
import com.zalbenex.live.model.Page;
import com.zalbenex.live.retrofit.BaseObserver;

import java.util.List;

import app.base.ActionObserver;
import app.base.ValueHolder;
import app.core.SessionStore;

/**
 * Presenter of one community post with its comments: the post, its comments page by page, likes,
 * favourite, following the author and posting a comment.
 */
public class CommunityCommentPresenter extends ValueHolder<CommunityCommentActivity> {

    /** The post whose comments were asked for last; loadCommunityInfo loads it. */
    private int communityId;

    public CommunityCommentPresenter(CommunityCommentActivity view) {
        super(view);
    }

    public void loadComments(int page, int id) {
        communityId = id;
        subscribeWith2(getApi().getCommunityComments(page, id, SessionStore.getChannelCode()),
                new BaseObserver<Page<CommunityBean>>() {
                    @Override
                    public void onSuccess(Page<CommunityBean> result, String msg) {
                        getView().showComments(page, result.data);
                    }
                });
    }

    public void loadCommunityInfo() {
        subscribeWith2(getApi().getCommunityPost(communityId, SessionStore.getChannelCode()),
                new ActionObserver<CommunityBean>() {
                    @Override
                    public void onSuccess(CommunityBean post, String msg) {
                        getView().showCommunity(post);
                    }
                });
    }

    public void toggleLike(int id) {
        subscribeWith2(getApi().likeCommunity(ActionObserver.idBody(id)), new ActionObserver<>());
    }

    public void toggleFavorite(int id) {
        subscribeWith2(getApi().favoriteCommunity(ActionObserver.idBody(id)), new ActionObserver<>());
    }

    public void followAuthor(int uid) {
        subscribeWith2(getApi().attentionMember(uid, SessionStore.getChannelCode()), new ActionObserver<>());
    }

    public void likeComment(int id) {
        subscribeWith2(getApi().likeCommunityComment(ActionObserver.idBody(id)), new ActionObserver<>());
    }

    /** Posts a comment on post id, or with cid a reply; the screen is told when it is in. */
    public void postComment(int id, String content, Integer cid, List<String> images) {
        subscribeWith2(getApi().postCommunityComment(ActionObserver.commentBody(id, content, cid)),
                new ActionObserver<JsonBean>() {
                    @Override
                    public void onSuccess(JsonBean bean, String msg) {
                        getView().onMessage(msg);
                        getView().onDataLoaded(bean);
                    }
                });
    }
}
