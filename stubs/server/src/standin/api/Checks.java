// Stand-in for the app's backend: the checks the API stand-in makes on every call (see ApiServer).
package standin.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;

/**
 * The request signature and clock, and the visitor identity.
 *
 * <p>The signature: Xiao9-Time is the client's idea of the server time in seconds; the key is the
 * MD5 of "time/path/segments"; Xiao9-Sign is the MD5 of the parameters (query, form fields or the
 * text parts of a multipart upload, and the top-level fields of a JSON object body) sorted by name
 * as "a=1&b=2", followed by "&key=" and the key. A time further off than signature.maxSkewSeconds of the data gets HTTP 402 with the
 * server time in the header xiao9-time; a wrong signature gets HTTP 403.
 */
final class Checks {

    static final String HEADER_TIME = "Xiao9-Time";
    static final String HEADER_SIGN = "Xiao9-Sign";
    static final String HEADER_UID = "Xiao9-Uid";
    static final String HEADER_TOKEN = "Xiao9-Token";

    private Checks() {
    }

    /** The logged-in caller's user id, or null for a visitor or an unknown token. */
    static String viewerId(ApiRequest request, ApiState state) {
        String token = request.header(HEADER_TOKEN);
        if (token == null || state.isVisitor(request.header(HEADER_UID), token)) {
            return null;
        }
        JsonObject user = state.userByToken(token);
        return user == null ? null : user.get("id").getAsString();
    }

    /** Null for a logged-in caller; else 405 for a visitor, 700 for a token the server does not know. */
    static Reply refuseUnlessUser(ApiRequest request, ApiState state) {
        String token = request.header(HEADER_TOKEN);
        if (token == null || state.isVisitor(request.header(HEADER_UID), token)) {
            return Reply.fail(405, "请登录");
        }
        if (state.userByToken(token) == null) {
            return Reply.fail(700, "登录状态失效");
        }
        return null;
    }

    /** Null when the request may go on, else the refusal. */
    static Reply admit(ApiRequest request, ApiState state) {
        String time = request.header(HEADER_TIME);
        String sign = request.header(HEADER_SIGN);
        if (time == null || sign == null) {
            return Reply.status(403, "unsigned request");
        }
        long maxSkew = state.read(root -> root.getAsJsonObject("signature").get("maxSkewSeconds").getAsLong());
        long now = state.nowSeconds();
        long clientTime;
        try {
            clientTime = Long.parseLong(time);
        } catch (NumberFormatException e) {
            return Reply.status(402, "bad time").header("xiao9-time", String.valueOf(now));
        }
        if (Math.abs(now - clientTime) > maxSkew) {
            return Reply.status(402, "clock out of step").header("xiao9-time", String.valueOf(now));
        }
        if (!sign.equals(expectedSign(request, time))) {
            return Reply.status(403, "bad signature");
        }
        return null;
    }

    static String expectedSign(ApiRequest request, String time) {
        String key = md5(time + "/" + String.join("/", request.pathSegments()));
        Map<String, String> params = new TreeMap<>(request.query());
        params.putAll(request.form());
        if (request.json() != null) {
            for (Map.Entry<String, JsonElement> entry : request.json().entrySet()) {
                JsonElement value = entry.getValue();
                params.put(entry.getKey(), value.isJsonNull() ? ""
                        : value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
        StringJoiner source = new StringJoiner("&");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            source.add(entry.getKey() + "=" + (entry.getValue() == null ? "" : entry.getValue()));
        }
        return md5(source + "&key=" + key);
    }

    /**
     * A caller that is neither a logged-in user nor a known visitor gets a new visitor id and token
     * in the headers xiao9-visitor and xiao9-visitor-token.
     */
    static void addVisitorHeaders(ApiRequest request, ApiState state, Reply reply) {
        String token = request.header(HEADER_TOKEN);
        if (state.userByToken(token) != null || state.isVisitor(request.header(HEADER_UID), token)) {
            return;
        }
        String[] visitor = state.newVisitor();
        reply.header("xiao9-visitor", visitor[0]).header("xiao9-visitor-token", visitor[1]);
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
