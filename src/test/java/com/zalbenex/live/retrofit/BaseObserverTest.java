/*
 * Drives BaseObserver through member info calls and a hand-made empty response, recording which of
 * its callbacks fire and with what. The events are a server error with its code and message, a
 * success with its message, or an exception with an error code; in each full sequence checked,
 * "finished" comes last. The cases are an expired login, no login, an empty response, a good call
 * and a stopped server.
 */
package com.zalbenex.live.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Pair;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.zalbenex.live.model.BaseResp;
import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.util.RequestUtils;

import java.util.ArrayList;
import java.util.List;

import app.core.SessionStore;
import io.reactivex.Observable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private final List<String> events = new ArrayList<>();

    /**
     * Returns a fresh observer per call; every one writes into the same events list in callback
     * order.
     */
    private <T> BaseObserver<T> recorder() {
        return new BaseObserver<T>() {
            @Override
            public void onSuccess(T t, String msg) {
                events.add("success " + msg);
            }

            @Override
            public void onServerError(int errorCode, String errorMsg) {
                events.add("server " + errorCode + " " + errorMsg);
            }

            @Override
            public void onException(Pair<Integer, String> error) {
                events.add("exception " + error.first + " " + error.second);
            }

            @Override
            public void onFinished() {
                events.add("finished");
            }
        };
    }

    private static String latestToast() {
        // Toasts are posted to the main looper, so the looper runs first to let them show.
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast with a view keeps its text in the message TextView; otherwise Robolectric's
        // recorded toast text is used.
        TextView text = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private void memberInfo() {
        // blockingSubscribe runs the callbacks on this thread, so the events list is complete when
        // it returns.
        ApiClient.getApiStores().getMemberInfo(RequestUtils.toGsonBody(new JsonObject())).blockingSubscribe(recorder());
    }

    @Test
    public void anExpiredLoginIsClearedAndTold() {
        SessionStore.saveLogin("10001", "token-revoked", null);

        memberInfo();

        // Code 700 marks the expired login: the observer reports it, clears the session and shows
        // a toast.
        assertEquals(List.of("server 700 登录状态失效", "finished"), events);
        assertFalse(SessionStore.isLoggedIn());
        assertEquals("登录状态失效，请重新登录", latestToast());
    }

    @Test
    public void theServersMessageOrAGenericOneReachesTheCaller() {
        memberInfo();
        // With no login the server answers with code 405.
        assertEquals("server 405 请登录", events.get(0));
        assertTrue(SessionStore.isNotLoggedIn());

        events.clear();
        // A response with nothing set still goes to onServerError, with code 0 and the generic
        // message.
        BaseResp<UserInfo> empty = new BaseResp<>();
        Observable.just(empty).blockingSubscribe(recorder());
        assertEquals(List.of("server 0 服务器异常，请稍后再试", "finished"), events);
    }

    @Test
    public void aLoggedInUserGetsTheDataAndAFailedCallAnErrorCode() {
        SessionStore.saveLogin("10001", "token-10001", null);
        memberInfo();
        assertEquals(List.of("success 发送成功", "finished"), events);

        events.clear();
        // With the server stopped, the call fails at the network and arrives as an exception with
        // Helper.ERROR_NETWORK.
        server.get().stop();
        memberInfo();
        assertEquals(List.of("exception " + Helper.ERROR_NETWORK + " 网络连接异常，请稍后再试", "finished"), events);
    }
}
