package app.ui.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.smallnine.live.R;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;
import com.zalbenex.live.ui.match.model.MatchDetailBase;

import app.core.SessionStore;
import app.match4.MatchItem;
import app.match4.MatchPresenter;
import app.match4.MatchView;

import com.zalbenex.live.testing.RecordingListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchDetailFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    static class Reserves extends RecordingListView<MatchItem> implements MatchView {
    }

    private boolean reserved(String key) {
        return server.get().state().read(root -> root.getAsJsonObject("meLists").getAsJsonObject("reserves")
                .getAsJsonArray("10001").toString().contains(key));
    }

    private static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A reserved match row opens the header with its teams; the header's star reserves and cancels. */
    @Test
    public void theHeaderShowsAReservedMatchAndItsStarCancelsTheReserve() {
        SessionStore.saveLogin("10001", "token-10001", null);
        Reserves rows = new Reserves();
        new MatchPresenter(rows).requestPage(1, null);
        Waits.until(() -> rows.answers > 0);
        MatchItem row = rows.data.stream().filter(item -> item.getMatchId() == 3001).findFirst().get();

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MatchDetailFragment.create(row.getType(), row.getMatchId(), new MatchDetailBase(row)))
                .commitNow();
        Waits.until(() -> text(activity, R.id.homeNameText).length() > 0);
        assertEquals("红队 蓝队 未开始 0 0", text(activity, R.id.homeNameText) + " " + text(activity, R.id.awayNameText)
                + " " + text(activity, R.id.stateText) + " " + text(activity, R.id.homeScoreText) + " " + text(activity, R.id.awayScoreText));

        activity.findViewById(R.id.collectView).performClick();
        Waits.until(() -> activity.findViewById(R.id.collectView).isSelected());
        assertTrue(reserved("0:3001"));
        activity.findViewById(R.id.collectView).performClick();
        Waits.until(() -> !activity.findViewById(R.id.collectView).isSelected());
        assertFalse(reserved("0:3001"));
    }
}
