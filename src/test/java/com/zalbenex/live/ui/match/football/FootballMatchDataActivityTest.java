/*
 * Tests FootballMatchDataActivity on competition 101. open() builds it and waits for the season
 * text, so each test starts on a loaded header. DataScreens.page gives page 1's schedule, page 2's
 * standings and page 3's best lists. names() and matches() flatten adapter data to strings, while
 * shown() and tap() wait for a row's view holder before using it. Filter picks, home and away
 * tabs, the statistic list and the year picker each reload a list asynchronously. Each step
 * therefore waits on a changed count or first row before asserting.
 */
package com.zalbenex.live.ui.match.football;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.smallnine.live.R;
import com.zalbenex.live.model.DataScheduleBean;
import com.zalbenex.live.model.FootballDataBestRightBean;
import com.zalbenex.live.model.FootballDataRankingBean;
import com.zalbenex.live.testing.DataScreens;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import java.util.ArrayList;
import java.util.List;

import app.football.stats.FootballDataBestFragment;
import app.football.stats.FootballDataRankingFragment;
import app.football.stats.FootballDataScheduleFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The football competition data screen, opened as its "id" extra asks, on competition 101. */
@RunWith(RobolectricTestRunner.class)
public class FootballMatchDataActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private static FootballMatchDataActivity open() {
        Intent intent = new Intent().putExtra("id", 101);
        FootballMatchDataActivity activity = Robolectric.buildActivity(FootballMatchDataActivity.class, intent).setup().get();
        Waits.until(() -> ((TextView) activity.findViewById(R.id.tv_year)).length() > 0);
        return activity;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // Standings rows are FootballDataRankingBean and best-list rows
            // FootballDataBestRightBean. Any other row type throws ClassCastException.
            names.add(row instanceof FootballDataRankingBean ? ((FootballDataRankingBean) row).getName()
                    : ((FootballDataBestRightBean) row).getName());
        }
        return names;
    }

    private static List<String> matches(RecyclerView list) {
        List<String> matches = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            DataScheduleBean match = (DataScheduleBean) row;
            // Each row becomes "home h-a away". For example, home score 2 and away score 1 give
            // "红队 2-1 蓝队".
            matches.add(match.getHome_name() + " " + match.getHome_scores_total() + "-" + match.getAway_scores_total() + " " + match.getAway_name());
        }
        return matches;
    }

    private static String shown(RecyclerView list, int position, int view) {
        // A row gets a view holder only once RecyclerView lays it out after an adapter update.
        // Without the wait this would throw NullPointerException.
        Waits.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(view)).getText().toString();
    }

    private static void tap(RecyclerView list, int position) {
        Waits.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void theCompetitionOpensOnItsNewestSeasonWhosePagesShowScheduleStandingsAndBestLists() {
        FootballMatchDataActivity activity = open();
        assertEquals("英超", ((TextView) activity.findViewById(R.id.tv_match_name_one)).getText().toString());
        assertEquals("Premier League", ((TextView) activity.findViewById(R.id.tv_match_en_name)).getText().toString());
        assertEquals("2025-2026", ((TextView) activity.findViewById(R.id.tv_year)).getText().toString());

        // The overview's statistics pager: its title names the page shown, goals then corners.
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertEquals(activity.getString(R.string.match_corner_number_distribution),
                ((TextView) activity.findViewById(R.id.tv_statistic)).getText().toString());

        // The schedule keeps the order the matches come in, six rows for this season.
        RecyclerView schedule = DataScreens.page(activity, 1, FootballDataScheduleFragment.class, R.id.recyclerView);
        assertEquals(List.of("红队 2-1 蓝队", "绿队 0-0 黄队", "蓝队 3-0 绿队", "黄队 1-2 红队", "红队 1-1 绿队", "蓝队 0-0 黄队"),
                matches(schedule));

        RecyclerView standings = DataScreens.page(activity, 2, FootballDataRankingFragment.class, R.id.rv_ranking);
        assertEquals(List.of("红队", "绿队", "蓝队", "黄队"), names(standings));
        // The result and points are read from the laid-out row's views, not from the bean.
        assertEquals("2/1/0", shown(standings, 0, R.id.tv_result));
        assertEquals("7", shown(standings, 0, R.id.tv_point));

        RecyclerView best = DataScreens.page(activity, 3, FootballDataBestFragment.class, R.id.rv_right);
        assertEquals(List.of("红队", "蓝队", "绿队", "黄队"), names(best));
        RecyclerView statistics = activity.findViewById(R.id.rv_left);
        tap(statistics, 4); // yellow cards
        // The order changes only once the yellow-card ranking arrives, so the test waits for the
        // new first name.
        Waits.until(() -> names(best).get(0).equals("蓝队"));
        assertEquals(List.of("蓝队", "黄队", "红队", "绿队"), names(best));
        assertEquals("7", shown(best, 0, R.id.tv_count));

        // It switches to players first, so the tap on the assists row asks for the player ranking.
        activity.findViewById(R.id.ll_player).performClick();
        tap(statistics, 5); // assists
        Waits.until(() -> names(best).get(0).equals("中场乙"));
        assertEquals(List.of("中场乙", "后卫丙", "前锋甲"), names(best));
    }

    @Test
    public void aStageAndARoundChosenInThePickerNarrowTheSchedule() {
        FootballMatchDataActivity activity = open();
        RecyclerView schedule = DataScreens.page(activity, 1, FootballDataScheduleFragment.class, R.id.recyclerView);
        TextView filter = activity.findViewById(R.id.tv_filter);

        filter.performClick();
        // pick(0, 1) answers a two-level picker: the first stage, then its second round. The label
        // then names the round.
        DataScreens.pick(0, 1);
        Waits.until(() -> schedule.getAdapter().getItemCount() == 2);
        assertEquals(List.of("蓝队 3-0 绿队", "黄队 1-2 红队"), matches(schedule));
        assertEquals("第2轮", filter.getText().toString());

        filter.performClick();
        // A single index picks the second stage, which has no round level. The label shows the
        // stage name.
        DataScreens.pick(1);
        Waits.until(() -> schedule.getAdapter().getItemCount() == 1);
        assertEquals(List.of("绿队 2-0 蓝队"), matches(schedule));
        assertEquals("附加赛", filter.getText().toString());
    }

    @Test
    public void theHomeAndAwayTabsRankTheTeamsByWhatTheyDidOnThatSideAlone() {
        FootballMatchDataActivity activity = open();
        RecyclerView standings = DataScreens.page(activity, 2, FootballDataRankingFragment.class, R.id.rv_ranking);

        activity.findViewById(R.id.ll_home).performClick();
        // 红队 tops the overall standings, so a new first name marks the home-only reload.
        Waits.until(() -> names(standings).get(0).equals("绿队"));
        assertEquals(List.of("绿队", "红队", "蓝队", "黄队"), names(standings));
        assertEquals("4", shown(standings, 0, R.id.tv_point));
        assertEquals("2/0", shown(standings, 0, R.id.tv_goal_and_lose));

        activity.findViewById(R.id.ll_away).performClick();
        // 红队 stays first in the away ranking, so the wait watches index 1, which does change.
        Waits.until(() -> names(standings).get(1).equals("黄队"));
        assertEquals(List.of("红队", "黄队", "绿队", "蓝队"), names(standings));
        assertEquals("1/0/0", shown(standings, 0, R.id.tv_result));
    }

    @Test
    public void anotherSeasonChosenInTheYearPickerReloadsThePages() {
        FootballMatchDataActivity activity = open();
        RecyclerView standings = DataScreens.page(activity, 2, FootballDataRankingFragment.class, R.id.rv_ranking);
        assertEquals(4, standings.getAdapter().getItemCount());

        activity.findViewById(R.id.tv_year).performClick();
        // Seasons are listed newest first. open() landed on index 0.
        assertEquals(List.of("2025-2026", "2024-2025"), List.of(DataScreens.options()));
        DataScreens.pick(1);
        // The standings shrink from 4 to 2 rows once the older season has loaded.
        Waits.until(() -> standings.getAdapter().getItemCount() == 2);
        assertEquals("2024-2025", ((TextView) activity.findViewById(R.id.tv_year)).getText().toString());
        assertEquals(List.of("黄队", "红队"), names(standings));

        RecyclerView schedule = DataScreens.page(activity, 1, FootballDataScheduleFragment.class, R.id.recyclerView);
        // The schedule page reloads for the chosen season as well, so it also needs a wait.
        Waits.until(() -> schedule.getAdapter().getItemCount() == 1);
        assertEquals(List.of("红队 0-1 黄队"), matches(schedule));
        activity.findViewById(R.id.tv_filter).performClick();
        // The filter's options follow the chosen season, which has only one match type.
        assertEquals(List.of("常规赛"), List.of(DataScreens.options()));
    }
}
