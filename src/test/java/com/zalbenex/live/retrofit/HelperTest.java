package com.zalbenex.live.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import app.core.SessionStore;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelperTest {

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void signsTheSortedParametersWithAKeyOfTimeAndPath() throws Exception {
        ApiClient.setServerTime(1_700_000_000L);
        Request request = new Request.Builder()
                .url("http://127.0.0.1/api/member/info?b=2&a=1")
                .post(RequestBody.create("{\"uid\":7,\"name\":\"x y\",\"tags\":[1]}", MediaType.get("application/json")))
                .header(Helper.HEADER_SIGN, "stale")
                .build();

        Request.Builder builder = request.newBuilder();
        Helper.signRequest(builder, request);
        Request signed = builder.build();

        String time = signed.header(Helper.HEADER_TIME);
        long timeValue = Long.parseLong(time);
        assertEquals(1_700_000_000L, timeValue, 2);
        String key = md5(time + "/api/member/info");
        String expected = md5("a=1&b=2&name=x y&tags=[1]&uid=7&key=" + key);
        assertEquals(expected, signed.header(Helper.HEADER_SIGN));
        assertEquals(1, signed.headers(Helper.HEADER_SIGN).size());
    }

    @Test
    public void theAccountsUidAndTokenGoOutInsteadOfTheVisitors() {
        SessionStore.saveVisitor("900001", "visitor-token");
        Request visitor = Helper.prepareRequest(new Request.Builder().url("http://127.0.0.1/")).build();
        assertEquals("900001", visitor.header(Helper.HEADER_UID));
        assertEquals("visitor-token", visitor.header(Helper.HEADER_TOKEN));

        SessionStore.saveLogin("10001", "token-10001", null);
        Request account = Helper.prepareRequest(new Request.Builder().url("http://127.0.0.1/")).build();
        assertEquals("10001", account.header(Helper.HEADER_UID));
        assertEquals("token-10001", account.header(Helper.HEADER_TOKEN));

        SessionStore.clearLogin();
        SessionStore.clearLogin();
        Request none = Helper.prepareRequest(new Request.Builder().url("http://127.0.0.1/")).build();
        assertEquals("900001", none.header(Helper.HEADER_UID));
        assertNull(none.header(Helper.HEADER_TOKEN));
    }
}
