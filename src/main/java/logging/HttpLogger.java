/*
 * Logs OkHttp calls by interception. The request line, headers and text body are logged before the
 * call proceeds, then the status, URL, elapsed milliseconds, headers and text body of the
 * response. The level, fixed at construction, decides how much is added, and the LogConfig switch
 * is checked on every call.
 */
package logging;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs each HTTP exchange through LogFacade (so nothing is written while logging is off), in as
 * much detail as its level asks for.
 */
public class HttpLogger implements Interceptor {

    public enum Level {
        /** Nothing. */
        NONE,
        /** Request line, response code and time. */
        BASIC,
        /** BASIC plus the headers. */
        HEADERS,
        /** HEADERS plus text bodies. */
        BODY
    }

    private static final String TAG = "HttpLogger";
    /** Bodies longer than this are not read for the log. */
    private static final long MAX_BODY = 256 * 1024;

    private final Level level;

    public HttpLogger(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // With NONE or logging disabled, the request passes through with no formatting, timing or
        // body reading.
        if (level == Level.NONE || !LogConfig.INSTANCE.isEnabled()) {
            return chain.proceed(request);
        }
        StringBuilder out = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        // compareTo follows declaration order, so HEADERS and BODY both add headers; reordering
        // the enum changes this.
        if (level.compareTo(Level.HEADERS) >= 0) {
            out.append('\n').append(request.headers());
        }
        if (level == Level.BODY && request.body() != null && isText(request.body().contentType())) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            out.append('\n').append(buffer.readString(StandardCharsets.UTF_8));
        }
        LogFacade.INSTANCE.debug(TAG, out.toString());

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            LogFacade.INSTANCE.error(TAG, "<-- HTTP FAILED: " + e);
            throw e;
        }
        // Integer division truncates, so 1,999,999 ns logs as 1ms.
        long tookMs = (System.nanoTime() - start) / 1_000_000L;
        StringBuilder in = new StringBuilder("<-- ").append(response.code()).append(' ')
                .append(request.url()).append(" (").append(tookMs).append("ms)");
        if (level.compareTo(Level.HEADERS) >= 0) {
            in.append('\n').append(response.headers());
        }
        ResponseBody body = response.body();
        if (level == Level.BODY && body != null && isText(body.contentType())) {
            // peekBody copies at most MAX_BODY (262,144) bytes and leaves the body unread for the
            // caller; a longer body appears cut off.
            in.append('\n').append(response.peekBody(MAX_BODY).string());
        }
        LogFacade.INSTANCE.debug(TAG, in.toString());
        return response;
    }

    /**
     * A missing content type is not text, while application/problem+json, for example, matches
     * through its subtype.
     */
    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded");
    }
}
