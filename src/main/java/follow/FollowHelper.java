package follow;

import android.util.Pair;

import com.google.gson.JsonElement;
import com.zalbenex.live.retrofit.BaseObserver;

import app.base.RxPresenter;
import app.core.SessionStore;

/**
 * Following a user or anchor: api/member/attention switches the follow of the given id on or off
 * for the logged-in user. The request runs through the presenter of the screen, so it is cancelled
 * with the screen; the callback is told whether it went through.
 */
public final class FollowHelper {

    private FollowHelper() {
    }

    /** Switches the follow of userId (followed: unfollow; not followed: follow). */
    public static void follow(RxPresenter<?> presenter, int userId, FollowCallback callback) {
        presenter.subscribeWith2(presenter.getApi().attentionMember(userId, SessionStore.getChannelCode()), new BaseObserver<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data, String msg) {
                callback.onResult(true, msg, userId);
            }

            @Override
            public void onServerError(int errorCode, String errorMsg) {
                callback.onResult(false, errorMsg, userId);
            }

            @Override
            public void onException(Pair<Integer, String> error) {
                callback.onResult(false, error.second, userId);
            }
        });
    }

    /** The user lists' name for {@link #follow}. */
    public static void toggleFollow(RxPresenter<?> presenter, int userId, FollowCallback callback) {
        follow(presenter, userId, callback);
    }

    /** For a row of the followed list: the same switch, which turns the follow off there. */
    public static void unfollow(RxPresenter<?> presenter, int userId, FollowCallback callback) {
        follow(presenter, userId, callback);
    }
}
