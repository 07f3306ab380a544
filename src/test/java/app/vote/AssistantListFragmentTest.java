/*
 * Exercises AssistantListFragment, the room's list of vote activities, against the StandInServer
 * rule. open logs a user in, shows the fragment with arguments 7 and 3001, and waits until its
 * single activity row is bound. firstRound unfolds that row and returns the first round's view
 * from the nested list. The tests vote in a round, vote again in it, and claim the activity's
 * bonus, reading results from row text and from the TipDialog fragment.
 */
package app.vote;

import static com.zalbenex.live.testing.DataScreens.text;
import static com.zalbenex.live.testing.AccountTesting.awaitToast;
import static com.zalbenex.live.testing.WorkspaceTesting.loggedInAs;
import static com.zalbenex.live.testing.WorkspaceTesting.show;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.smallnine.live.R;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;
import com.zalbenex.live.testing.WorkspaceTesting;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import chat.ChatMessageHub;

/** The room's vote activities: voting in a round, once, and claiming the bonus. */
@RunWith(RobolectricTestRunner.class)
public class AssistantListFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private AssistantListFragment fragment;

    @After
    public void leave() {
        ChatMessageHub.getInstance().disconnect();
    }

    private WorkspaceTesting.Host open(String uid) {
        loggedInAs(server.get(), uid);
        fragment = AssistantListFragment.newInstance(7, 3001);
        WorkspaceTesting.Host host = show(fragment);
        // The adapter is set only after the activity list loads, so the wait checks both that it
        // exists and that it holds one row.
        Waits.until(() -> activities().getAdapter() != null && activities().getAdapter().getItemCount() == 1);
        return host;
    }

    private RecyclerView activities() {
        return fragment.requireView().findViewById(R.id.recyclerView);
    }

    private View activityRow() {
        return activities().findViewHolderForAdapterPosition(0).itemView;
    }

    /** The first round of the unfolded activity. */
    private View firstRound() {
        // The rounds list lives inside the activity row and is reached only after the fold arrow
        // is clicked.
        activityRow().findViewById(R.id.itemFoldArrow).performClick();
        RecyclerView rounds = activityRow().findViewById(R.id.recyclerView);
        Waits.until(() -> rounds.findViewHolderForAdapterPosition(0) != null);
        return rounds.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void aVoteForAnOptionCountsForItInTheRound() {
        open("10001");
        View round = firstRound();
        assertEquals("2票", text(round, R.id.homeVoteCount));

        round.findViewById(R.id.homeTeamOption).performClick();
        // The round's holder is looked up again on each poll, so the count is read from whichever
        // view the list binds after the vote.
        RecyclerView rounds = activityRow().findViewById(R.id.recyclerView);
        Waits.until(() -> "3票".equals(text(rounds.findViewHolderForAdapterPosition(0).itemView, R.id.homeVoteCount)));
    }

    @Test
    public void aSecondVoteInTheSameRoundIsRefused() {
        open("10001");
        View round = firstRound();
        round.findViewById(R.id.homeTeamOption).performClick();
        RecyclerView rounds = activityRow().findViewById(R.id.recyclerView);
        Waits.until(() -> "3票".equals(text(rounds.findViewHolderForAdapterPosition(0).itemView, R.id.homeVoteCount)));

        // A second vote in the same round, for the other option, is answered with the
        // vote_has_done toast and leaves the away count at 1.
        rounds.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.awayTeamOption).performClick();
        awaitToast(fragment.getString(R.string.vote_has_done));
        assertEquals("1票", text(rounds.findViewHolderForAdapterPosition(0).itemView, R.id.awayVoteCount));
    }

    @Test
    public void aUserWithABoundXcAccountClaimsTheBonusNotYetReceived() {
        WorkspaceTesting.Host host = open("10001");
        // User 10001 has an XC account bound and shows a bonus of 10.00 before claiming.
        assertEquals("奖金 10.00", text(activityRow(), R.id.awardsReceived));

        activityRow().findViewById(R.id.applyVoteAward).performClick();
        Waits.until(() -> fragment.getChildFragmentManager().findFragmentByTag("TipDialog") != null);
        View dialog = fragment.getChildFragmentManager().findFragmentByTag("TipDialog").requireView();
        dialog.findViewById(R.id.confirmText).performClick();
        // Confirming the dialog submits the claim: the confirm text switches to the submitted
        // string, and the row's bonus becomes 30.50.
        Waits.until(() -> host.getString(R.string.submitted).equals(text(dialog, R.id.confirmText)));
        assertEquals("奖金 30.50", text(activityRow(), R.id.awardsReceived));
    }

    @Test
    public void aUserWithoutAnXcAccountIsAskedToBindOne() {
        // User 10002 has no XC account, so the same dialog's confirm text asks the user to bind
        // one instead.
        open("10002");
        activityRow().findViewById(R.id.applyVoteAward).performClick();
        Waits.until(() -> fragment.getChildFragmentManager().findFragmentByTag("TipDialog") != null);
        View dialog = fragment.getChildFragmentManager().findFragmentByTag("TipDialog").requireView();
        assertEquals(fragment.getString(R.string.to_bind_xc_account), text(dialog, R.id.confirmText));
    }
}
