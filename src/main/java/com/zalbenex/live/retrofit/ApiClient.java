/*
 * Lazily builds one shared Retrofit ApiStores against the base URL held in SessionStore, and
 * tracks server time against the local clock. switchBaseUrl stores a new base and drops the cached
 * ApiStores, so the next getApiStores call rebuilds against that base. setServerTime pairs a
 * server timestamp with the local second it arrived, and getCurrentServerTime extrapolates from
 * that pair.
 */
package com.zalbenex.live.retrofit;

import android.net.Uri;
import android.text.TextUtils;

import app.core.SessionStore;

import com.hjq.gson.factory.GsonFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import logging.HttpLogger;

public class ApiClient {

    public static volatile ApiStores apiStores;//加锁，否则DCL会出现并发问题

    /**
     * The unsynchronized first check keeps the common path lock-free. The second check, under the
     * class lock, stops two threads that both saw null from each building an instance.
     */
    public static ApiStores getApiStores() {
        if (apiStores == null) {
            synchronized (ApiClient.class) {
                if (apiStores == null) {
                    // Application interceptors run in the order added: signing first, then
                    // ApiInterceptor's request preparation and error mapping, then body logging.
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(getBaseUrl())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))
                            .client(Helper.newClientBuilder(30)
                                    .addInterceptor(new ApiSignTimeInterceptor())
                                    .addInterceptor(new ApiInterceptor())
                                    .addInterceptor(Helper.loggingInterceptor(HttpLogger.Level.BODY))
                                    .build())
                            .build();

                    apiStores = retrofit.create(ApiStores.class);
                }
            }
        }
        return apiStores;
    }

    public static String resolveUrl(String url) {
        // Empty or null input is returned as is. Anything not starting with "http" gets the base
        // prefixed, so "img/a.png" becomes base + "img/a.png".
        if (!TextUtils.isEmpty(url) && !url.startsWith("https") && !url.startsWith("http")) {
            url = getBaseUrl() + url;
        }

        return url;
    }

    public static String resolveDefaultUrl(String url) {
        if (!TextUtils.isEmpty(url) && !url.startsWith("http") && !url.startsWith("https")) {
            // String.replace swaps every "default/" for the base URL, so "default/avatar.png"
            // becomes base + "avatar.png"; strings without it are unchanged.
            url = url.replace("default/", getBaseUrl());
        }

        return url;
    }

    /**
     * Server time and the local time (in seconds) at which it was received.
     */
    private static volatile long serverTime;
    private static volatile long syncLocalTime;


    /**
     * Returns the server time last received from the interface, or 0 if none was received yet.
     */
    public static synchronized long getServerTime() {
        return serverTime;
    }


    /**
     * Reset apiStores to null
     */
    private static synchronized void clearApiStores() {
        // Static synchronized uses the same ApiClient.class monitor as the block in getApiStores,
        // so a build already underway completes before this clears it.
        apiStores = null;
    }

    public static void switchBaseUrl(String newBaseUrl) {
        // The new base is stored before the cache is cleared, so any rebuild triggered after the
        // clear reads the new base.
        SessionStore.setApiBaseStored(newBaseUrl);
        clearApiStores();
    }

    /**
     * Same as switchBaseUrl: the splash sets the base it picked.
     */
    public static void setBaseUrl(String baseUrl) {
        switchBaseUrl(baseUrl);
    }

    public static synchronized void setServerTime(long serverTime) {
        ApiClient.serverTime = serverTime;
        syncLocalTime =  System.currentTimeMillis() / 1000L;
    }


    public static synchronized long getCurrentServerTime() {
        if (serverTime == 0) {
            System.currentTimeMillis();
        }
        // Example: server time 1000 received at local second 5000 and read at local second 5030
        // gives 1030. If setServerTime was never called, both fields are 0 and the result is plain
        // local seconds.
        return serverTime + System.currentTimeMillis() / 1000L - syncLocalTime;
    }


    private static String getBaseUrl() {
        return SessionStore.getApiBase();
    }

    public static Uri getBaseUri() {
        return Uri.parse(getBaseUrl());
    }
}
