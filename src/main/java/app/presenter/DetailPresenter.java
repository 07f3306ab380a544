/*
 * Sends a buy-noble request and reports the outcome to a GiftCallback.
 */
package app.presenter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalbenex.live.model.JsonBean;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.RequestUtils;

import app.base.ValueHolder;
import live.detail.GiftCallback;

public class DetailPresenter extends ValueHolder<GiftCallback> {
    public DetailPresenter(GiftCallback object) {
        super(object);
    }

    /** Buys noble tier left in the room of anchor right, paid from the balance. */
    public void update(int left, int right) {
        // The two ints become the JSON body fields id and uid, in that order, and are sent through
        // RequestUtils.toGsonBody.
        JsonObject params = new JsonObject();
        params.addProperty("id", left);
        params.addProperty("uid", right);
        subscribeWith2(getApi().buyNoble(RequestUtils.toGsonBody(params)), new BaseObserver<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data, String msg) {
                // Success wraps the server message in a JsonBean, and a server error passes only
                // its message to onMessage; other failure callbacks are not overridden.
                postShowLoading().onDataLoaded(new JsonBean(msg));
            }

            @Override
            public void onServerError(int code, String msg) {
                postShowLoading().onMessage(msg);
            }
        });
    }
}
