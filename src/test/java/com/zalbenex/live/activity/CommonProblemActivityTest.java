/*
 * Checks that the common-problem screen fills its list from the StandInServer data and that
 * tapping a row opens and closes that row's answer text. The test first waits for the five loaded
 * items. It then lays the RecyclerView out by hand so that row view holders exist before it
 * clicks.
 */
package com.zalbenex.live.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smallnine.live.R;
import com.zalbenex.live.adapter.CommonProblemAdapter;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The common problems come from the portal posts; a row opens and closes its answer. */
@RunWith(RobolectricTestRunner.class)
public class CommonProblemActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void theProblemsListAndEachAnswerOpensOnTap() {
        CommonProblemActivity activity = Robolectric.buildActivity(CommonProblemActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        CommonProblemAdapter adapter = (CommonProblemAdapter) list.getAdapter();
        // The adapter fills after the screen is set up, so the title check waits until exactly
        // five rows are in the adapter data.
        Waits.until(() -> adapter.getData().size() == 5);
        assertEquals("如何修改昵称？", adapter.getItem(0).getPost_title());

        // The list is measured and laid out at a fixed 720x1280 size because, without a layout
        // pass, findViewHolderForAdapterPosition returns null and the row at position 1 could not
        // be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        TextView answer = row.findViewById(R.id.tv_content);
        assertEquals(View.GONE, answer.getVisibility());
        // Two clicks on the same row's ll_main check a toggle: the answer goes from GONE to
        // VISIBLE and then back to GONE.
        row.findViewById(R.id.ll_main).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        row.findViewById(R.id.ll_main).performClick();
        assertEquals(View.GONE, answer.getVisibility());
    }
}
