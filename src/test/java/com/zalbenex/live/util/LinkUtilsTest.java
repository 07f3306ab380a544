/*
 * Checks links that come from the server configuration: the about screen's privacy link and
 * sharing the app. The @Before method fetches the hot configuration and stores it in SessionStore,
 * so each test starts from the server's values. The sharing test then swaps in new
 * ConfigurationBean(true), which has no share address, to reach the fallback.
 */
package com.zalbenex.live.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.smallnine.live.R;
import com.zalbenex.live.activity.AboutUsActivity;
import com.zalbenex.live.activity.WebViewActivity;
import com.zalbenex.live.model.ConfigurationBean;
import com.zalbenex.live.retrofit.ApiClient;
import com.zalbenex.live.testing.StandInServer;

import app.core.SessionStore;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The web pages of the configuration, and sharing the app. */
@RunWith(RobolectricTestRunner.class)
public class LinkUtilsTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void configurationOfTheServer() {
        // Blocking on the first emission puts the configuration in place before any screen is
        // built.
        SessionStore.setConfig(ApiClient.getApiStores().getHotConfiguration("AAA").blockingFirst().getData());
    }

    /** The about screen's privacy link opens the configured page in the app's web page screen. */
    @Test
    public void thePrivacyPolicyOpensInTheWebPageScreen() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        about.findViewById(R.id.tv_privacy).performClick();
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        // The web page screen's WebView is the first child of its content frame.
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        // The URL comes from the stored configuration, and the title comes from the user_privacy
        // string.
        assertEquals("https://www.example/privacy.html", shadowOf(view).getLastLoadedUrl());
        assertEquals(web.getString(R.string.user_privacy), web.getTitle().toString());
    }

    /** Sharing opens the configured share address, or the default site when none is configured. */
    @Test
    public void sharingOpensTheShareDomainOrElseTheDefaultSite() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinkUtils.shareApp(activity);
        // With the server's configuration, sharing opens its share address.
        assertEquals("https://share.example/", shadowOf(activity).getNextStartedActivity().getDataString());

        SessionStore.setConfig(new ConfigurationBean(true));
        LinkUtils.shareApp(activity);
        Intent fallback = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, fallback.getAction());
        // Without a share address, the intent views the default API base instead.
        assertEquals(SessionStore.getDefaultApiBase(), fallback.getDataString());
    }
}
