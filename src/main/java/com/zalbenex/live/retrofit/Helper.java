package com.zalbenex.live.retrofit;

import android.text.TextUtils;
import android.util.Pair;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.util.RequestUtils;
import com.zalbenex.live.util.ResUtils;
import com.smallnine.live.R;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.core.SessionStore;
import app.exception.AppArgumentException;
import app.exception.HttpStatusException;
import logging.HttpLogger;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.HttpException;

/**
 * What every request of the app shares: the OkHttp client settings, the headers that say who is
 * asking, the request signature, and the reading of a failed request as a code and a message.
 */
public final class Helper {

    /** Server time (seconds) the signature was made at. */
    public static final String HEADER_TIME = "Xiao9-Time";
    /** Signature of the request parameters. */
    public static final String HEADER_SIGN = "Xiao9-Sign";
    /** Uid of the account, or of the visitor when none is logged in. */
    public static final String HEADER_UID = "Xiao9-Uid";
    /** Token of the account, or of the visitor when none is logged in. */
    public static final String HEADER_TOKEN = "Xiao9-Token";
    /** Version name of the app. */
    public static final String HEADER_VERSION = "Xiao9-Version";

    /** Failure codes of requests that got no answer from the server. */
    public static final int ERROR_NETWORK = -1;
    public static final int ERROR_NO_NETWORK = -2;
    public static final int ERROR_TIMEOUT = -3;
    public static final int ERROR_PARSE = -4;
    /** Any other failure. */
    public static final int ERROR_UNKNOWN = 1;

    /** Bodies larger than this are not read for the signature. */
    private static final long MAX_SIGNED_BODY = 64 * 1024;

    private static volatile OkHttpClient callFactory;

    private Helper() {
    }

