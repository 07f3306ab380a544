/*
 * Drives RoomTabFragment against the server rule's data: page 0 lists requests awaiting a decision
 * and page 1 lists the decided ones. Each test waits for a list to load, clicks a request, types a
 * comment in the dialog, then confirms or cancels. An approval shows up as one more muted user in
 * the room, read back through ApiClient. A rejection leaves that count at zero.
 */
package room;

import static com.zalbenex.live.testing.WorkspaceTesting.adapter;
import static com.zalbenex.live.testing.WorkspaceTesting.loggedInAs;
import static com.zalbenex.live.testing.WorkspaceTesting.page;
import static com.zalbenex.live.testing.WorkspaceTesting.pickToday;
import static com.zalbenex.live.testing.WorkspaceTesting.room20001;
import static com.zalbenex.live.testing.WorkspaceTesting.show;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.smallnine.live.R;
import com.zalbenex.live.retrofit.ApiClient;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The workspace of a senior manager: the requests to approve or reject, and the decided ones. */
@RunWith(RobolectricTestRunner.class)
public class RoomTabFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Kept so a test can reach the tab bar after tabs() has built and shown it.
     */
    private RoomTabFragment tabs;

    /** A senior manager's workspace of room-20001. */
    private RoomTabFragment tabs() {
        loggedInAs(server.get(), "10001");
        tabs = RoomTabFragment.newInstance(1, "room-20001");
        show(tabs);
        return tabs;
    }

    /**
     * Counts the room's muted users by calling the API and blocking on its first emission. The
     * decision tests use it to tell whether a decision took effect.
     */
    private static int mutedInTheRoom() {
        return ApiClient.getApiStores().getChatRoomUserMute(room20001()).blockingFirst().getData().data.size();
    }

    /**
     * Opens the first row's dialog, fills its comment field and presses the given button. Confirm
     * approves and cancel rejects, as the two decision tests show.
     */
    private static void decideFirstRequest(Fragment todo, int button) {
        ((RecyclerView) todo.requireView().findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.user_manage_dialog_input)).setText("已核实");
        dialog.findViewById(button).performClick();
    }

    @Test
    public void anAgreedRequestLeavesTheToDoListForTheDoneListAndTakesEffect() {
        Fragment todo = page(tabs(), 0);
        Waits.until(() -> adapter(todo).getData().size() == 1);
        assertEquals(0, mutedInTheRoom());

        decideFirstRequest(todo, R.id.user_manage_dialog_button_confirm);
        Waits.until(() -> mutedInTheRoom() == 1);

        tabs.requireView().findViewById(R.id.tab_done).performClick();
        Fragment done = page(tabs, 1);
        // Two rows appear once the decision is stored: the request just decided plus one decided
        // earlier. The new one comes first, with instance id 2 and status 1 after approval.
        Waits.until(() -> adapter(done).getData().size() == 2);
        ApprovalRecord decided = (ApprovalRecord) adapter(done).getData().get(0);
        assertEquals(2, decided.getInstanceId());
        assertEquals(1, decided.getStatus());
        assertEquals("已核实", decided.getApprovalComment());
    }

    /** A day picked in the to-do list's date filter keeps the requests made that day. */
    @Test
    public void aDayPickedInTheDateFilterKeepsThatDaysRequests() {
        // Seconds, the unit the created_at fields are written in.
        long now = System.currentTimeMillis() / 1000L;
        // Both requests are under review: the second made now, the first a week before.
        server.get().state().write(root -> {
            JsonArray approvals = root.getAsJsonObject("workspace").getAsJsonArray("approvals");
            approvals.get(0).getAsJsonObject().addProperty("status", 0);
            // 7 * 86400 seconds is seven days, which falls outside any range limited to today.
            approvals.get(0).getAsJsonObject().addProperty("created_at", now - 7 * 86400L);
            approvals.get(1).getAsJsonObject().addProperty("created_at", now);
        });
        Fragment todo = page(tabs(), 0);
        Waits.until(() -> adapter(todo).getData().size() == 2);

        todo.requireView().findViewById(R.id.searchDate).performClick();
        Waits.until(() -> todo.getChildFragmentManager().findFragmentByTag("dateRangeDialog") != null);
        View picker = todo.getChildFragmentManager().findFragmentByTag("dateRangeDialog").requireView();
        // Choosing only today should drop the week-old request and keep instance 2, the one
        // created now.
        pickToday(picker);

        Waits.until(() -> adapter(todo).getData().size() == 1);
        assertEquals(2, ((ApprovalRecord) adapter(todo).getData().get(0)).getInstanceId());
    }

    @Test
    public void aRejectedRequestIsDoneWithoutEffect() {
        Fragment todo = page(tabs(), 0);
        Waits.until(() -> adapter(todo).getData().size() == 1);

        decideFirstRequest(todo, R.id.user_manage_dialog_button_cancel);
        tabs.requireView().findViewById(R.id.tab_done).performClick();
        Fragment done = page(tabs, 1);
        // Also waiting for status 2 at the top ensures the rejection is stored before the mute
        // count is checked.
        Waits.until(() -> adapter(done).getData().size() == 2
                && ((ApprovalRecord) adapter(done).getData().get(0)).getStatus() == 2);
        assertEquals(0, mutedInTheRoom());
    }
}
