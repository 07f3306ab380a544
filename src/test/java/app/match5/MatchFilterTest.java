/*
 * Tests MatchFilterActivity, the competition filter opened from the match tab's filter icon, under
 * the StandInServer rule. openFilter() builds the activity from an intent and waits for its
 * grouped list, and toggle() taps one competition in a group's inner list. shownGroups() writes
 * each group as its name followed by each competition's name, count, and + if checked or - if not.
 * count() reads the summary beside the confirm button. One test follows a football filter from the
 * request to the result and the reloaded lists; the other checks that a filter with nothing
 * checked is not applied.
 */
package app.match5;

import static app.match3.MatchTabFragmentTest.page;
import static app.match3.MatchTabFragmentTest.row;
import static app.match3.MatchTabFragmentTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.smallnine.live.R;
import com.zalbenex.live.activity.MatchFilterActivity;
import com.zalbenex.live.model.FilterBean;
import com.zalbenex.live.model.FilterInnerBean;
import com.zalbenex.live.model.IndexBarBean;
import com.zalbenex.live.testing.MatchPageHost;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import java.util.ArrayList;
import java.util.List;

import app.match3.MatchTabFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchFilterTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private MatchFilterActivity filter;

    private MatchFilterActivity openFilter(Intent intent) {
        filter = Robolectric.buildActivity(MatchFilterActivity.class, intent).setup().get();
        // groups() reads the filter field, so the field is assigned before this wait runs.
        Waits.until(() -> groups().getAdapter() != null && groups().getAdapter().getItemCount() > 0);
        return filter;
    }

    private RecyclerView groups() {
        return filter.findViewById(R.id.rv_match);
    }

    /** Taps a competition, given as group and position in it. */
    private void toggle(int group, int position) {
        // The outer row() lays out the group list and the inner one lays out that group's own
        // list, so both rows exist before the click.
        row(row(groups(), group).findViewById(R.id.rv_inner), position).performClick();
    }

    private List<String> shownGroups() {
        List<String> shown = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) groups().getAdapter()).getData()) {
            FilterBean group = (FilterBean) item;
            StringBuilder line = new StringBuilder(group.getName() + ":");
            for (FilterInnerBean competition : group.getList()) {
                line.append(" ").append(competition.getName()).append(competition.getCount()).append(competition.isCheck() ? "+" : "-");
            }
            shown.add(line.toString());
        }
        return shown;
    }

    private String count() {
        // Beside the confirm button: the cells show their match counts under the same id.
        View bar = (View) filter.findViewById(R.id.tv_confirm).getParent();
        return ((TextView) bar.findViewById(R.id.tv_count)).getText().toString();
    }

    /**
     * The football page's filter lists the competitions by index letter, all checked; what stays
     * checked narrows the page's lists.
     */
    @Test
    public void theCheckedCompetitionsNarrowTheSportsLists() {
        MatchPageHost host = Robolectric.buildActivity(MatchPageHost.class).setup().get();
        MatchTabFragment tab = MatchTabFragment.newInstance();
        host.show(tab);
        // The football page is selected before the filter icon is tapped; the request is then
        // expected to carry type 0.
        page(tab, 1);
        host.findViewById(R.id.iv_filter).performClick();
        Intent request = shadowOf(host).getNextStartedActivity();
        assertEquals(0, request.getIntExtra("type", -1));

        openFilter(request);
        // Groups follow the index letters and every competition starts checked.
        assertEquals(List.of("X: 西甲2+", "Y: 英超2+", "Z: 中超1+"), shownGroups());
        List<String> index = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) ((RecyclerView) filter.findViewById(R.id.rv_index)).getAdapter()).getData()) {
            index.add(((IndexBarBean) item).getName() + (((IndexBarBean) item).isSelect() ? "*" : ""));
        }
        // Only the first letter starts selected.
        assertEquals(List.of("X*", "Y", "Z"), index);
        // The summary counts checked competitions: 3 of 3 here, and 1 of 3 once two are unchecked.
        assertEquals("已选3/3场", count());

        // These taps uncheck the only competitions of groups Y and Z.
        toggle(1, 0);
        toggle(2, 0);
        assertEquals(List.of("X: 西甲2+", "Y: 英超2-", "Z: 中超1-"), shownGroups());
        assertEquals("已选1/3场", count());
        filter.findViewById(R.id.tv_confirm).performClick();
        assertTrue(filter.isFinishing());
        // The same 209 code is passed back to the host below.
        assertEquals(209, shadowOf(filter).getResultCode());
        Intent result = shadowOf(filter).getResultIntent();
        // With only 西甲 checked, the id extra is the single value "2".
        assertEquals("2", result.getStringExtra("id"));

        // receiveResult delivers the result to the host as if the filter activity had returned it.
        shadowOf(host).receiveResult(request, 209, result);
        Fragment schedule = page(page(tab, 1), 1);
        // The page reloads with the checked competitions.
        Waits.until(() -> rows(schedule).equals(List.of("3005")));
        assertEquals(List.of("3003"), rows(page(page(tab, 1), 0)));
    }

    /** Confirming with nothing checked keeps the filter open and answers nothing. */
    @Test
    public void aFilterWithNothingCheckedIsNotApplied() {
        // Opened directly from an intent with type 1, which lists the CBA and NBA groups.
        openFilter(new Intent().putExtra("type", 1));
        assertEquals(List.of("C: CBA1+", "N: NBA2+"), shownGroups());
        toggle(0, 0);
        toggle(1, 0);
        assertEquals("已选0/2场", count());
        filter.findViewById(R.id.tv_confirm).performClick();
        // With nothing checked, confirming neither finishes the activity nor sets a result intent.
        assertFalse(filter.isFinishing());
        assertNull(shadowOf(filter).getResultIntent());
    }
}
