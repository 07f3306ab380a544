package app.follow;

import android.util.Pair;

import com.zalbenex.live.model.MyFollowBean;
import com.zalbenex.live.retrofit.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import app.core.SessionStore;
import app.mvp.BaseGenericListPresenter;

/**
 * The anchors the logged-in user follows (api/live/attentionList), all in one answer, so a further
 * page is always empty. A visitor follows nobody: the list is empty without a request. A failed
 * request shows the error view.
 */
public class FollowPresenter extends BaseGenericListPresenter<MyFollowBean, FollowView> {

    public FollowPresenter(FollowView view) {
        super(view);
    }

    @Override
    public void requestPage(int page, Object loadBy) {
        if (SessionStore.isNotLoggedIn()) {
            getView().setData(new ArrayList<>(), loadBy);
            return;
        }
        subscribeWith2(getApi().getAttentionLiveList(SessionStore.getChannelCode()), new BaseObserver<List<MyFollowBean>>() {
            @Override
            public void onSuccess(List<MyFollowBean> anchors, String msg) {
                getView().setData(anchors, loadBy);
            }

            @Override
            public void onServerError(int errorCode, String errorMsg) {
                getView().setData(null, loadBy);
            }

            @Override
            public void onException(Pair<Integer, String> error) {
                getView().setData(null, loadBy);
            }
        });
    }

    @Override
    public void onLoadMore(int page, Object loadBy) {
        getView().appendData(new ArrayList<>(), loadBy);
    }
}
