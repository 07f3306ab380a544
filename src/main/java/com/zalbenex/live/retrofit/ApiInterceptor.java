/*
 * The main request interceptor for the shared ApiStores client. It finalizes the request through
 * Helper, with an optional debug cookie hook, and copies the visitor identity headers of each
 * response into SessionStore. Successful responses are returned unchanged. A 402 carrying a server
 * time recalibrates ApiClient's clock and re-sends the request once through a separate client.
 * Other failures become HttpStatusException, NetworkException or AppArgumentException, and an
 * unresolvable host can move later requests to another base domain.
 */
package com.zalbenex.live.retrofit;

import android.text.TextUtils;

import app.core.SessionStore;

import com.blankj.utilcode.util.NetworkUtils;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.util.AppLog;
import com.zalbenex.live.util.DomainSorter;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Objects;

import callback.Callback;

import logging.HttpLogger;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.exception.AppArgumentException;
import app.exception.HttpStatusException;
import app.exception.NetworkException;

public class ApiInterceptor implements Interceptor {
    private static void switchDomain(UnknownHostException e) throws UnknownHostException {
        // Takes the first domain in DomainSorter's order; a null or empty list rethrows the
        // original error, and nothing is switched.
        List<String> domainMap = DomainSorter.sortDomains();
        if (domainMap == null || domainMap.isEmpty()) {
            throw e;
        }
        ApiClient.switchBaseUrl(domainMap.get(0));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        if (AppManager.isDebug()) {
            try {
                // The class is looked up by name only in debug. If it is missing or cannot be
                // instantiated, the Throwable is swallowed and the request continues unchanged.
                Class cookieCls = Class.forName("com.zalbenex.live.cookie.CookieDefaultImpl");
                Object obj = cookieCls.newInstance();
                if (obj instanceof Callback) {
                    ((Callback) obj).handle(builder);
                }
            } catch (Throwable ignore) {

            }
        }
        Request request = Helper.prepareRequest(builder).build();

        try {
            Response response = chain.proceed(request);
            Headers headers = response.headers();
            // The header sync runs before the status check, so failed responses can also update
            // the visitor identity.
            String visitorId  = SessionStore.getVisitorUid();
            String visitorToken = SessionStore.getVisitorToken();
            String newVisitorId = headers.get("xiao9-visitor");
            String newVisitorToken = headers.get("xiao9-visitor-token");
            if (SessionStore.isNotLoggedIn()) {
                // While logged out, each non-empty changed header is saved together with the other
                // current value. If both headers change, saveVisitor runs twice, and the second
                // call holds both new values.
                if (!TextUtils.isEmpty(newVisitorId) && !Objects.equals(newVisitorId, visitorId)) {
                    visitorId = newVisitorId;
                    SessionStore.saveVisitor(visitorId, visitorToken);
                }
                if (!TextUtils.isEmpty(newVisitorToken) && !Objects.equals(newVisitorToken, visitorToken)) {
                    visitorToken = newVisitorToken;
                    SessionStore.saveVisitor(visitorId, visitorToken);
                }
            } else {
                // While logged in, the token header is saved only when the visitor header matches
                // the logged-in uid.
                if (!TextUtils.isEmpty(newVisitorId) && Objects.equals(SessionStore.getUid(), newVisitorId)) {
                    SessionStore.saveToken(newVisitorToken);
                }
            }

            /**
             * Whether the network request succeeded
             */
            if (response.isSuccessful()) {
                return response;
            }


            /**
             * Server and client time calibration,Notice that if the server returns 402, it will reset the time and resend the request
             */
            if (response.code() == 402) {
                String timeHeader = response.header("xiao9-time");
                if (!TextUtils.isEmpty(timeHeader)) {
                    try {
                        // An unparsable time header skips the retry and falls through to the
                        // generic error below, with the original response.
                        long serverTime = Long.parseLong(timeHeader);
                        ApiClient.setServerTime(serverTime);
                        // The first response is closed before the one-second wait, so its
                        // resources are released.
                        response.close();
                        try {
                            Thread.sleep(1_000);
                        } catch (InterruptedException ignore) {
                            // ... just ignore it.
                        }

                        // Copies the url, headers, method and body of the sent request, then
                        // re-signs it with Helper.signRequest, the same call
                        // ApiSignTimeInterceptor makes.
                        Request.Builder builder1 = new Request.Builder();
                        builder1.url(request.url()).headers(request.headers()).method(request.method(), request.body());
                        Helper.signRequest(builder1, request);

                        // The fresh client uses ApiInterceptorNoRetry instead of this class, so a
                        // second 402 becomes an error rather than another retry, and the visitor
                        // header sync above is skipped. An UnknownHostException from this call
                        // still reaches the domain-switch catch below.
                        return Helper.newClientBuilder(30)
                                .addInterceptor(new ApiInterceptorNoRetry())
                                .addInterceptor(Helper.loggingInterceptor(HttpLogger.Level.BODY))
                                .build()
                                .newCall(builder1.build())
                                .execute();
                    } catch (NumberFormatException ignore) {

                    }
                }
            }

            String path = TextUtils.join("/", request.url().pathSegments());
            if (AppManager.isDebug()){
                AppLog.error("ApiClient", "path:" + path);
            }
            String errorMsg = "";
            if (response.body() != null) {
                // string() consumes the body, so the text is captured here, once, before the
                // response is closed.
                errorMsg = response.body().string();
                response.close(); // 最后再关闭
            }

            throw new HttpStatusException(path, response.code(), errorMsg);
        } catch (UnknownHostException e) {
            // UnknownHostException must be caught before IOException because it is a subclass.
            // When NetworkUtils.isConnected() is false, it is wrapped as AppArgumentException.
            if (!NetworkUtils.isConnected()) {
                throw new AppArgumentException("network disconnection", e);
            }

            // When connected but not reported available, the original exception propagates without
            // a domain switch.
            if (!NetworkUtils.isAvailable()) {
                throw e;
            }

            /**
             * Switch domain name
             */
            switchDomain(e);
            // The switch affects only later requests, which get a rebuilt ApiStores; this request
            // still fails with the original exception.
            throw e;
        } catch (IOException e) {
            String path = TextUtils.join("/", request.url().pathSegments());
            if (AppManager.isDebug()){
                AppLog.error("ApiClient", "path:" + path);
            }

            throw new NetworkException(path, e);
        }
    }
}
