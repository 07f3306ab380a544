package app.presenter;

import com.google.gson.JsonElement;
import com.zalbenex.live.model.RankingUserBean;
import com.zalbenex.live.retrofit.BaseObserver;

import java.util.List;

import app.base.RxPresenter;
import app.base2.DataCallback;
import app.core.SessionStore;

/**
 * The calls the two user-ranking presenters share: a ranking, and following a ranked user.
 */
final class RankingLoads {
    private RankingLoads() {
    }

    static void load(RxPresenter<?> presenter, String ranking, int type, DataCallback<List<RankingUserBean>> view) {
        presenter.subscribeWith2(presenter.getApi().getUserRanking(ranking, type), new BaseObserver<List<RankingUserBean>>() {
            @Override
            public void onSuccess(List<RankingUserBean> data, String msg) {
                view.onDataLoaded(data);
            }

            @Override
            public void onServerError(int code, String msg) {
                view.onMessage(msg);
            }
        });
    }

    static void follow(RxPresenter<?> presenter, int userId, DataCallback<?> view) {
        presenter.subscribeWith2(presenter.getApi().attentionMember(userId, SessionStore.getChannelCode()), new BaseObserver<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data, String msg) {
                view.onMessage(msg);
            }

            @Override
            public void onServerError(int code, String msg) {
                view.onMessage(msg);
            }
        });
    }
}
