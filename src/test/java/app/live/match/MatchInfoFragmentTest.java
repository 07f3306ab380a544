/*
 * Checks that MatchInfoFragment, added as a child of a host fragment, shows the match that the
 * host's ActiveListener getData() returns. show() builds an activity, stores the given data on a
 * Host, and adds the Host to the content view. It then adds the statistics fragment into the
 * Host's own FrameLayout, so both fragments have views before the list is looked up. One test
 * passes a parsed MatchDetail with one statistic and the other passes a plain String.
 */
package app.live.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.smallnine.live.R;
import com.zalbenex.live.testing.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.base.ActiveListener;
import livescore.model.MatchDetail;
import ui.match.TechnicalStatisticsAdapter;

@RunWith(RobolectricTestRunner.class)
public class MatchInfoFragmentTest {

    /** The match page that holds the statistics page, as the match detail screen does. */
    public static class Host extends Fragment implements ActiveListener {
        /**
         * Returned as is by getData(); the second test stores a String here to cover data that is
         * not a match.
         */
        Object data;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            // A generated id is needed because show() adds the statistics fragment to this
            // container by requireView().getId().
            root.setId(View.generateViewId());
            return root;
        }

        @Override
        public Object getData() {
            return data;
        }
    }

    private static RecyclerView show(Object data, boolean labels) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Host host = new Host();
        host.data = data;
        // commitNow gives the host its view at once, so requireView() in the next statement does
        // not throw IllegalStateException.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        // The labels flag is what the two tests vary: true with a match, where the home team name
        // is checked, and false with non-match data, where labelGroup is expected to be GONE.
        host.getChildFragmentManager().beginTransaction()
                .add(host.requireView().getId(), MatchInfoFragment.Factory.newInstance(labels, 0)).commitNow();
        Waits.until(() -> true);
        // The lookup is made on the activity, so it finds the first view with this id anywhere on
        // the screen.
        return activity.findViewById(R.id.recyclerView);
    }

    /** The host's match shows its statistics, with the team names when labels are asked for. */
    @Test
    public void theHostsMatchStatisticsAreShown() {
        // Gson maps these keys onto MatchDetail, so they must match its fields or their serialized
        // names; the single statistic is Shots, 3 to 1.
        MatchDetail match = new Gson().fromJson("{\"home_team_name\":\"Red\",\"away_team_name\":\"Blue\","
                + "\"technical_statistics\":[{\"name\":\"Shots\",\"home\":3,\"away\":1}]}", MatchDetail.class);
        RecyclerView list = show(match, true);
        TechnicalStatisticsAdapter adapter = (TechnicalStatisticsAdapter) list.getAdapter();
        assertEquals(1, adapter.getData().size());
        assertEquals("Shots", adapter.getData().get(0).getLabel());
        // homeTeamName is found from the root view because it lies outside the RecyclerView.
        assertEquals("Red", ((TextView) list.getRootView().findViewById(R.id.homeTeamName)).getText().toString());
    }

    /** Host data that is not a match, or a match without statistics, shows the empty view. */
    @Test
    public void withoutStatisticsTheEmptyViewIsShown() {
        // A String is not a MatchDetail, so this takes the not-a-match path: the data stays empty
        // and an empty layout is set.
        RecyclerView list = show("not a match", false);
        TechnicalStatisticsAdapter adapter = (TechnicalStatisticsAdapter) list.getAdapter();
        assertEquals(0, adapter.getData().size());
        assertNotNull(adapter.getEmptyLayout());
        assertEquals(View.GONE, list.getRootView().findViewById(R.id.labelGroup).getVisibility());
    }
}
