/*
 * Tests HistoryActivity under Robolectric with the StandInServer rule, whose state holds the
 * manager's operation records under user key "10001". Each test saves that login, builds the
 * activity and waits until the fragment in R.id.container has created its child pages. It then
 * reads a page's RecyclerView adapter and waits for the expected row count, because rows arrive
 * after setup returns. ViewPager2 tags its pages "f" plus the item id, so a test jumps the pager
 * and waits for that tag before reading it. The date test rewrites the records' timestamps in the
 * server state before the activity loads them.
 */
package com.zalbenex.live.ui.manager.history;

import static com.zalbenex.live.testing.WorkspaceTesting.pickToday;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.smallnine.live.R;
import com.zalbenex.live.retrofit.ApiClient;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;
import com.zalbenex.live.util.RequestUtils;

import app.core.SessionStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void theAllTabListsTheManagersOperationsWithTheirApprovalState() {
        // The login is saved before the activity is built, so its requests go out as user 10001,
        // the key the records sit under in the server state.
        SessionStore.saveLogin("10001", "token-10001", null);
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // The tab pages are added after setup returns. Calling get(0) on the still empty fragment
        // list would throw IndexOutOfBoundsException.
        Waits.until(() -> !tabs(activity).getChildFragmentManager().getFragments().isEmpty());
        RecyclerView list = tabs(activity).getChildFragmentManager().getFragments().get(0)
                .requireView().findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The three rows are every record held for 10001, shown unfiltered on the first tab.
        Waits.until(() -> adapter.getData().size() == 3);

        // findViewHolderForAdapterPosition gives null for a row not yet laid out. The wait above
        // ensures row 0 exists.
        TextView state = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.operate_state);
        assertEquals(activity.getString(R.string.approval_status_dealing), state.getText().toString());
        // The adapter's data is wildcard-typed, so each row is cast to ApprovalRecord before
        // reading it.
        assertEquals("delete", ((ApprovalRecord) adapter.getData().get(2)).getAction());
    }

    @Test
    public void eachTabAsksForItsKindOfOperationOnly() {
        SessionStore.saveLogin("10001", "token-10001", null);
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        Waits.until(() -> !tabs(activity).getChildFragmentManager().getFragments().isEmpty());
        ViewPager2 pager = tabs(activity).requireView().findViewById(R.id.viewpager);
        // Passing false for smoothScroll jumps straight to page 2 with no animation, so the page
        // fragment can be created without advancing any scroll.
        pager.setCurrentItem(2, false);
        Waits.until(() -> tabs(activity).getChildFragmentManager().findFragmentByTag("f2") != null);

        RecyclerView list = tabs(activity).getChildFragmentManager().findFragmentByTag("f2")
                .requireView().findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Page 2 holds only the one record of its kind, out of the three that the first tab shows.
        Waits.until(() -> adapter.getData().size() == 1);
        assertEquals("mute", ((ApprovalRecord) adapter.getData().get(0)).getAction());
    }

    /** A line a manager deletes in a room joins his history's delete tab, newest first. */
    @Test
    public void aLineTheManagerDeletedShowsInTheDeleteTab() {
        SessionStore.saveLogin("10001", "token-10001", null);
        JsonObject line = new JsonObject();
        line.addProperty("vid", "room-20001");
        line.addProperty("msg_id", "904");
        // blockingFirst waits for the server to answer, so the deleted line is stored before the
        // activity's first load asks for the history.
        ApiClient.getApiStores().chatRoomManagerChatDeleted(RequestUtils.toGsonBody(line)).blockingFirst();
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        Waits.until(() -> !tabs(activity).getChildFragmentManager().getFragments().isEmpty());
        ((ViewPager2) tabs(activity).requireView().findViewById(R.id.viewpager)).setCurrentItem(3, false);
        Waits.until(() -> tabs(activity).getChildFragmentManager().findFragmentByTag("f3") != null);

        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) tabs(activity).getChildFragmentManager()
                .findFragmentByTag("f3").requireView().findViewById(R.id.recyclerView)).getAdapter();
        // The delete tab now holds two rows: the record already in the state and the new one.
        // Newest first puts message 904 at index 0.
        Waits.until(() -> adapter.getData().size() == 2);
        assertEquals("删除消息 904", ((ApprovalRecord) adapter.getData().get(0)).getDetail());
    }

    @Test
    public void aDayPickedInTheDateFilterKeepsThatDaysOperationsOnly() {
        // created_at is in seconds, so the millisecond clock is divided by 1000.
        long now = System.currentTimeMillis() / 1000L;
        // Only the second record is made today; the others a week apart before it.
        server.get().state().write(root -> {
            JsonArray records = root.getAsJsonObject("host").getAsJsonObject("operations").getAsJsonArray("10001");
            for (int i = 0; i < records.size(); i++) {
                // With 86400 seconds a day: i=0 gives now − 604800 (7 days), i=1 gives now, and
                // i=2 gives now − 1814400 (21 days).
                records.get(i).getAsJsonObject().addProperty("created_at", now - (i == 1 ? 0 : (i + 1) * 7 * 86400L));
            }
        });
        SessionStore.saveLogin("10001", "token-10001", null);
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        Waits.until(() -> !tabs(activity).getChildFragmentManager().getFragments().isEmpty());
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) tabs(activity).getChildFragmentManager()
                .getFragments().get(0).requireView().findViewById(R.id.recyclerView)).getAdapter();
        // All three records show before filtering, so the drop to one below comes from the date
        // filter.
        Waits.until(() -> adapter.getData().size() == 3);

        tabs(activity).requireView().findViewById(R.id.dateText).performClick();
        // The picker is shown through the activity's own fragment manager under tag "datePicker",
        // not through the tabs fragment.
        Waits.until(() -> activity.getSupportFragmentManager().findFragmentByTag("datePicker") != null);
        View picker = activity.getSupportFragmentManager().findFragmentByTag("datePicker").requireView();
        pickToday(picker);

        // Only record 1, whose created_at is now, falls on today.
        Waits.until(() -> adapter.getData().size() == 1);
        assertEquals("mute", ((ApprovalRecord) adapter.getData().get(0)).getAction());
    }

    /**
     * Returns the fragment in R.id.container. It owns the pager, the date filter and the tab pages
     * as child fragments.
     */
    private static Fragment tabs(HistoryActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
