package com.zalbenex.live.ui.disscuz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.zalbenex.live.testing.AccountTesting;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;
import com.zalbenex.live.ui.login.LoginActivity;

import java.lang.reflect.Method;
import java.util.List;

import app.core.SessionStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The forum page in a web view whose JS bridge calls reach the app's modules and answer. */
@RunWith(RobolectricTestRunner.class)
public class DisscuzActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private DisscuzActivity activity;

    @Before
    public void openForum() {
        // Saved before the activity is built, so the URL it loads carries uid=10001.
        SessionStore.saveLogin("10001", "token-10001", null);
        activity = Robolectric.buildActivity(DisscuzActivity.class).setup().get();
        Waits.until(() -> forum() != null);
    }

    @Test
    public void loadsTheForumForTheCallerAndAnswersTheBridgeCallsOfThePage() throws Exception {
        assertEquals("https://forum.example/bbs?uid=10001", shadowOf(forum()).getLastLoadedUrl());

        // The _dscbstub value names a JS callback: the call answers at once, and the page is later
        // handed window.cb1(...) with the result.
        assertEquals("{\"code\":0}", call("systemBar.getStatusBarHeight", "{\"data\":{},\"_dscbstub\":\"cb1\"}"));
        Waits.until(() -> String.valueOf(shadowOf(forum()).getLastEvaluatedJavascript()).startsWith("window.cb1({\"code\":0"));

        call("system.showShortToast", "{\"data\":{\"message\":\"来自论坛\"}}");
        assertEquals("来自论坛", AccountTesting.latestToast());
        // A method the bridge does not know answers code -1 instead of throwing.
        assertEquals("{\"code\":-1}", call("system.noSuchMethod", "{}"));
    }

    @Test
    public void aLoginAskedForByThePageBringsTheForumBackOnItsPage() throws Exception {
        // Kept so the wait below can tell the reloaded web view from this one.
        WebView before = forum();
        call("system.openLogin", "{\"data\":{\"back_url\":\"https://forum.example/t/1\"}}");
        Waits.until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // Hands the login request back with result code -1001. The test expects a new web view
        // whose URL adds back_url, percent-encoded.
        shadowOf(activity).receiveResult(login, -1001, null);
        Waits.until(() -> forum() != before);
        assertEquals("https://forum.example/bbs?uid=10001&back_url=https%3A%2F%2Fforum.example%2Ft%2F1",
                shadowOf(forum()).getLastLoadedUrl());
    }

    /** The web view of the forum page shown last. */
    private WebView forum() {
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        // Takes the last fragment, so after the reload the newest page is read; null while no
        // fragment is attached.
        return pages.isEmpty() ? null : (WebView) pages.get(pages.size() - 1).getView();
    }

    /** What the page's _dsbridge.call(name, args) answers. */
    private String call(String name, String args) throws Exception {
        Object bridge = shadowOf(forum()).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        // Lets the reflective call reach the method even when the bridge class is not public.
        call.setAccessible(true);
        String answer = (String) call.invoke(bridge, name, args);
        // Every bridge answer must be the text of a JSON object.
        assertTrue(answer.startsWith("{"));
        return answer;
    }
}
