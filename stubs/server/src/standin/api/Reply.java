// Stand-in for the app's backend: one answer of the API stand-in (see ApiServer).
package standin.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import java.util.LinkedHashMap;
import java.util.Map;

/** HTTP status, extra headers and JSON body of one answer. */
public final class Reply {

    private final int httpStatus;
    private final String body;
    private final Map<String, String> headers = new LinkedHashMap<>();

    private Reply(int httpStatus, String body) {
        this.httpStatus = httpStatus;
        this.body = body;
    }

    /** Success: code 0 with the data. */
    public static Reply ok(JsonElement data) {
        return ok(data, "");
    }

    /** Success: code 0 with the data and a message the app shows. */
    public static Reply ok(JsonElement data, String msg) {
        return new Reply(200, ApiServer.envelope(0, msg, data == null ? JsonNull.INSTANCE : data).toString());
    }

    /** A refusal the app reads from the envelope: HTTP 200 with a non-zero code. */
    public static Reply fail(int code, String msg) {
        return new Reply(200, ApiServer.envelope(code, msg, JsonNull.INSTANCE).toString());
    }

    /** An HTTP error status with the message in the envelope. */
    public static Reply status(int httpStatus, String msg) {
        return new Reply(httpStatus, ApiServer.envelope(httpStatus, msg, JsonNull.INSTANCE).toString());
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public int httpStatus() {
        return httpStatus;
    }

    public String body() {
        return body;
    }

    public Map<String, String> headers() {
        return headers;
    }
}
