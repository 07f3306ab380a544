package com.zalbenex.live.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;
import com.zalbenex.live.ui.main.MainActivity;

import java.io.IOException;

import app.core.SessionStore;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import standin.api.ApiServer;

/** The start from the launcher, through the splash, to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private String live;

    @Before
    public void savedDomainIsTheStandIn() {
        live = server.get().baseUrl();
        SessionStore.setApiBaseStrs(live);
        SessionStore.setConfig(null);
    }

    private static SplashActivity start() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** The privacy dialog, once the start has got that far. */
    private static AlertDialog consentDialog() {
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        Waits.until(() -> !dialog.isShowing());
    }

    /**
     * The last used base no longer answers: the race drops it (and the built-in mirrors, which
     * don't resolve here) and the start goes on against the stand-in.
     */
    @Test
    public void aFirstStartRacesTheDomainsAsksForConsentOnceAndOpensTheMainScreen() throws IOException {
        ApiServer gone = ApiServer.start(0);
        String dead = gone.baseUrl();
        gone.stop();
        SessionStore.setApiBaseStrs(dead + "," + live);
        SessionStore.setApiBaseStored(dead);

        SplashActivity splash = start();
        AlertDialog consent = consentDialog();

        assertEquals(live, SessionStore.getApiBase());
        // The stand-in gives 127.0.0.1 the channel HW02, whose configuration has the news on.
        assertEquals("HW02", SessionStore.getSavedChannelCode());
        assertEquals(1, SessionStore.getConfig().getNews());
        press(consent, DialogInterface.BUTTON_POSITIVE);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(SessionStore.isPrivacyPolicyMissing());

        SplashActivity again = start();
        Waits.until(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals(consent, ShadowDialog.getLatestDialog());
    }

    @Test
    public void decliningConsentEndsTheStart() {
        SplashActivity splash = start();
        press(consentDialog(), DialogInterface.BUTTON_NEGATIVE);

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(SessionStore.isPrivacyPolicyMissing());
    }

    /**
     * When the configuration request fails, the one saved by an earlier start is used; with none
     * saved, the start gives up and opens the site of the API base in the browser.
     */
    @Test
    public void aFailedConfigurationFallsBackToTheSavedOne() {
        server.get().state().write(root -> root.remove("configuration"));

        SplashActivity first = start();
        Waits.until(() -> shadowOf(first).peekNextStartedActivity() != null);
        Intent site = shadowOf(first).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(live, site.getDataString());

        SessionStore.setDefaultConfig("{\"register_way\":\"3\",\"news\":1}");
        start();
        Dialog consent = consentDialog();
        assertTrue(consent.isShowing());
        assertEquals("3", SessionStore.getConfig().getRegisterWay());
    }
}
