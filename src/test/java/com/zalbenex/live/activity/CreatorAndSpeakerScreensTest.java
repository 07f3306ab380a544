/*
 * Opens the creator application screen and checks its title. It also loads the speaker application
 * history of user 10001 from StandInServer and checks its two rows, newest first. Row text is read
 * from bound view holders, so the history check waits for the second holder to exist.
 */
package com.zalbenex.live.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smallnine.live.R;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import app.core.SessionStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The creator application (nothing in the build opens it) and the speaker application history. */
@RunWith(RobolectricTestRunner.class)
public class CreatorAndSpeakerScreensTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void theCreatorApplicationOpens() {
        CreatorApplyActivity apply = Robolectric.buildActivity(CreatorApplyActivity.class).setup().get();
        assertEquals("创作者申请", ((TextView) apply.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void theSpeakerHistoryListsTheCallersApplicationsNewestFirst() {
        // Only the history needs a session, because it lists the caller's own applications.
        SessionStore.saveLogin("10001", "token-10001", null);
        SpeakerHistoryActivity activity = Robolectric.buildActivity(SpeakerHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The helper reads from itemView, so the test waits for both the item count and a bound
        // holder at position 1.
        Waits.until(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("第二次申请", text(list, 0, R.id.tv_title));
        assertEquals("审核中", text(list, 0, R.id.tv_state));
        assertEquals("2024-11-01", text(list, 1, R.id.tv_time));
    }

    /**
     * Reads a TextView in a bound row. The row must already be laid out, or
     * findViewHolderForAdapterPosition gives null.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }
}
