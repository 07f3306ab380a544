/*
 * Checks that GamePresenter.getGameInfo builds a LoL round summary from the round's data and hands
 * it to the view's onMatchUpdate. The view keeps only that frame and ignores the other listener
 * calls. getGameInfo answers asynchronously and runs the given callback when done. The test
 * therefore waits on a flag before reading the teams, gold gaps and time.
 */
package app.game.ui;

import static org.junit.Assert.assertEquals;

import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import dalnedor.MapGame;
import dalnedor.TeamDetail;
import dalnedor.TimelineFrameA;
import dalnedor.TimelineFrameB;
import dalnedor.TimelineFrameC;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GamePresenterTest {

    @Rule
    public final StandInServer server = new StandInServer();

    static class Round implements GameEventListener {
        /**
         * Holds the last frame passed to onMatchUpdate; it is null until the presenter delivers
         * one.
         */
        TimelineFrameC lol;

        @Override public void onRoundEvent(TimelineFrameA frameA) { }
        @Override public void onTurnEvent(MapGame frameB) { }
        @Override public void onMatchUpdate(TimelineFrameC frameC) { lol = frameC; }
        @Override public void onScoreEvent(TimelineFrameB frameD) { }
        @Override public void cancelLoading() { }
        @Override public void postShowLoading() { }
        @Override public void showLoadingDelayed(long delayMillis) { }
    }

    /** A LoL round's data counts each side's kills, objectives and firsts from what happened. */
    @Test
    public void aRoundsDataCountsWhatHappened() {
        Round view = new Round();
        // A one-element array lets the lambda set the flag.
        boolean[] done = new boolean[1];
        new GamePresenter(view).getGameInfo(1, 91011, () -> done[0] = true);
        Waits.until(() -> done[0]);

        // Team 0 is home and team 1 is away.
        TeamDetail home = view.lol.getTeams().get(0);
        TeamDetail away = view.lol.getTeams().get(1);
        // The home side expects 5 kills, 1 tower, 0 dragons, first blood 0 and first tower 1. The
        // away side has first blood 1, so each "first" is a 0 or 1 per side.
        assertEquals("Team Alpha 5 1 0 first blood 0 first tower 1", home.getName() + " " + home.getKills() + " "
                + home.getTowerKills() + " " + home.getDragonKills() + " first blood " + home.getFirstBlood()
                + " first tower " + home.getFirstTowers());
        assertEquals("2 1 1 11000", away.getKills() + " " + away.getDragonKills() + " " + away.getFirstBlood() + " " + away.getGolds());
        // The third gold-diff point has a gap of 900.
        assertEquals(900, view.lol.getGoldDiff().get(2).getGap());
        assertEquals(700, view.lol.getTime());
    }
}
