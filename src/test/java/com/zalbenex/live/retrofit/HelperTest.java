/*
 * Builds requests through Helper.prepareRequest under three session states and reads the uid and
 * token headers. The states are visitor only, logged in, and after logout.
 */
package com.zalbenex.live.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.core.SessionStore;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelperTest {

    @Test
    public void theAccountsUidAndTokenGoOutInsteadOfTheVisitors() {
        SessionStore.saveVisitor("900001", "visitor-token");
        Request visitor = Helper.prepareRequest(new Request.Builder().url("http://127.0.0.1/")).build();
        assertEquals("900001", visitor.header(Helper.HEADER_UID));
        assertEquals("visitor-token", visitor.header(Helper.HEADER_TOKEN));

        SessionStore.saveLogin("10001", "token-10001", null);
        Request account = Helper.prepareRequest(new Request.Builder().url("http://127.0.0.1/")).build();
        // A login takes the place of the saved visitor in both headers.
        assertEquals("10001", account.header(Helper.HEADER_UID));
        assertEquals("token-10001", account.header(Helper.HEADER_TOKEN));

        SessionStore.clearLogin();
        SessionStore.clearLogin();
        Request none = Helper.prepareRequest(new Request.Builder().url("http://127.0.0.1/")).build();
        assertEquals("900001", none.header(Helper.HEADER_UID));
        // After logout the visitor uid is sent again, but no token at all, not even the visitor's.
        assertNull(none.header(Helper.HEADER_TOKEN));
    }
}
