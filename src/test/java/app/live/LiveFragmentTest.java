/*
 * Starts MainActivity, finds its resumed LiveFragment and checks the category tab bar once the
 * server's categories are added. It then clicks the search bar and the daily-task icon and checks
 * which activity each click starts. Tabs arrive asynchronously, so the test waits for the full
 * count of eight before reading titles.
 */
package app.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.smallnine.live.R;
import com.zalbenex.live.testing.DataScreens;
import com.zalbenex.live.ui.main.MainActivity;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;
import com.zalbenex.live.ui.mine.task.MyTaskActivity;
import com.zalbenex.live.ui.search.SearchSelectionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void theServersCategoriesFollowTheFixedTabsAndTheBarOpensSearchAndTasks() {
        // The live tab, the main screen's first.
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        LiveFragment live = DataScreens.resumed(host.getSupportFragmentManager(), LiveFragment.class);
        TabLayout tabs = live.requireView().findViewById(R.id.tabLayout);
        ViewPager2 pages = live.requireView().findViewById(R.id.viewpager);

        Waits.until(() -> tabs.getTabCount() == 8);
        // The pager's starting page must be the tab with this title.
        assertEquals("推荐", tabs.getTabAt(pages.getCurrentItem()).getText().toString());
        // Index 7 is the last of the eight tabs.
        assertEquals("娱乐", tabs.getTabAt(7).getText().toString());

        // getNextStartedActivity takes the recorded intent out of Robolectric's queue, so the
        // second check sees only the task screen.
        live.requireView().findViewById(R.id.topSearchBar).performClick();
        assertEquals(SearchSelectionActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        live.requireView().findViewById(R.id.iv_everyday_task).performClick();
        assertEquals(MyTaskActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
