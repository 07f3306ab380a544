/*
 * Drives the tap counter with Robolectric's clock: two taps 300 ms apart and a third right after,
 * then a 1200 ms gap, then four taps at one instant that show the channel code as a toast.
 */
package com.zalbenex.live.activity;

import static com.zalbenex.live.testing.AccountTesting.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import java.time.Duration;

import app.core.SessionStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import com.smallnine.live.R;

/** About us; four taps on the version within a second show the channel code. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void fourQuickTapsOnTheVersionShowTheChannel() {
        SessionStore.setChannelCode("HW02");
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        View version = activity.findViewById(R.id.tv_version);

        version.performClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        version.performClick();
        version.performClick();
        // Three taps within 300 ms are one short of four, so nothing shows.
        assertNull(latestToast());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1200));
        version.performClick();
        // The 1200 ms pause exceeds the one-second window, so this tap does not complete the
        // earlier run.
        assertNull(latestToast());
        version.performClick();
        version.performClick();
        version.performClick();
        // These three taps plus the one just before make four taps at one instant.
        assertEquals("HW02", latestToast());
    }
}
