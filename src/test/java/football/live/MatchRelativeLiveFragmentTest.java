/*
 * Opens MatchRelativeLiveFragment for match 3001 in a Robolectric activity, with the StandInServer
 * rule active, and checks which anchors its LiveAnchorAdapter lists.
 */
package football.live;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.smallnine.live.R;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import app.live.adapter.LiveAnchorAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchRelativeLiveFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /** The match's "live" tab lists the anchors streaming it now (20002 is set for it but off air). */
    @Test
    public void theLiveTabListsTheAnchorsStreamingTheMatch() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MatchRelativeLiveFragment.newInstance(3001)).commitNow();
        RecyclerView anchors = activity.findViewById(R.id.rv_anchor);
        // The adapter is checked for null first, since the list may have none when waiting starts;
        // the wait ends once one row exists.
        Waits.until(() -> anchors.getAdapter() != null && anchors.getAdapter().getItemCount() > 0);

        LiveAnchorAdapter adapter = (LiveAnchorAdapter) anchors.getAdapter();
        // A count of exactly one shows the off-air anchor is left out, not listed next to the
        // streaming one.
        assertEquals(1, adapter.getData().size());
        assertEquals("Anchor Lin", adapter.getData().get(0).getUser_nickname());
    }
}
