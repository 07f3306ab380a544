/*
 * Exercises StatsPresenter's two match loaders through a StatsView that keeps every MatchInfo it
 * is handed. loadRankList serves football match 3001 and loadMatchList serves basketball match
 * 4001 from the server data. An unknown id, or an id of the other sport, yields a call with null
 * rather than no call.
 */
package stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import java.util.ArrayList;
import java.util.List;

import livescore.model.MatchInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatsPresenterTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /** The match detail screen's side of the presenter: what it was handed, in order. */
    static class Screen implements StatsView {
        final List<MatchInfo> shown = new ArrayList<>();

        @Override
        public void updateMatchInfo(MatchInfo info) {
            shown.add(info);
        }

        /**
         * Left empty because the refresh and loading callbacks play no part in these checks.
         */
        @Override
        public void refreshData(Runnable onComplete) {
        }

        @Override
        public Object getData() {
            return null;
        }

        @Override
        public void cancelLoading() {
        }

        @Override
        public void postShowLoading() {
        }

        @Override
        public void showLoadingDelayed(long delayMillis) {
        }
    }

    private final Screen screen = new Screen();
    /**
     * JUnit creates a new instance for each test, so each test starts with an empty screen.
     */
    private final StatsPresenter presenter = new StatsPresenter(screen);

    /**
     * Runs one load, waits until the screen has been handed one more item, and returns that item,
     * which may be null.
     */
    private MatchInfo next(Runnable load) {
        // Counting before the load lets repeated calls on the same screen pick out their own
        // result.
        int before = screen.shown.size();
        load.run();
        Waits.until(() -> screen.shown.size() > before);
        return screen.shown.get(before);
    }

    @Test
    public void footballAndBasketballMatchesReachTheHeader() {
        MatchInfo football = next(() -> presenter.loadRankList(3001));
        assertEquals("红队 0 - 0 蓝队, 英超, 1",
                football.getHomeTeamName() + " " + football.getHomeScore() + " - " + football.getAwayScore() + " "
                        + football.getAwayTeamName() + ", " + football.getCompetitionName() + ", " + football.getState());

        MatchInfo basketball = next(() -> presenter.loadMatchList(4001));
        assertEquals("太阳 - 星辰, NBA", basketball.getHomeTeamName() + " - " + basketball.getAwayTeamName()
                + ", " + basketball.getCompetitionName());
    }

    @Test
    public void aMatchTheServerDoesNotKnowGivesNull() {
        assertNull(next(() -> presenter.loadRankList(9999)));
        assertNull(next(() -> presenter.loadMatchList(3001)));
    }
}
