/*
 * Tests SearchMatchActivity, which the search icon in MatchTabFragment opens. Hot words are shown
 * as suggestions, and a search by button or by the keyboard's search action lists matching
 * matches, read by source id. Each term is kept in the history across new activities until
 * tv_clear empties it, and a found row opens MatchDetailActivity. The second test sets the
 * footballLanguage preference before opening, so found rows show English names. The helpers read
 * adapter data rather than views.
 */
package com.zalbenex.live.ui.search;

import static app.match3.MatchTabFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.smallnine.live.R;
import com.zalbenex.live.model.MatchListBean;
import com.zalbenex.live.testing.MatchPageHost;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;
import com.zalbenex.live.ui.match.detail.MatchDetailActivity;
import com.zalbenex.live.util.PrefsStore;

import java.util.ArrayList;
import java.util.List;

import app.match3.MatchTabFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchMatchActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Returns only once the hot list has items, so the screen's first load is done before a test
     * types or taps.
     */
    private SearchMatchActivity open() {
        SearchMatchActivity search = Robolectric.buildActivity(SearchMatchActivity.class).setup().get();
        Waits.until(() -> !texts(search, R.id.rv_hot).isEmpty());
        return search;
    }

    private static List<String> texts(SearchMatchActivity search, int id) {
        List<String> texts = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) ((RecyclerView) search.findViewById(id)).getAdapter()).getData()) {
            // Both the hot list and the history list hold plain strings; any other item type would
            // fail this cast.
            texts.add((String) item);
        }
        return texts;
    }

    /** The ids of the found matches, once the search has answered. */
    private static List<Integer> found(SearchMatchActivity search, int before) {
        BaseQuickAdapter<?, ?> results = (BaseQuickAdapter<?, ?>) ((RecyclerView) search.findViewById(R.id.recyclerView)).getAdapter();
        // The caller passes the size before the search, and the wait ends once the size differs.
        // For example, it is 0 before the first search and 2 before the second, which then gives
        // 1. A new search therefore has to change the count to be seen.
        Waits.until(() -> results.getData().size() != before);
        List<Integer> ids = new ArrayList<>();
        for (Object item : results.getData()) {
            ids.add(((MatchListBean) item).getSourceid());
        }
        return ids;
    }

    private static void type(SearchMatchActivity search, String text) {
        ((EditText) search.findViewById(R.id.et_input)).setText(text);
    }

    /**
     * Hot channels are the suggested words; a search matches team and competition names in any
     * language, is kept in the history until cleared, and a result opens its match.
     */
    @Test
    public void searchesMatchNamesAndAreKeptInTheHistory() {
        MatchPageHost host = Robolectric.buildActivity(MatchPageHost.class).setup().get();
        // The search icon lives in MatchTabFragment, shown inside MatchPageHost. The test checks
        // only that the icon starts SearchMatchActivity, then opens that activity itself.
        host.show(MatchTabFragment.newInstance());
        host.findViewById(R.id.iv_search).performClick();
        assertEquals(SearchMatchActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        SearchMatchActivity search = open();
        assertEquals(List.of("英超", "西甲", "NBA"), texts(search, R.id.rv_hot));
        assertEquals(List.of(), texts(search, R.id.rv_history));

        type(search, "英超");
        search.findViewById(R.id.search_button).performClick();
        assertEquals(List.of(3001, 3002), found(search, 0));
        type(search, "lions");
        ((EditText) search.findViewById(R.id.et_input)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "lions" finds match 3003 by a name in another language, and 2 is the count left by the
        // first search.
        assertEquals(List.of(3003), found(search, 2));
        assertEquals(List.of("英超", "lions"), texts(search, R.id.rv_history));

        // row comes from MatchTabFragmentTest. Row 0 is match 3003, which the detail receives as
        // the matchId extra.
        row(search.findViewById(R.id.recyclerView), 0).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3003, detail.getIntExtra("matchId", 0));

        // A new activity shows the same history, so the history is stored rather than held by the
        // activity.
        SearchMatchActivity again = open();
        assertEquals(List.of("英超", "lions"), texts(again, R.id.rv_history));
        again.findViewById(R.id.tv_clear).performClick();
        // A fresh open after clearing shows an empty history, so clearing also emptied what was
        // stored.
        assertEquals(List.of(), texts(open(), R.id.rv_history));
    }

    /** With English chosen as the football language, found matches show their English names. */
    @Test
    public void resultsFollowTheChosenLanguage() {
        // The preference is set before open, so the very first search already uses it.
        PrefsStore.getInstance().putString("footballLanguage", "2");
        SearchMatchActivity search = open();
        // Tapping the first hot word searches it without any typing.
        row(search.findViewById(R.id.rv_hot), 0).performClick();
        assertEquals(List.of(3001, 3002), found(search, 0));
        View found = row(search.findViewById(R.id.recyclerView), 0);
        // The row's title and the two team names are joined as "title: home - away".
        assertEquals("Premier League: Red - Blue",
                ((TextView) found.findViewById(R.id.tv_title)).getText() + ": "
                        + ((TextView) found.findViewById(R.id.tv_team_name_one)).getText() + " - "
                        + ((TextView) found.findViewById(R.id.tv_team_name_two)).getText());
    }
}
