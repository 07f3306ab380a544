package app.collect;

import android.util.Pair;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.RequestUtils;

import app.base.RxPresenter;
import callback.ReserveCallback;

/**
 * Reserving a match (the list screens call it collecting): one request to api/live/reserveMatch2
 * that asks for the state opposite to the one the row shows, through the presenter of the screen
 * so that it is cancelled with the screen.
 */
public final class CollectHelper {

    private CollectHelper() {
    }

    /**
     * Asks for the opposite of currentState (1 reserved: cancel; anything else: reserve). The
     * callback gets the state the server answers, or currentState unchanged when it refuses.
     */
    public static void toggleReserve(RxPresenter<?> presenter, int matchId, int type, int currentState,
                                     ReserveCallback callback) {
        final int wanted = currentState == 1 ? 0 : 1;
        JsonObject body = new JsonObject();
        body.addProperty("match_id", matchId);
        body.addProperty("type", type);
        body.addProperty("reserve", wanted);
        presenter.subscribeWith2(presenter.getApi().reserveMatch(RequestUtils.toGsonBody(body)), new BaseObserver<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data, String msg) {
                int state = wanted;
                if (data.isJsonObject() && data.getAsJsonObject().has("reserve")) {
                    state = data.getAsJsonObject().get("reserve").getAsInt();
                }
                callback.onResult(true, msg, matchId, type, state);
            }

            @Override
            public void onServerError(int errorCode, String errorMsg) {
                callback.onResult(false, errorMsg, matchId, type, currentState);
            }

            @Override
            public void onException(Pair<Integer, String> error) {
                callback.onResult(false, error.second, matchId, type, currentState);
            }
        });
    }

    /** The match lists' and match detail's name for {@link #toggleReserve}. */
    public static void toggleCollect(RxPresenter<?> presenter, int matchId, int type, int currentState,
                                     ReserveCallback callback) {
        toggleReserve(presenter, matchId, type, currentState, callback);
    }

    /** The classify list's name for {@link #toggleReserve}. */
    public static void collect(RxPresenter<?> presenter, int matchId, int type, int currentState,
                               ReserveCallback callback) {
        toggleReserve(presenter, matchId, type, currentState, callback);
    }

    /** The recommend page's name for {@link #toggleReserve}. */
    public static void requestReserve(RxPresenter<?> presenter, int matchId, int type, int currentState,
                                      ReserveCallback callback) {
        toggleReserve(presenter, matchId, type, currentState, callback);
    }
}
