package com.zalbenex.live.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zalbenex.live.model.BaseResp;
import com.zalbenex.live.testing.StandInServer;

import java.util.List;

import app.core.SessionStore;
import app.exception.HttpStatusException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.api.Reply;

@RunWith(RobolectricTestRunner.class)
public class ApiInterceptorTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void aClockOutOfStepIsSetFromTheServerAndTheCallRetriedOnce() {
        server.get().state().setClockOffsetSeconds(3600);

        BaseResp<List<String>> resp = ApiClient.getApiStores().getAppDomains("HW02").blockingFirst();

        assertEquals(List.of(server.get().baseUrl()), resp.getData());
        // The client's time must be within 2 s of the server's own clock, allowing for the time
        // the call takes.
        assertEquals((double) server.get().state().nowSeconds(), (double) ApiClient.getServerTime(), 2);
    }

    @Test
    public void aSecond402AndOtherHttpErrorsFailWithTheirStatusAndPath() {
        // Every reply on this path is a 402 with the time header, so the retry fails too and the
        // 402 reaches the caller.
        server.get().route("api/app_domain/getDomains", (request, state) ->
                Reply.status(402, "still out of step").header("xiao9-time", String.valueOf(state.nowSeconds())));
        assertHttpError(402);

        server.get().route("api/app_domain/getDomains", (request, state) -> Reply.status(500, "boom"));
        assertHttpError(500);
    }

    private void assertHttpError(int status) {
        try {
            ApiClient.getApiStores().getAppDomains("AAA").blockingFirst();
            fail("no error for HTTP " + status);
        } catch (HttpStatusException e) {
            assertEquals(status, e.code());
            // The message starts with the request path, then a newline, then "HTTP" and the
            // status.
            assertTrue(e.getMessage(), e.getMessage().startsWith("api/app_domain/getDomains\nHTTP " + status));
        }
    }

    @Test
    public void aVisitorIdFromTheServerIsKeptUntilSomeoneLogsIn() {
        ApiClient.getApiStores().getAdList("AAA").blockingFirst();
        String visitor = SessionStore.getVisitorUid();
        // A plain call with no login stores the visitor uid and token that the server gives.
        assertTrue(visitor, !visitor.isEmpty());
        assertTrue(!SessionStore.getVisitorToken().isEmpty());

        // The server knows this visitor now and hands out no other.
        ApiClient.getApiStores().getAdList("AAA").blockingFirst();
        assertEquals(visitor, SessionStore.getVisitorUid());

        // Logged in with a token the server doesn't know, it names a new visitor: the login stays.
        SessionStore.saveLogin("10001", "token-unknown", null);
        ApiClient.getApiStores().getAdList("AAA").blockingFirst();
        assertEquals("token-unknown", SessionStore.getCurrentToken());
        // The visitor uid stays as it was, even though the server named a new visitor.
        assertEquals(visitor, SessionStore.getVisitorUid());
    }
}
