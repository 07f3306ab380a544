/*
 * Tests the channel manager dialog of the hot-channel page MatchChannelFragment under the
 * StandInServer rule, using the row and tabTitles helpers of MatchTabFragmentTest. openHotPage()
 * shows a new page and waits for more than one tab. openManager() taps the manage icon and fetches
 * the dialog from the page's child fragment manager by its tag "CHANNEL". The single test edits
 * channels and checks that the page's tabs follow at once. It then opens a second page to check
 * that the order and the unselected list were kept.
 */
package app.match3;

import static app.match3.MatchTabFragmentTest.row;
import static app.match3.MatchTabFragmentTest.tabTitles;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.smallnine.live.R;
import com.zalbenex.live.model.Channel;
import com.zalbenex.live.testing.MatchPageHost;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelManageDialogTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /** A new host with the hot-channel page, once its channels are shown. */
    private static MatchChannelFragment openHotPage() {
        MatchChannelFragment hot = MatchChannelFragment.newInstance();
        Robolectric.buildActivity(MatchPageHost.class).setup().get().show(hot);
        // More than one tab is taken as the sign that the channels have loaded.
        Waits.until(() -> tabTitles(hot).size() > 1);
        return hot;
    }

    private static ChannelManageDialog openManager(MatchChannelFragment hot) {
        hot.requireView().findViewById(R.id.iv_manage).performClick();
        // The lookup is retried until the dialog has been added under its tag.
        Waits.until(() -> hot.getChildFragmentManager().findFragmentByTag("CHANNEL") != null);
        return (ChannelManageDialog) hot.getChildFragmentManager().findFragmentByTag("CHANNEL");
    }

    private static RecyclerView list(ChannelManageDialog dialog, int id) {
        return dialog.requireView().findViewById(id);
    }

    private static View cell(RecyclerView recycler, int position, int id) {
        return row(recycler, position).findViewById(id);
    }

    private static List<String> names(RecyclerView recycler) {
        List<String> names = new ArrayList<>();
        for (Object channel : ((BaseQuickAdapter<?, ?>) recycler.getAdapter()).getData()) {
            // short_name_zh is the name compared; in the selected list the first entry is a header
            // item, not a tab.
            names.add(((Channel) channel).short_name_zh);
        }
        return names;
    }

    /**
     * Removing, adding and moving channels changes the pages at once, and the order is kept for
     * the next start; the fixed "all" channel has no delete button.
     */
    @Test
    public void channelsChangedInTheManagerAreKeptAfterARestart() {
        MatchChannelFragment hot = openHotPage();
        assertEquals(List.of("全部", "英超", "西甲", "NBA"), tabTitles(hot));
        ChannelManageDialog manager = openManager(hot);
        RecyclerView selected = list(manager, R.id.recyclerview);
        // Because position 0 is the header, positions in this list are one more than tab
        // positions: position 3 is 西甲.
        assertEquals(List.of("我的频道", "全部", "英超", "西甲", "NBA"), names(selected));

        // Edit mode shows the delete buttons, but position 1, the fixed 全部 channel, keeps its
        // button INVISIBLE.
        cell(selected, 0, R.id.tvEdit).performClick();
        assertEquals(View.INVISIBLE, cell(selected, 1, R.id.ivDelete).getVisibility());
        cell(selected, 3, R.id.ivDelete).performClick();
        assertEquals(List.of("全部", "英超", "NBA"), tabTitles(hot));
        // The removed channel goes back to its sport's list, next to 中超.
        assertEquals(List.of("中超", "西甲"), names(list(manager, R.id.rv_football)));

        // The basketball list is opened before its first entry, CBA, is tapped; CBA is appended as
        // the last tab.
        manager.requireView().findViewById(R.id.ll_basketball).performClick();
        row(list(manager, R.id.rv_basketball), 0).performClick();
        assertEquals(List.of("全部", "英超", "NBA", "CBA"), tabTitles(hot));

        // Positions count the header: header, 全部, 英超, NBA, CBA puts CBA at 4, and moving it to 2
        // places it right after 全部.
        manager.onItemMoved(4, 2);
        assertEquals(List.of("全部", "CBA", "英超", "NBA"), tabTitles(hot));
        manager.dismiss();
        // The new page is opened only after the dialog is gone.
        Waits.until(() -> !manager.isAdded());

        // A new page on a new activity still shows the edited order, so the order was stored and
        // not just held by the first page.
        MatchChannelFragment restarted = openHotPage();
        assertEquals(List.of("全部", "CBA", "英超", "NBA"), tabTitles(restarted));
        assertEquals(List.of("中超", "西甲"), names(list(openManager(restarted), R.id.rv_football)));
    }
}
