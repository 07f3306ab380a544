/*
 * Checks user 10001's collection screen. Page 0 lists collected headlines and page 1 collected
 * posts, backed by the favorites of the news and community sections in StandInServer state.
 * Tapping a row's iv_collect removes the row at once and then empties the user's server entry.
 * pageList picks page fragments by their index in the fragment manager and waits until that
 * fragment has a view.
 */
package com.zalbenex.live.activity;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.smallnine.live.R;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import app.core.SessionStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The collected headlines and posts; a cancelled collect leaves the list and the server. */
@RunWith(RobolectricTestRunner.class)
public class ThemeCollectionActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void listsTheCollectionsAndACancelledOneLeavesTheList() {
        SessionStore.saveLogin("10001", "token-10001", null);
        ThemeCollectionActivity activity = Robolectric.buildActivity(ThemeCollectionActivity.class).setup().get();
        RecyclerView headlines = pageList(activity, 0);
        Waits.until(() -> rows(headlines) == 1);
        Waits.until(() -> headlines.findViewHolderForAdapterPosition(0) != null);
        headlines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_collect).performClick();
        // The row leaves the list as soon as it is tapped, so the test makes no wait before the
        // count check.
        assertEquals(0, rows(headlines));
        // The server entry is cleared after the tap, so the test waits until the 10001 favorites
        // read as an empty array "[]".
        Waits.until(() -> collected("news").equals("[]"));

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView posts = pageList(activity, 1);
        Waits.until(() -> rows(posts) == 1);
        Waits.until(() -> posts.findViewHolderForAdapterPosition(0) != null);
        posts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_collect).performClick();
        assertEquals(0, rows(posts));
        Waits.until(() -> collected("community").equals("[]"));
    }

    private static RecyclerView pageList(ThemeCollectionActivity activity, int page) {
        // Waits until the fragment manager holds a fragment at this index and that fragment has a
        // view, since pages are attached after setup and after the pager moves.
        Waits.until(() -> activity.getSupportFragmentManager().getFragments().size() > page
                && activity.getSupportFragmentManager().getFragments().get(page).getView() != null);
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(page);
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    private static int rows(RecyclerView list) {
        // Returns -1 while no adapter is set, so a wait for a row count cannot succeed before the
        // adapter is attached.
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private String collected(String section) {
        // Reads the 10001 entry of the section's favorites as JSON text, so an emptied entry
        // compares equal to "[]".
        return server.get().state().read(root ->
                root.getAsJsonObject(section).getAsJsonObject("favorites").get("10001").toString());
    }
}
