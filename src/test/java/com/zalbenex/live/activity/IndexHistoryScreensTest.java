/*
 * Opens the football and basketball odds-history screens and the handicap index detail screen with
 * the extras they read: match id, companyId, a company list, isAll, enterType and type. It then
 * checks odds, matching earlier matches and win/draw/loss texts against StandInServer data.
 * ll_toggle switches between the match's own competition and all competitions, and ll_company with
 * DataScreens.pick changes the company. History rows are flattened to "time home score" strings so
 * a whole list compares in one assertion.
 */
package com.zalbenex.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.smallnine.live.R;
import com.zalbenex.live.model.BasketballIndexDetailBean;
import com.zalbenex.live.model.BasketballIndexListBean;
import com.zalbenex.live.model.HistoryIndexBean;
import com.zalbenex.live.model.HistoryIndexDetailInnerBean;
import com.zalbenex.live.testing.DataScreens;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The odds and index history screens, opened with the extras they read. */
@RunWith(RobolectricTestRunner.class)
public class IndexHistoryScreensTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Turns each history row into "match_time home_name score", for example "2025-05-01 红队 2-1",
     * in adapter order.
     */
    private static List<String> history(Activity activity) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.rv_history);
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            HistoryIndexDetailInnerBean match = (HistoryIndexDetailInnerBean) row;
            rows.add(match.getMatch_time() + " " + match.getHome_name() + " " + match.getScore());
        }
        return rows;
    }

    /**
     * Sets only id and name, which is all the company list extra needs for the chooser.
     */
    private static HistoryIndexBean company(int id, String name) {
        HistoryIndexBean company = new HistoryIndexBean();
        company.setId(id);
        company.setName(name);
        return company;
    }

    @Test
    public void theFootballHistoryCountsTheEarlierMatchesWithTheSameOpeningOddsAndACompanyWithoutAnyShowsNone() {
        // companyId 1 makes the first company the starting one. The list extra supplies the
        // companies that ll_company offers.
        ArrayList<HistoryIndexBean> companies = new ArrayList<>(List.of(company(1, "公司甲"), company(3, "公司丙")));
        Intent intent = new Intent().putExtra("id", 5004).putExtra("companyId", 1).putExtra("list", companies);
        Activity activity = Robolectric.buildActivity(FootballHistoryIndexDetailActivity.class, intent).setup().get();
        Waits.until(() -> text(activity, R.id.tv_company).equals("公司甲"));
        assertEquals("1.85", text(activity, R.id.tv_win_rate));
        assertEquals("4.20", text(activity, R.id.tv_lose_rate));
        // Same competition only, as the "isAll" extra is absent.
        assertEquals(List.of("2025-05-01 红队 2-1", "2025-05-15 绿队 1-3"), history(activity));
        // Two matches from the same competition: 2-1 is a home win and 1-3 is not, so the home
        // share is 1 of 2, 50.0%, with no draws.
        assertEquals("50.0%", text(activity, R.id.tv_home_percent));
        assertEquals("0走", text(activity, R.id.tv_flat_rate));

        activity.findViewById(R.id.ll_toggle).performClick();
        // The toggle adds the 0-0 match from another competition. One draw in three matches gives
        // 33.3% and a draw count of 1.
        assertEquals(List.of("2025-05-01 红队 2-1", "2025-05-08 白队 0-0", "2025-05-15 绿队 1-3"), history(activity));
        assertEquals("33.3%", text(activity, R.id.tv_flat_percent));
        assertEquals("1走", text(activity, R.id.tv_flat_rate));

        activity.findViewById(R.id.ll_company).performClick();
        // Choosing the second chooser entry switches to company 3, which has no earlier matches
        // with the same opening odds. Its own odds still show, but the list is empty and the
        // counts are zero.
        DataScreens.pick(1);
        Waits.until(() -> text(activity, R.id.tv_company).equals("公司丙"));
        assertTrue(history(activity).isEmpty());
        assertEquals("0赢", text(activity, R.id.tv_home_rate));
        assertEquals("1.90", text(activity, R.id.tv_win_rate));
    }

    @Test
    public void theBasketballHistoryCountsHomeAndAwayWinsOverAllCompetitionsOrItsOwn() {
        // With isAll true the screen starts over all competitions.
        Intent intent = new Intent().putExtra("id", 6003).putExtra("companyId", 1).putExtra("isAll", true);
        Activity activity = Robolectric.buildActivity(HistoryIndexDetailActivity.class, intent).setup().get();
        Waits.until(() -> text(activity, R.id.tv_company).equals("公司甲"));
        assertEquals("1.72", text(activity, R.id.tv_win_rate));
        assertEquals(List.of("2025-10-01 猛龙 101-95", "2025-10-05 猎豹 88-97"), history(activity));
        // 101-95 is a home win and 88-97 an away win, so the away share is 1 of 2, 50.0%.
        assertEquals("50.0%", text(activity, R.id.tv_away_percent));

        activity.findViewById(R.id.ll_toggle).performClick();
        // Back to its own competition only the 101-95 match remains: 100.0% home and zero away.
        assertEquals(List.of("2025-10-01 猛龙 101-95"), history(activity));
        assertEquals("100.0%", text(activity, R.id.tv_home_percent));
        assertEquals("0输", text(activity, R.id.tv_away_rate));
    }

    /**
     * Collects each row's line value from the moves list.
     */
    private static List<String> moves(RecyclerView list) {
        List<String> moves = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            moves.add(((BasketballIndexDetailBean) row).getLine());
        }
        return moves;
    }

    @Test
    public void theCompanyFromTheExtrasStartsChosenWithItsOddsMovesAndATapChoosesAnother() {
        Intent intent = new Intent().putExtra("id", 6003).putExtra("companyId", 2);
        Activity activity = Robolectric.buildActivity(RangqiuIndexDetailActivity.class, intent).setup().get();
        RecyclerView companies = activity.findViewById(R.id.rv_index);
        RecyclerView moves = activity.findViewById(R.id.rv_detail);
        Waits.until(() -> companies.getAdapter().getItemCount() == 2);
        List<?> rows = ((BaseQuickAdapter<?, ?>) companies.getAdapter()).getData();
        // companyId 2 marks the second company row, index 1, as selected and shows its single
        // move, -3.
        assertTrue(((BasketballIndexListBean) rows.get(1)).isSelected());
        assertEquals(List.of("-3"), moves(moves));

        Waits.until(() -> companies.findViewHolderForAdapterPosition(0) != null);
        // Tapping row 0 selects the other company and replaces the moves with its two lines.
        companies.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(List.of("-2.5", "-3.5"), moves(moves));

        // Entered from the football side (enterType 1), the European index of a football match.
        Intent football = new Intent().putExtra("enterType", 1).putExtra("id", 5004).putExtra("type", 1);
        Activity other = Robolectric.buildActivity(RangqiuIndexDetailActivity.class, football).setup().get();
        RecyclerView otherMoves = other.findViewById(R.id.rv_detail);
        Waits.until(() -> otherMoves.getAdapter().getItemCount() == 2);
        // The football match 5004 with type 1 shows the moves 3.40 and 3.50 instead of handicap
        // lines.
        assertEquals(List.of("3.40", "3.50"), moves(otherMoves));
    }
}
