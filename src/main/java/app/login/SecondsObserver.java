/*
 * Turns a verification-code response into a retry delay in seconds and passes it to
 * onRetrySeconds, which subclasses implement.
 */
package app.login;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalbenex.live.retrofit.BaseObserver;

/**
 * 验证码时间
 */

public abstract class SecondsObserver extends BaseObserver<JsonElement> {

    @Override
    public void onSuccess(JsonElement element, String msg) {
        if (element.isJsonObject()) {
            JsonObject jsonObject = (JsonObject) element;
            // A missing or non-numeric "seconds" value throws inside the try and falls back to
            // 180. Because onRetrySeconds also runs inside the try, a throw from it leads to a
            // second call with 180.
            JsonElement data = jsonObject.get("seconds");
            try {
                onRetrySeconds(msg, data.getAsInt());
            } catch (Throwable t) {
                // 取不到秒数时默认 180 秒
                onRetrySeconds(msg, 180);
            }
        } else {
            onRetrySeconds(msg, 180);
        }
    }

    public abstract void onRetrySeconds(String msg, int seconds);
}
