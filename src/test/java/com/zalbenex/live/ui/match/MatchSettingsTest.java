/*
 * Tests the football and basketball match settings screens. It covers how they are reached from
 * the MatchTabFragment pages, what they keep in PrefsStore across visits, the alerts
 * UsageViewActivity turns on, and when a LanguageChangedEvent goes out on the default EventBus.
 * Screens are built through their full lifecycle by open(). Rows are read as LineControllerView,
 * through row() for check state and choice() for the shown value. Pickers are answered through
 * DataScreens.pick or the latest AlertDialog's list. Keeping is checked by opening a fresh
 * instance of the same screen and reading its rows.
 */
package com.zalbenex.live.ui.match;

import static app.match3.MatchTabFragmentTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.smallnine.live.R;
import com.zalbenex.live.activity.UsageViewActivity;
import com.zalbenex.live.custom.LineControllerView;
import com.zalbenex.live.testing.DataScreens;
import com.zalbenex.live.testing.MatchPageHost;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.ui.match.basketball.BasketballMatchSettingActivity;
import com.zalbenex.live.ui.match.football.FootballMatchSettingActivity;
import com.zalbenex.live.util.PrefsStore;

import app.match3.MatchTabFragment;
import event.LanguageChangedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MatchSettingsTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private static <T extends Activity> T open(Class<T> screen) {
        // setup() runs create, start and resume, so the rows show their values by the time the
        // activity is returned.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static LineControllerView row(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /** The text a row shows on its right: its current choice. */
    private static String choice(Activity screen, int id) {
        // Relies on child index 1 of the row's layout being the value TextView. If the layout
        // order changes, this throws ClassCastException or reads the wrong view.
        return String.valueOf(((TextView) row(screen, id).getChildAt(1)).getText());
    }

    /** Picks an entry of the language picker that the row opens, then confirms. */
    private static void pickLanguage(Activity screen, int index) {
        row(screen, R.id.line_language).performClick();
        // Index 1 shows as traditional Chinese and index 2 as English, as the tests below expect.
        DataScreens.pick(index);
    }

    /** Each sport page's settings button opens that sport's settings. */
    @Test
    public void theSportPagesOpenTheirSettings() {
        MatchPageHost host = open(MatchPageHost.class);
        MatchTabFragment tab = MatchTabFragment.newInstance();
        // The host must attach the fragment before page(tab, n) can reach its child pages' views.
        host.show(tab);
        page(tab, 1).requireView().findViewById(R.id.iv_setting).performClick();
        assertEquals(FootballMatchSettingActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        page(tab, 2).requireView().findViewById(R.id.iv_setting).performClick();
        assertEquals(BasketballMatchSettingActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // Page 3 has no settings screen, so its button is hidden rather than pointing anywhere.
        assertEquals(View.GONE, page(tab, 3).requireView().findViewById(R.id.iv_setting).getVisibility());
    }

    /** Alerts, the reminder range and the language are kept and shown again on the next visit. */
    @Test
    public void footballSettingsAreKept() {
        FootballMatchSettingActivity settings = open(FootballMatchSettingActivity.class);
        // These are the first-visit values, checked before anything is changed.
        assertEquals("简体中文", choice(settings, R.id.line_language));
        assertEquals("全部", choice(settings, R.id.line_event_range));
        assertFalse(row(settings, R.id.line_goal_sound).isChecked());

        // The switch is set directly, not clicked. The reopened screen below shows the row's new
        // state is kept.
        row(settings, R.id.line_goal_sound).setChecked(true);
        pickLanguage(settings, 2);
        row(settings, R.id.line_event_range).performClick();
        ListView ranges = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // ListView.performItemClick needs the item view, position and id. The view comes from the
        // adapter so the listener receives a real row for position 1.
        ranges.performItemClick(ranges.getAdapter().getView(1, null, ranges), 1, 1);

        // The language is kept as the picked index in string form, "2", under "footballLanguage".
        assertEquals("2", PrefsStore.getInstance().getString("footballLanguage"));
        FootballMatchSettingActivity again = open(FootballMatchSettingActivity.class);
        assertEquals("English", choice(again, R.id.line_language));
        assertEquals("仅关注的比赛", choice(again, R.id.line_event_range));
        assertTrue(row(again, R.id.line_goal_sound).isChecked());
        // The red-card sound was never touched, so it stays off. Only the goal sound changed.
        assertFalse(row(again, R.id.line_red_card_sound).isChecked());
    }

    /** The usage screen turns every card and goal alert on. */
    @Test
    public void theUsageScreenTurnsAllAlertsOn() {
        // Nothing is clicked on the usage screen. Building it is enough for all five alert rows to
        // read checked afterwards.
        open(UsageViewActivity.class);
        FootballMatchSettingActivity settings = open(FootballMatchSettingActivity.class);
        for (int id : new int[]{R.id.line_red_and_yellow, R.id.line_goal_sound, R.id.line_goal_vibrator,
                R.id.line_red_card_sound, R.id.line_red_card_vibrator}) {
            assertTrue(row(settings, id).isChecked());
        }
    }

    public static class LanguageChanges {
        int count;

        @Subscribe
        public void onChanged(LanguageChangedEvent event) {
            count++;
        }
    }

    /** A new basketball language is kept and announced once; picking it again changes nothing. */
    @Test
    public void aBasketballLanguageIsAnnouncedOnlyWhenItChanges() {
        LanguageChanges changes = new LanguageChanges();
        // It is registered before the screen opens, so no event is missed. It is unregistered in
        // finally, so a failed assertion doesn't leave it subscribed for later tests.
        EventBus.getDefault().register(changes);
        try {
            BasketballMatchSettingActivity settings = open(BasketballMatchSettingActivity.class);
            pickLanguage(settings, 1);
            assertEquals("1", PrefsStore.getInstance().getString("basketballLanguage"));
            assertEquals("繁體中文", choice(settings, R.id.line_language));
            // Picking the index already kept posts nothing, so the count stays at 1.
            pickLanguage(settings, 1);
            assertEquals(1, changes.count);
            pickLanguage(settings, 2);
            assertEquals(2, changes.count);
            // A new instance shows the last pick, index 2, so the second change was kept too.
            assertEquals("English", choice(open(BasketballMatchSettingActivity.class), R.id.line_language));
        } finally {
            EventBus.getDefault().unregister(changes);
        }
    }
}
