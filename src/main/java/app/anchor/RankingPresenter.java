package app.anchor;

import android.util.Pair;

import com.zalbenex.live.model.RankingBean;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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

    @Override
    public void requestPage(int page, Object loadBy) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", anchorId);
        params.put("channel_code", SessionStore.getChannelCode());
        if (AnchorTabs.SPEAKING.equals(key)) {
            subscribeWith2(getApi().getSpeakingRanking(params), observer(loadBy));
        } else {
            subscribeWith2(getApi().getRoomRanking(params), observer(loadBy));
        }
    }

    private <T extends RankingBean> BaseObserver<List<T>> observer(Object loadBy) {
        return new BaseObserver<List<T>>() {
            @Override
            public void onSuccess(List<T> rows, String msg) {
                getView().setData(new ArrayList<>(rows), loadBy);
            }

            @Override
            public void onServerError(int errorCode, String msg) {
                ToastUtils.showShortToast(msg);
                getView().setData(null, loadBy);
            }

            @Override
            public void onException(Pair<Integer, String> error) {
                ToastUtils.showShortToast(error.second);
                getView().setData(null, loadBy);
            }
        };
    }
}
