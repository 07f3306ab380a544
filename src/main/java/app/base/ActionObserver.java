package app.base;

import com.google.gson.JsonObject;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.RequestUtils;
import com.zalbenex.live.util.ToastUtils;

import okhttp3.RequestBody;

/**
 * Observes an action on a post or comment (like, collect, favourite, follow) whose answer the
 * screen doesn't wait for, having shown the new state already: a refusal is shown as a toast.
 */
public class ActionObserver<T> extends BaseObserver<T> {

    /** The body the actions send: {"id": id}. */
    public static RequestBody idBody(int id) {
        JsonObject body = new JsonObject();
        body.addProperty("id", id);
        return RequestUtils.toGsonBody(body);
    }

    /** The body a comment sends: the item's id, the content and, for a reply, the comment as cid. */
    public static RequestBody commentBody(int id, String content, Integer cid) {
        JsonObject body = new JsonObject();
        body.addProperty("id", id);
        body.addProperty("content", content);
        if (cid != null) {
            body.addProperty("cid", cid);
        }
        return RequestUtils.toGsonBody(body);
    }

    @Override
    public void onSuccess(T data, String msg) {
    }

    @Override
    public void onServerError(int errorCode, String errorMsg) {
        ToastUtils.showShortToast(errorMsg);
    }
}
