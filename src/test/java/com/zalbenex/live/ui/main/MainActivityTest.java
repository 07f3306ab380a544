package com.zalbenex.live.ui.main;

import static com.zalbenex.live.testing.MeProfileSupport.login;
import static com.zalbenex.live.testing.MeProfileSupport.useChannel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.smallnine.live.R;
import com.zalbenex.live.custom.HomeTabLayout;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import app.core.SessionStore;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import ui.host.HostFinder;

/** The main screen and its tabs, and the start-up ad. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void channel() {
        useChannel("HW02");
    }

    /**
     * The screen loads the channel's API domains and the user's profile; its bar has a tab for
     * each page, and a tap on a tab shows that page. A page finds the screen as its host.
     */
    @Test
    public void theMainScreenLoadsDomainsAndUserAndSwitchesPagesByItsTabs() {
        login("10001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Waits.until(() -> SessionStore.getUserInfo() != null && !SessionStore.getApiBaseStrs().isEmpty());

        assertEquals(server.get().baseUrl(), SessionStore.getApiBaseStrs());
        assertEquals("Alice", SessionStore.getUserInfo().getUserNickname());
        // The screen's own pager and bar (a page may hold views with the same ids).
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ViewPager2 viewpager = (ViewPager2) root.getChildAt(0);
        HomeTabLayout tabLayout = (HomeTabLayout) root.getChildAt(1);
        assertTrue(tabLayout.getChildCount() > 0);
        assertEquals(viewpager.getAdapter().getItemCount(), tabLayout.getChildCount());
        for (int i = tabLayout.getChildCount() - 1; i >= 0; i--) {
            tabLayout.getChildAt(i).performClick();
            assertEquals(i, viewpager.getCurrentItem());
            assertTrue(tabLayout.getChildAt(i).isSelected());
        }

        Fragment page = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        assertSame(activity, HostFinder.findHostCallback(page));
    }

    /** Of the channel's ads, the first pop-up ad (id 105) in the server's order is shown; a tap opens its link. */
    @Test
    public void theStartUpAdIsTheChannelsFirstPopupAdAndOpensItsLink() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Waits.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog ad = ShadowDialog.getLatestDialog();

        ad.findViewById(R.id.image).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.example/promo", link.getDataString());
        ad.findViewById(R.id.iv_close).performClick();
        assertFalse(ad.isShowing());
    }
}
