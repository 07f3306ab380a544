/*
 * Fetches reply pages for a related video comment: requestPage loads a page and hands it to
 * setData, onLoadMore loads the next and hands it to appendData. Both need a Pair of comment id
 * and sort sequence as args, build the same parameter map, and pass args back unchanged with the
 * result; any failure passes null as the list.
 */
package video.comment;

import android.util.Pair;

import app.core.SessionStore;

import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.ui.relate.model.RelatedVideoComment;
import com.zalbenex.live.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.mvp.BaseGenericListPresenter;

public class RelatedCommentPresenter extends BaseGenericListPresenter<RelatedVideoComment, RelatedCommentView> {

    public RelatedCommentPresenter(RelatedCommentView view) {
        super(view);
    }

    /**
     * Page and limit are read from the view's page info at call time, so the view's paging state
     * decides which page is fetched; e.g. id 42 and "hot" add comment_id 42 and sequence "hot".
     */
    private Map<String, Object> buildParams(int commentId, String sequence) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", postShowLoading().getPageInfo().currentPage);
        params.put("limit", postShowLoading().getPageInfo().getPageCount());
        params.put("comment_id", commentId);
        params.put("sequence", sequence);
        params.put("channel_code", SessionStore.getChannelCode());
        return params;
    }

    @Override
    public void onLoadMore(int type, Object args) {
        // Anything but a Pair returns without a request or a view callback.
        if (!(args instanceof Pair)) {
            return;
        }
        Pair<Integer, String> configs = (Pair<Integer, String>) args;
        subscribeWith2(getApi().getRelatedVideoComments(buildParams(configs.first, configs.second)), new BaseObserver<List<RelatedVideoComment>>() {
            @Override
            public void onException(Pair<Integer, String> exception) {
                // Failures append null so the view still receives a load-more callback.
                postShowLoading().appendData(null, args);
            }

            @Override
            public void onServerError(int code, String message) {
                postShowLoading().appendData(null, args);
            }

            @Override
            public void onSuccess(List<RelatedVideoComment> list, String msg) {
                postShowLoading().appendData(list, args);
            }
        });
    }

    @Override
    public void requestPage(int type, Object args) {
        if (!(args instanceof Pair)) {
            return;
        }
        Pair<Integer, String> configs = (Pair<Integer, String>) args;
        subscribeWith2(getApi().getRelatedVideoComments(buildParams(configs.first, configs.second)), new BaseObserver<List<RelatedVideoComment>>() {
            @Override
            public void onException(Pair<Integer, String> exception) {
                // Only here does a failure show a toast, with the exception message.
                ToastUtils.showShortToast(exception.second);
                postShowLoading().setData(null, args);
            }

            @Override
            public void onServerError(int code, String message) {
                postShowLoading().setData(null, args);
            }

            @Override
            public void onSuccess(List<RelatedVideoComment> list, String msg) {
                postShowLoading().setData(list, args);
            }
        });
    }
}
