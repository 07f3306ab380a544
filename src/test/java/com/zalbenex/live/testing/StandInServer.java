package com.zalbenex.live.testing;

import com.zalbenex.live.retrofit.ApiClient;

import org.junit.rules.ExternalResource;

import standin.api.ApiServer;

/**
 * Starts the API stand-in on a free port of 127.0.0.1 before each test, points the app at it
 * through ApiClient.setBaseUrl, and stops it afterwards.
 */
public class StandInServer extends ExternalResource {

    private ApiServer server;

    @Override
    protected void before() throws Throwable {
        server = ApiServer.start(0);
        ApiClient.setBaseUrl(server.baseUrl());
        ApiClient.setServerTime(0);
    }

    @Override
    protected void after() {
        server.stop();
    }

    public ApiServer get() {
        return server;
    }
}
