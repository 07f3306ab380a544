package app.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import java.util.ArrayList;
import java.util.List;

import dalnedor.MapGame;
import dalnedor.RoundInfo;
import dalnedor.TeamDetail;
import dalnedor.TimelineFrameA;
import dalnedor.TimelineFrameB;
import dalnedor.TimelineFrameC;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RealtimePresentersTest {

    @Rule
    public final StandInServer server = new StandInServer();

    static class Rounds implements RoundListView {
        List<? extends RoundInfo> rounds;
        boolean answered;

        @Override public void showRounds(List<? extends RoundInfo> data) { rounds = data; answered = true; }
        @Override public Object getData() { return null; }
        @Override public void cancelLoading() { }
        @Override public void postShowLoading() { }
        @Override public void showLoadingDelayed(long delayMillis) { }
    }

    static class Round implements GameEventListener {
        TimelineFrameC lol;

        @Override public void onRoundEvent(TimelineFrameA frameA) { }
        @Override public void onTurnEvent(MapGame frameB) { }
        @Override public void onMatchUpdate(TimelineFrameC frameC) { lol = frameC; }
        @Override public void onScoreEvent(TimelineFrameB frameD) { }
        @Override public void cancelLoading() { }
        @Override public void postShowLoading() { }
        @Override public void showLoadingDelayed(long delayMillis) { }
    }

    private static Rounds rounds(int matchId) {
        Rounds view = new Rounds();
        boolean[] done = new boolean[1];
        new RoundListPresenter(view).getScoreList(1, matchId, () -> done[0] = true);
        Waits.until(() -> done[0]);
        return view;
    }

    /** The realtime page's tabs are the match's rounds; a match without data shows "developing". */
    @Test
    public void theRoundsOfAMatchBecomeTabs() {
        List<String> tabs = new ArrayList<>();
        for (RoundInfo round : rounds(9101).rounds) {
            tabs.add(round.getRoundId() + " " + round.getStageName());
        }
        assertEquals(List.of("91011 第1阶段", "91012 第2阶段"), tabs);

        Rounds none = rounds(9999);
        assertEquals(true, none.answered);
        assertNull(none.rounds);
    }

    /** A LoL round's data counts each side's kills, objectives and firsts from what happened. */
    @Test
    public void aRoundsDataCountsWhatHappened() {
        Round view = new Round();
        boolean[] done = new boolean[1];
        new GamePresenter(view).getGameInfo(1, 91011, () -> done[0] = true);
        Waits.until(() -> done[0]);

        TeamDetail home = view.lol.getTeams().get(0);
        TeamDetail away = view.lol.getTeams().get(1);
        assertEquals("Team Alpha 5 1 0 first blood 0 first tower 1", home.getName() + " " + home.getKills() + " "
                + home.getTowerKills() + " " + home.getDragonKills() + " first blood " + home.getFirstBlood()
                + " first tower " + home.getFirstTowers());
        assertEquals("2 1 1 11000", away.getKills() + " " + away.getDragonKills() + " " + away.getFirstBlood() + " " + away.getGolds());
        assertEquals(900, view.lol.getGoldDiff().get(2).getGap());
        assertEquals(700, view.lol.getTime());
    }
}
