/*
 * Loads a two-period basketball match from JSON into MatchPageHost and shows MatchListFragment
 * with argument 1. It then checks the chapter rows of its BasketballChapterAdapter: their names,
 * which one is open, and that tapping a head opens the other. The list is laid out by hand so that
 * its rows exist as child views.
 */
package live.match.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.gson.factory.GsonFactory;
import com.smallnine.live.R;
import com.zalbenex.live.testing.MatchPageHost;
import com.zalbenex.live.testing.Waits;

import livescore.model.MatchListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ui.match.BasketballChapterAdapter;

@RunWith(RobolectricTestRunner.class)
public class MatchListFragmentTest {

    /** The basketball live list has one chapter per period, the last row being the first part; only the first chapter starts open, and a tap opens another. */
    @Test
    public void basketballChaptersOpenOnTap() {
        MatchListItem match = GsonFactory.getSingletonGson().fromJson("{\"tlive\": ["
                + "[{\"conducttime\": \"11:40\", \"info\": \"Suns 30-28\", \"goal_type\": 1}],"
                + "[{\"conducttime\": \"10:00\", \"info\": \"Suns 2-0\", \"goal_type\": 1}]]}", MatchListItem.class);
        MatchPageHost host = Robolectric.buildActivity(MatchPageHost.class).setup().get();
        host.updateMatchInfo(match);
        host.show(MatchListFragment.Companion.newInstance(1));

        RecyclerView list = host.findViewById(R.id.recyclerView);
        // Waits for exactly one chapter per period in the JSON.
        Waits.until(() -> list.getAdapter().getItemCount() == 2);
        // An exact 720 width with unspecified height, then a layout at the measured height, so
        // both chapter rows become children that getChildAt can reach.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 720, list.getMeasuredHeight());
        BasketballChapterAdapter adapter = (BasketballChapterAdapter) list.getAdapter();
        assertEquals(host.getString(R.string.part_two) + " " + host.getString(R.string.part_one),
                ((TextView) list.getChildAt(0).findViewById(R.id.chapterName)).getText() + " "
                        + ((TextView) list.getChildAt(1).findViewById(R.id.chapterName)).getText());
        // The first data item starts with its first value true, while the second row's inner
        // chapter list is hidden.
        assertEquals(true, adapter.getData().get(0).getFirst());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.rcyChapter).getVisibility());

        list.getChildAt(1).findViewById(R.id.chapterHead).performClick();
        assertEquals(true, adapter.getData().get(1).getFirst());
        // Read straight after the click with no new layout pass, so the tap updates the bound row
        // at once.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.rcyChapter).getVisibility());
    }
}
