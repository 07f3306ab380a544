package com.zalbenex.live.testing;

import com.zalbenex.live.retrofit.ApiClient;

import app.core.SessionStore;

import org.junit.rules.ExternalResource;

import standin.api.ApiServer;
import standin.api.Media;

/**
 * Starts the API stand-in on a free port of 127.0.0.1 before each test, points the app at it
 * through ApiClient.setBaseUrl, and stops it afterwards.
 */
public class StandInServer extends ExternalResource {

    private ApiServer server;

    @Override
    protected void before() throws Throwable {
        // A test starts as a new process does: SessionStore keeps the configuration, channel and
        // user in statics, which outlive the test that set them.
        SessionStore.setConfig(null);
        SessionStore.setChannelCodeInMemory(null);
        SessionStore.clearLogin();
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

    /** A media address of the data as the stand-in's answers name it (see Media). */
    public String media(String address) {
        return Media.local(address, server.baseUrl());
    }
}
