/*
 * Shows VoteHistoryFragment for logged-in user 10001 in a bare Robolectric activity and checks the
 * vote records it loads from the StandInServer rule. There are two records: the first carries its
 * question as the title, and the second renders its award result text.
 */
package app.vote;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.smallnine.live.R;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import app.core.SessionStore;
import app.vote.model.VoteDetail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VoteHistoryFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void listsTheUsersVoteRecordsWithTheirAwardResult() {
        SessionStore.saveLogin("10001", "token-10001", null);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VoteHistoryFragment fragment = VoteHistoryFragment.newInstance();
        // commitNow attaches the fragment synchronously, so requireView on the next line already
        // has its view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        Waits.until(() -> adapter.getData().size() == 2);

        assertEquals("谁将赢得比赛？", ((VoteDetail) adapter.getData().get(0)).getTitle());
        // The award result is read from the second row's bound view rather than from the data, so
        // the test checks what the adapter renders.
        TextView award = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.awardResult);
        assertEquals("未中奖", award.getText().toString());
    }
}
