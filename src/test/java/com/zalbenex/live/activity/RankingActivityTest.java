/*
 * Checks that the ranking screen's weekly popularity page puts the anchor with the most received
 * first, using StandInServer data. The week page is a PopularRankingItemFragment with type
 * argument 0, nested inside a host fragment. weekPage therefore searches each host's child
 * fragment manager and returns null until that page has a view.
 */
package com.zalbenex.live.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.smallnine.live.R;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import app.match5.PopularRankingItemFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankingActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void theWeeksPopularityRankingPutsTheMostReceivedFirst() {
        RankingActivity activity = Robolectric.buildActivity(RankingActivity.class).setup().get();
        Waits.until(() -> weekPage(activity) != null);
        TextView first = weekPage(activity).findViewById(R.id.tv_name_one);
        // The names are filled in after the ranking loads, so the test waits for non-empty text in
        // the first slot.
        Waits.until(() -> first.getText().length() > 0);
        assertEquals("Anchor Lin", first.getText().toString());
        // The first slot's popularity text is checked with its count of 100, and the second slot
        // holds the next anchor.
        assertEquals("人气：100", ((TextView) weekPage(activity).findViewById(R.id.tv_popular_one)).getText().toString());
        assertEquals("Anchor Chen", ((TextView) weekPage(activity).findViewById(R.id.tv_name_two)).getText().toString());
    }

    private static android.view.View weekPage(RankingActivity activity) {
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment page : host.getChildFragmentManager().getFragments()) {
                if (page instanceof PopularRankingItemFragment && page.getArguments().getInt("type") == 0 && page.getView() != null) {
                    return page.getView();
                }
            }
        }
        return null;
    }
}
