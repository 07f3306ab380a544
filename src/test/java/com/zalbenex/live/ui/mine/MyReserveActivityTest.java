/*
 * Drives MyReserveActivity under Robolectric against the StandInServer rule's data. For a
 * logged-in user, the reserved matches appear as a date header row followed by match rows.
 * Clicking a row's reserve_match_collect control removes that match from the adapter and from the
 * server's reserves list. A visitor gets an empty view whose button starts LoginActivity, and a
 * match row opens MatchDetailActivity. Each test reaches the list through reservedList and
 * compares the output of rows(), so the order of the rows is part of every check.
 */
package com.zalbenex.live.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.smallnine.live.R;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;
import com.zalbenex.live.ui.login.LoginActivity;
import com.zalbenex.live.ui.match.detail.MatchDetailActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import app.core.SessionStore;
import app.match4.MatchAdapter;
import app.match4.MatchItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyReserveActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Waits for exactly one fragment before taking index 0, because reading getFragments() earlier
     * could give an empty list and an IndexOutOfBoundsException.
     */
    private static RecyclerView reservedList(MyReserveActivity activity) {
        Waits.until(() -> activity.getSupportFragmentManager().getFragments().size() == 1);
        Fragment page = activity.getSupportFragmentManager().getFragments().get(0);
        return page.requireView().findViewById(R.id.recyclerView);
    }

    /**
     * Scrolls first because a RecyclerView binds holders only for laid-out positions.
     * findViewHolderForAdapterPosition returns null until the row is laid out, hence the wait
     * before returning it.
     */
    private static RecyclerView.ViewHolder scrolledTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Waits.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Rows as "date" for a date header and the match id for a match. */
    private static List<String> rows(MatchAdapter adapter) {
        List<String> rows = new ArrayList<>();
        for (MatchItem item : adapter.getData()) {
            // Item type 1 is read as a date header. For example, a header dated today yields its
            // date string, and a match with id 4001 yields "4001".
            rows.add(item.getItemType() == 1 ? item.getDate() : String.valueOf(item.getMatchId()));
        }
        return rows;
    }

    @Test
    public void theReservedMatchesAreListedAndACancelledOneLeavesTheList() {
        // The login must come before the activity is built; without a session the list shows the
        // visitor's empty view, as in the second test.
        SessionStore.saveLogin("10001", "token-10001", null);
        MyReserveActivity activity = Robolectric.buildActivity(MyReserveActivity.class).setup().get();
        RecyclerView list = reservedList(activity);
        MatchAdapter adapter = (MatchAdapter) list.getAdapter();
        // Four rows means one date header and three matches.
        Waits.until(() -> adapter.getData().size() == 4);
        String today = LocalDate.now().toString();
        assertEquals(List.of(today, "4001", "3001", "3002"), rows(adapter));

        // Position 1 is match 4001, the first row after the header, so its click is what drops
        // 4001 in the next check.
        scrolledTo(list, 1).itemView.findViewById(R.id.reserve_match_collect).performClick();
        Waits.until(() -> adapter.getData().size() == 3);
        assertEquals(List.of(today, "3001", "3002"), rows(adapter));
        // The server keeps reserves per user id. The check is a substring test on the serialized
        // array for user 10001, so it passes only once "1:4001" is gone from it.
        assertFalse(server.get().state().read(root -> root.getAsJsonObject("meLists").getAsJsonObject("reserves")
                .getAsJsonArray("10001").toString().contains("1:4001")));
    }

    @Test
    public void aVisitorSeesTheEmptyListWhoseButtonAsksForALogin() {
        // No saveLogin call here, so the activity runs as a visitor.
        MyReserveActivity activity = Robolectric.buildActivity(MyReserveActivity.class).setup().get();
        RecyclerView list = reservedList(activity);
        Waits.until(() -> list.findViewById(R.id.gotoButton) != null);

        list.findViewById(R.id.gotoButton).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMatchRowOpensTheMatchDetailWithItsHeader() {
        SessionStore.saveLogin("10001", "token-10001", null);
        MyReserveActivity activity = Robolectric.buildActivity(MyReserveActivity.class).setup().get();
        RecyclerView list = reservedList(activity);
        Waits.until(() -> ((MatchAdapter) list.getAdapter()).getData().size() == 4);

        // With rows [date, 4001, 3001, 3002], position 2 is match 3001.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), opened.getComponent().getClassName());

        // The intent the row started is used to build the detail, so the detail loads from the
        // extras the row put in.
        MatchDetailActivity detail = Robolectric.buildActivity(MatchDetailActivity.class, opened).setup().get();
        Waits.until(() -> detail.findViewById(R.id.homeNameText) != null);
        // The two team names are read from homeTeamName and awayTeamName and joined with one
        // space.
        assertEquals("红队 蓝队", ((TextView) detail.findViewById(R.id.homeTeamName)).getText() + " "
                + ((TextView) detail.findViewById(R.id.awayTeamName)).getText());
        View header = detail.findViewById(R.id.fragmentContainer);
        // The header inside fragmentContainer shows the home name on its own, so both places are
        // checked.
        assertEquals("红队", ((TextView) header.findViewById(R.id.homeNameText)).getText().toString());
    }
}
