/*
 * Checks the logged-in user's "more" screen: a ViewPager with two fragment pages, reserved matches
 * with date header rows and followed anchors, plus a title indicator that turns pages and colours
 * the selected title white. shown() waits until both page fragments exist, gets the page for a
 * position from the pager adapter, waits for its list to have data, and returns a copy of that
 * data.
 */
package com.zalbenex.live.activity;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.smallnine.live.R;
import com.zalbenex.live.custom.CustomPagerTitleView;
import com.zalbenex.live.model.MyFollowBean;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import java.util.ArrayList;
import java.util.List;

import app.core.SessionStore;
import app.match4.MatchItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveMoreFunctionActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * The copy keeps the returned rows fixed even if the adapter's data changes afterwards.
     */
    private static List<Object> shown(LiveMoreFunctionActivity more, int position) {
        ViewPager pager = more.findViewById(R.id.viewpager);
        Waits.until(() -> more.getSupportFragmentManager().getFragments().size() == 2);
        // The page fragment is taken from the pager adapter for the position, and its list is read
        // from the fragment's view.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        Waits.until(() -> list.getAdapter() != null && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        return new ArrayList<>(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData());
    }

    /** The "more" page has the reserved matches and the followed anchors; a title turns its page. */
    @Test
    public void theMorePageShowsReservationsAndFollowedAnchors() {
        SessionStore.saveLogin("10001", "token-10001", null);
        LiveMoreFunctionActivity more = Robolectric.buildActivity(LiveMoreFunctionActivity.class).setup().get();
        List<String> matches = new ArrayList<>();
        for (Object item : shown(more, 0)) {
            MatchItem match = (MatchItem) item;
            // Rows with itemType 1 are date headers and are recorded as "date". Other rows are
            // recorded by match id, giving one header and then 4001, 3001, 3002.
            matches.add(match.getItemType() == 1 ? "date" : String.valueOf(match.getMatchId()));
        }
        assertEquals(List.of("date", "4001", "3001", "3002"), matches);

        // The indicator holds the navigator, whose row holds the titles.
        ViewGroup row = (ViewGroup) ((ViewGroup) ((ViewGroup) more.findViewById(R.id.indicator_one)).getChildAt(0)).getChildAt(0);
        CustomPagerTitleView[] titles = {(CustomPagerTitleView) row.getChildAt(0), (CustomPagerTitleView) row.getChildAt(1)};
        assertEquals("我的预约", titles[0].getText().toString());
        // The title of the current page is drawn white.
        assertEquals(Color.WHITE, titles[0].getCurrentTextColor());
        // Clicking the second title moves the pager to item 1 and turns that title white.
        titles[1].performClick();
        assertEquals(1, ((ViewPager) more.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(Color.WHITE, titles[1].getCurrentTextColor());
        List<Integer> anchors = new ArrayList<>();
        for (Object item : shown(more, 1)) {
            anchors.add(((MyFollowBean) item).getAnchorId());
        }
        assertEquals(List.of(20001, 20002), anchors);
    }
}
