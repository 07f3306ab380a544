/*
 * Hosts RoundListFragment in a bare FragmentActivity and checks its two outcomes. One is a tab per
 * round, with a child page per round showing that round's data. The other is the developing panel
 * with the tab bar gone when there are no rounds. Match ids 5001 and 9999 lead to these outcomes
 * under the StandInServer rule. The fragment loads asynchronously, so each check waits on view
 * state first.
 */
package app.game.ui;

import static com.zalbenex.live.testing.DataScreens.text;
import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.smallnine.live.R;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class RoundListFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /** The realtime page has a tab per round; the first round's page shows that round's score. */
    @Test
    public void eachRoundGetsATabWithItsLiveData() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RoundListFragment page = RoundListFragment.Companion.newInstance(1, 5001);
        // commitNow attaches the page synchronously, so its views exist for findViewById.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Two rounds give two tabs, titled by stage number starting at 1.
        Waits.until(() -> tabs.getTabCount() == 2);
        assertEquals("第1阶段", tabs.getTabAt(0).getText().toString());
        assertEquals("第2阶段", tabs.getTabAt(1).getText().toString());

        // A holder array lets the wait lambda hand out the matched view.
        View[] round = new View[1];
        // Child pages can exist before their data arrives. A child only counts once its roundId
        // argument is 91011, its view exists and its contentLayout is visible.
        Waits.until(() -> {
            for (Fragment child : page.getChildFragmentManager().getFragments()) {
                View view = child.getView();
                if (child.getArguments().getInt("roundId") == 91011 && view != null
                        && view.findViewById(R.id.contentLayout).getVisibility() == View.VISIBLE) {
                    round[0] = view;
                    return true;
                }
            }
            return false;
        });
        // Runs any work still queued on the main looper before the texts are read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // 11:40 equals 700 seconds, the time GamePresenterTest expects for round 91011.
        assertEquals("11:40", text(round[0], R.id.raceDuration));
        assertEquals("Team Alpha 5", text(round[0], R.id.homeTeamName) + " " + text(round[0], R.id.homeTeamScore));
    }

    /** A match without realtime data shows the "developing" panel instead of tabs. */
    @Test
    public void aMatchWithoutRoundsShowsTheDevelopingPanel() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, RoundListFragment.Companion.newInstance(1, 9999)).commitNow();
        // developingNest is looked up once and then polled until the empty state shows.
        View developing = activity.findViewById(R.id.developingNest);
        Waits.until(() -> developing.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.tabLayout).getVisibility());
    }
}
