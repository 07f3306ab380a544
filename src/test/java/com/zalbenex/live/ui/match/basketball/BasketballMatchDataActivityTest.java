/*
 * Tests BasketballMatchDataActivity, opened on competition 201 through its "id" extra. It waits
 * for the season text as the sign the header has loaded. It then walks the schedule page through
 * paging and the match-type filter, and the best-list page through its team and player views.
 * rows() turns either page's adapter data into comparable strings.
 */
package com.zalbenex.live.ui.match.basketball;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smallnine.live.R;
import com.zalbenex.live.model.DataBestRightBean;
import com.zalbenex.live.model.DataScheduleBean;
import com.zalbenex.live.testing.DataScreens;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import java.util.ArrayList;
import java.util.List;

import basketball.data.BasketballDataBestFragment;
import basketball.data.BasketballScheduleFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The basketball competition data screen, opened as its "id" extra asks, on competition 201. */
@RunWith(RobolectricTestRunner.class)
public class BasketballMatchDataActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * A DataBestRightBean row gives its name. Any other row is cast to DataScheduleBean and gives
     * "day home_name". A row of a third type would throw ClassCastException.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            rows.add(row instanceof DataBestRightBean ? ((DataBestRightBean) row).getName()
                    : ((DataScheduleBean) row).getDay() + " " + ((DataScheduleBean) row).getHome_name());
        }
        return rows;
    }

    @Test
    public void theSchedulePagesOnAndFiltersByMatchTypeAndTheBestListsRankBySeasonTotals() {
        Intent intent = new Intent().putExtra("id", 201);
        BasketballMatchDataActivity activity = Robolectric.buildActivity(BasketballMatchDataActivity.class, intent).setup().get();
        // The header fills after setup returns, so a non-empty tv_year is the readiness check
        // before any assertion.
        Waits.until(() -> ((TextView) activity.findViewById(R.id.tv_year)).length() > 0);
        assertEquals("职业联赛", ((TextView) activity.findViewById(R.id.tv_match_name_one)).getText().toString());
        assertEquals("2025-2026", ((TextView) activity.findViewById(R.id.tv_year)).getText().toString());

        // Page 1 of the activity holds the schedule fragment, and its list is returned once shown.
        RecyclerView schedule = DataScreens.page(activity, 1, BasketballScheduleFragment.class, R.id.recyclerView);
        assertEquals(10, schedule.getAdapter().getItemCount());
        assertEquals("10-01 猛龙", rows(schedule).get(0));
        ((SmartRefreshLayout) activity.findViewById(R.id.smart_rl)).autoLoadMore();
        // 10 first-page rows plus 3 more make 13, so the last appended row sits at index 12.
        Waits.until(() -> schedule.getAdapter().getItemCount() == 13);
        assertEquals("11-22 猎豹", rows(schedule).get(12));

        activity.findViewById(R.id.tv_filter).performClick();
        assertEquals(List.of("常规赛", "季后赛"), List.of(DataScreens.options()));
        // Index 1 picks the second option, the one the label below then shows.
        DataScreens.pick(1);
        // The filter replaces the rows rather than appending, so the count drops from 13 to 2.
        Waits.until(() -> schedule.getAdapter().getItemCount() == 2);
        assertEquals(List.of("11-20 猛龙", "11-22 猎豹"), rows(schedule));
        assertEquals("季后赛", ((TextView) activity.findViewById(R.id.tv_filter)).getText().toString());

        RecyclerView best = DataScreens.page(activity, 3, BasketballDataBestFragment.class, R.id.rv_right);
        assertEquals(List.of("猛龙", "猎豹", "雄鹰", "巨熊"), rows(best));
        activity.findViewById(R.id.ll_player).performClick();
        // The first row changes once the player list arrives, so waiting on it avoids reading the
        // old team rows.
        Waits.until(() -> rows(best).get(0).equals("后卫一"));
        assertEquals(List.of("后卫一", "前锋三", "中锋二"), rows(best));
    }
}
