/*
 * Loads pages of related-video comments and posts new comments for a RelatedCommentView.
 * requestPage and onLoadMore accept only a Pair of video id and sequence. Each builds query params
 * from that Pair, the view's current page info and the session channel code, then returns the
 * result to setData or appendData together with the same Pair. Failures pass null in place of a
 * page. postComment sends the text as a JSON body and, on success, builds the comment locally from
 * session user data and hands it to onCommentPosted.
 */
package app.relatedcomment;

import android.util.Pair;

import app.core.SessionStore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.retrofit.ApiClient;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.ui.relate.model.RelatedVideoComment;
import com.zalbenex.live.util.JsonUtils;
import com.zalbenex.live.util.RequestUtils;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.ToastUtils;
import com.smallnine.live.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.mvp.BaseGenericListPresenter;

public class RelatedCommentPresenter extends BaseGenericListPresenter<RelatedVideoComment, RelatedCommentView> {

    public RelatedCommentPresenter(RelatedCommentView view) {
        super(view);
    }

    /**
     * Page and limit are read from the view's page info at call time, so they follow whatever page
     * the list has reached when the request is built.
     */
    private Map<String, Object> buildParams(int videoId, String sequence) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", getView().getPageInfo().currentPage);
        params.put("limit", getView().getPageInfo().getPageCount());
        params.put("video_id", videoId);
        params.put("sequence", sequence);
        // 获取渠道号
        String channelCode = SessionStore.getChannelCode();
        params.put("channel_code", channelCode);
        return params;
    }

    @Override
    public void onLoadMore(int categoryId, Object param) {
        // A param that is not a Pair returns without any request, so no view callback fires.
        if (!(param instanceof Pair)) return;
        Pair<Integer, String> queryParam = (Pair<Integer, String>) param;
        subscribeWith2(getApi().getRelatedVideoComments(buildParams(queryParam.first, queryParam.second)),
            new BaseObserver<List<RelatedVideoComment>>() {

                @Override
                public void onException(Pair<Integer, String> pair) {
                    // Load-more failures append null with the original param and show no toast.
                    getView().appendData(null, param);
                }

                @Override
                public void onServerError(int errorCode, String message) {
                    getView().appendData(null, param);
                }

                @Override
                public void onSuccess(List<RelatedVideoComment> page, String message) {
                    getView().appendData(page, param);
                }
            }
        );
    }

    @Override
    public void requestPage(int categoryId, Object param) {
        if (!(param instanceof Pair)) return;
        Pair<Integer, String> queryParam = (Pair<Integer, String>) param;
        subscribeWith2(getApi().getRelatedVideoComments(buildParams(queryParam.first, queryParam.second)),
            new BaseObserver<List<RelatedVideoComment>>() {
                @Override
                public void onException(Pair<Integer, String> pair) {
                    // Refresh failures from an exception toast the message; server errors only set
                    // null data.
                    ToastUtils.showShortToast(pair.second);
                    getView().setData(null, param);
                }

                @Override
                public void onServerError(int errorCode, String message) {
                    getView().setData(null, param);
                }

                @Override
                public void onSuccess(List<RelatedVideoComment> page, String message) {
                    getView().setData(page, param);
                }
            }
        );
    }

    // 发表评论
    public void postComment(int videoId, final String content) {
        JsonObject params = new JsonObject();
        params.addProperty("video_id", videoId);
        params.addProperty("comment", content);
        subscribeWith2(getApi().postRelatedVideoComment(RequestUtils.toGsonBody(params)),
            new BaseObserver<JsonElement>() {
                @Override
                public void onSuccess(JsonElement o, String responseString) {
                    // Only a JSON object reply counts as success. Any other reply shows the
                    // generic error toast and adds nothing to the list.
                    if (o instanceof JsonObject) {
                        // The comment_id field, 0 when absent, becomes the local comment's id
                        // despite the variable's name.
                        int timeStamp = JsonUtils.getInt((JsonObject) o, "comment_id", 0);
                        RelatedVideoComment comment = buildComment(timeStamp);
                        getView().onCommentPosted(comment);
                    } else {
                        ToastUtils.showShortToast(ResUtils.getAppString(R.string.common_error_hint));
                    }
                }

                @Override
                public void onException(Pair<Integer, String> pair) {
                    ToastUtils.showShortToast(pair.second);
                }

                @Override
                public void onServerError(int errorCode, String message) {
                    ToastUtils.showShortToast(message);
                }

                // Builds the comment from local data, not from a server copy. User fields come
                // from the session and stay unset when no user is stored, and the time comes from
                // ApiClient.getCurrentServerTime.
                private RelatedVideoComment buildComment(int timeStamp) {
                    RelatedVideoComment comment = new RelatedVideoComment();
                    UserInfo userInfo = SessionStore.getUserInfo();
                    if (userInfo != null) {
                        comment.setUserName(userInfo.getUserNickname());
                        comment.setUserLevel(userInfo.getExp());
                        comment.setUserHead(userInfo.getAvatar());
                    }
                    comment.setContent(content);
                    comment.setCommentId(timeStamp);
                    comment.setTimeStamp(ApiClient.getCurrentServerTime());
                    return comment;
                }
            }
        );
    }

}
