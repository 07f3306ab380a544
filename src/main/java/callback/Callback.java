/*
 * Single-method interface that is handed an OkHttp Request.Builder to act on.
 */
package callback;

import okhttp3.Request;

public interface Callback {
    void handle(Request.Builder builder);
}
