package com.zalbenex.live.testing;

import static org.junit.Assert.fail;

import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.hjq.gson.factory.GsonFactory;
import com.zalbenex.live.model.BaseResp;
import com.zalbenex.live.model.ConfigurationBean;
import com.zalbenex.live.model.LoginUserInfo;
import com.zalbenex.live.retrofit.ApiClient;
import com.zalbenex.live.util.CryptoUtils;
import com.zalbenex.live.util.RequestUtils;

import java.util.function.BooleanSupplier;

import app.core.SessionStore;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.api.AccountEndpoints;
import standin.api.ApiServer;

/** Shared steps of the account screen tests: configuration, waiting for replies, toasts. */
public final class AccountTesting {

    private AccountTesting() {
    }

    /** A configuration offering the given register ways ("1" phone, "2" e-mail, "1,2" both). */
    public static void registerWays(String ways) {
        SessionStore.setConfig(GsonFactory.getSingletonGson().fromJson(
                "{\"register_way\":\"" + ways + "\",\"CountryCode\":[{\"code\":\"86\"},{\"code\":\"852\"}]}",
                ConfigurationBean.class));
    }

    /** Runs the main looper until the condition holds (replies arrive from io threads), at most 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting");
    }

    public static String latestToast() {
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView text = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Waits until a toast with this text has been shown. */
    public static void awaitToast(String text) {
        await(() -> text.equals(latestToast()));
    }

    /** Logs in as the seeded user 10001 (phone 86-13800000001) with its profile, as the app does. */
    public static void loggedInAsAlice() {
        SessionStore.saveLogin("10001", "token-10001", null);
        SessionStore.saveUserInfo(ApiClient.getApiStores()
                .getMemberInfo(RequestUtils.toGsonBody(new JsonObject())).blockingFirst().getData());
    }

    /**
     * A new user: registers the phone number (+86) with the code sent to it, as the register
     * screen does, and logs in with its password; answers the login.
     */
    public static LoginUserInfo newUser(ApiServer server, String phone) {
        JsonObject code = new JsonObject();
        code.addProperty("mobile", CryptoUtils.encrypt("86-" + phone));
        code.addProperty("type", 1);
        ApiClient.getApiStores().sendVerificationCode(RequestUtils.toGsonBody(code)).blockingFirst();
        JsonObject body = new JsonObject();
        body.addProperty("mobile", CryptoUtils.encrypt("86-" + phone));
        body.addProperty("password", CryptoUtils.encrypt("new-pass"));
        body.addProperty("code", AccountEndpoints.sentCode(server.state(), "86-" + phone));
        ApiClient.getApiStores().registerUser(RequestUtils.toGsonBody(body)).blockingFirst();
        LoginUserInfo login = passwordLogin("86-" + phone, "new-pass").getData();
        SessionStore.saveLogin(String.valueOf(login.getId()), login.getToken(), login);
        return login;
    }

    /** The stand-in's answer to a phone and password login (code 0 = accepted). */
    public static BaseResp<LoginUserInfo> passwordLogin(String phone, String password) {
        JsonObject body = new JsonObject();
        body.addProperty("mobile", CryptoUtils.encrypt(phone));
        body.addProperty("password", CryptoUtils.encrypt(password));
        return ApiClient.getApiStores().loginUser(RequestUtils.toGsonBody(body)).blockingFirst();
    }
}