    public static OkHttpClient.Builder newClientBuilder(int timeoutSeconds) {
        return new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS);
    }

    public static HttpLogger loggingInterceptor(HttpLogger.Level level) {
        return new HttpLogger(level);
    }

    /** The client image loading shares: the app's headers on each request, no signature. */
    public static Call.Factory getCallFactory() {
        if (callFactory == null) {
            synchronized (Helper.class) {
                if (callFactory == null) {
                    callFactory = newClientBuilder(30)
                            .addInterceptor(chain -> chain.proceed(prepareRequest(chain.request().newBuilder()).build()))
                            .build();
                }
            }
        }
        return callFactory;
    }

    /** Adds the headers that say who asks: uid, token and app version. Empty values are left out. */
    public static Request.Builder prepareRequest(Request.Builder builder) {
        setIfPresent(builder, HEADER_UID, SessionStore.getUid());
        setIfPresent(builder, HEADER_TOKEN, SessionStore.getCurrentToken());
        setIfPresent(builder, HEADER_VERSION, getAppVersion());
        return builder;
    }

    /** The same headers as {@link #prepareRequest} on a plain connection (the domain ping). */
    public static URLConnection wrapConnection(URLConnection connection) {
        String uid = SessionStore.getUid();
        if (!TextUtils.isEmpty(uid)) {
            connection.setRequestProperty(HEADER_UID, uid);
        }
        String version = getAppVersion();
        if (!TextUtils.isEmpty(version)) {
            connection.setRequestProperty(HEADER_VERSION, version);
        }
        return connection;
    }

    private static void setIfPresent(Request.Builder builder, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            builder.header(name, value);
        }
    }

    /**
     * Signs {@code request} into {@code builder}: the current server time goes in Xiao9-Time and
     * the signature of its parameters (query, form fields, multipart text parts and the top-level
     * fields of a JSON object body) in Xiao9-Sign, keyed by that time and the URL path.
     */
    public static void signRequest(Request.Builder builder, Request request) {
        String timestamp = String.valueOf(ApiClient.getCurrentServerTime());
        String key = buildSecretKey(timestamp, request.url().pathSegments());
        String sign = RequestUtils.buildSignature(signedParams(request), key);
        builder.header(HEADER_TIME, timestamp).header(HEADER_SIGN, sign);
    }

    /**
     * The per-request signing key from the timestamp and the URL path segments. The secret the
     * backend mixes in (app.core.CryptoKeys) is not in the tree, so none is used here.
     */
    public static String buildSecretKey(String timestamp, List<String> pathSegments) {
        String source = timestamp + "/" + TextUtils.join("/", pathSegments);
        return EncryptUtils.encryptMD5ToString(source).toLowerCase();
    }

    /** The parameters the signature covers, by name. */
    static Map<String, Object> signedParams(Request request) {
        Map<String, Object> params = new TreeMap<>();
        for (String name : request.url().queryParameterNames()) {
            params.put(name, request.url().queryParameter(name));
        }
        RequestBody body = request.body();
        if (body instanceof FormBody) {
            FormBody form = (FormBody) body;
            for (int i = 0; i < form.size(); i++) {
                params.put(form.name(i), form.value(i));
            }
        } else if (body instanceof MultipartBody) {
            for (MultipartBody.Part part : ((MultipartBody) body).parts()) {
                String disposition = part.headers() == null ? null : part.headers().get("Content-Disposition");
                String name = partName(disposition);
                if (name != null && !disposition.contains("filename=")) {
                    params.put(name, readText(part.body()));
                }
            }
        } else if (body != null && body.contentType() != null
                && body.contentType().subtype().contains("json")) {
            try {
                JsonElement json = JsonParser.parseString(readText(body));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> entry : ((JsonObject) json).entrySet()) {
                        JsonElement value = entry.getValue();
                        params.put(entry.getKey(), value.isJsonNull() ? null
                                : value.isJsonPrimitive() ? value.getAsString() : value.toString());
                    }
                }
            } catch (JsonParseException ignore) {
                // A body that is no JSON object adds nothing to the signature.
            }
        }
        return params;
    }

    private static String partName(String disposition) {
        if (disposition == null) {
            return null;
        }
        int start = disposition.indexOf("name=\"");
        if (start < 0) {
            return null;
        }
        start += "name=\"".length();
        int end = disposition.indexOf('"', start);
        return end < 0 ? null : disposition.substring(start, end);
    }

    private static String readText(RequestBody body) {
        try {
            if (body.contentLength() > MAX_SIGNED_BODY) {
                return "";
            }
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return buffer.readString(StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** TLS with the system's trusted certificates, for the domain ping. */
    public static PairSSL createPairSSL() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        X509TrustManager trustManager = null;
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                trustManager = (X509TrustManager) manager;
                break;
            }
        }
        if (trustManager == null) {
            throw new GeneralSecurityException("no X509TrustManager");
        }
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, new TrustManager[]{trustManager}, null);
        return new PairSSL(sslContext, trustManager);
    }

    public static String getAppVersion() {
        return AppManager.getInstance() == null ? "" : AppManager.getVersionName();
    }

    /**
     * A failed request as a code and a text to show: the HTTP status for an error answer,
     * otherwise one of the ERROR_ codes.
     */
    public static Pair<Integer, String> parseError(Throwable e) {
        if (e instanceof HttpStatusException) {
            return new Pair<>(((HttpStatusException) e).code(), ResUtils.getAppString(R.string.http_server_error));
        }
        if (e instanceof HttpException) {
            return new Pair<>(((HttpException) e).code(), ResUtils.getAppString(R.string.http_server_error));
        }
        if (e instanceof AppArgumentException) {
            return new Pair<>(ERROR_NO_NETWORK, ResUtils.getAppString(R.string.network_unavailable));
        }
        if (e instanceof SocketTimeoutException) {
            return new Pair<>(ERROR_TIMEOUT, ResUtils.getAppString(R.string.network_timeout));
        }
        if (e instanceof JsonParseException) {
            return new Pair<>(ERROR_PARSE, ResUtils.getAppString(R.string.data_parse_error));
        }
        if (e instanceof IOException) {
            Throwable cause = e.getCause();
            if (e instanceof UnknownHostException || cause instanceof UnknownHostException) {
                return new Pair<>(ERROR_NETWORK, ResUtils.getAppString(R.string.network_error));
            }
            if (cause instanceof SocketTimeoutException) {
                return new Pair<>(ERROR_TIMEOUT, ResUtils.getAppString(R.string.network_timeout));
            }
            return new Pair<>(ERROR_NETWORK, ResUtils.getAppString(R.string.network_error));
        }
        String message = e.getMessage();
        return new Pair<>(ERROR_UNKNOWN, TextUtils.isEmpty(message) ? ResUtils.getAppString(R.string.http_server_error) : message);
    }

    /** Same as {@link #parseError}. */
    public static Pair<Integer, String> toErrorPair(Throwable e) {
        return parseError(e);
    }

    /** An SSL context together with the trust manager it was made with. */
    public static final class PairSSL {
        private final SSLContext sslContext;
        private final X509TrustManager trustManager;

        PairSSL(SSLContext sslContext, X509TrustManager trustManager) {
            this.sslContext = sslContext;
            this.trustManager = trustManager;
        }

        public SSLContext getSslContext() {
            return sslContext;
        }

        public X509TrustManager getTrustManager() {
            return trustManager;
        }
    }
}
