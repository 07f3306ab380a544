/*
 * Turns the server's basketball player statistics for a match into table data for the two team
 * tables of a MatchDataView. loadPlayerData requests the stats and, on success, builds the home
 * table and then the away table. Each build sends a status code, a team logo and three row lists
 * to the view obtained from postShowLoading(). Column labels are read from string resources once
 * in the constructor, so the header row and every data row share one fixed column order. A failed
 * request maps to status 2, and a null reply or too-short roster maps to status 1.
 */
package matchstats;

import app.base.ValueHolder;

import app.core.SessionStore;

import android.util.Pair;

import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.AppLog;
import com.zalbenex.live.util.ResUtils;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

import app.match.stats.MatchStats;
import app.match.stats.PlayerStat;
import app.match.stats.TeamTotalStat;

import live.match.table.DetailedMatchTableRow;
import live.match.table.MatchTableRow;
import live.match.table.PlainMatchTableRow;

public class MatchDataPresenter extends ValueHolder<MatchDataView> {
    /**
     * Labels are read once from string resources. starterLabel serves both as the first column
     * header and as the cell text for starters. playerNumberHeader joins the player and number
     * labels with a slash.
     */
    private final String assistLabel;
    private final String backboardLabel;
    private final String blockLabel;
    private final String foulLabel;
    private final String freeThrowLabel;
    private final String mistakeLabel;
    private final String playerLabel;
    private final String playerNoLabel;
    private final String playerNumberHeader;
    private final String playingTimeLabel;
    private final String scoreLabel;
    private final String shotLabel;
    private final String starterLabel;
    private final String stealLabel;
    private final String substituteLabel;
    private final String threePointLabel;
    private final String totalLabel;

    public MatchDataPresenter(final MatchDataView matchDataView) {
        super(matchDataView);
        String appString = ResUtils.getAppString(R.string.match_starter);
        this.starterLabel = appString;
        String appString2 = ResUtils.getAppString(R.string.match_player);
        this.playerLabel = appString2;
        String appString3 = ResUtils.getAppString(R.string.match_player_no);
        this.playerNoLabel = appString3;
        StringBuilder sb = new StringBuilder();
        sb.append(appString2);
        sb.append("/");
        sb.append(appString3);
        this.playerNumberHeader = sb.toString();
        this.substituteLabel = ResUtils.getAppString(R.string.match_substitute);
        this.playingTimeLabel = ResUtils.getAppString(R.string.match_playing_time);
        this.scoreLabel = ResUtils.getAppString(R.string.match_score);
        this.backboardLabel = ResUtils.getAppString(R.string.match_backboard);
        this.assistLabel = ResUtils.getAppString(R.string.match_assist);
        this.shotLabel = ResUtils.getAppString(R.string.match_shot_2);
        this.threePointLabel = ResUtils.getAppString(R.string.match_three_point_shot_2);
        this.freeThrowLabel = ResUtils.getAppString(R.string.match_free_throw);
        this.stealLabel = ResUtils.getAppString(R.string.match_steal);
        this.blockLabel = ResUtils.getAppString(R.string.match_cap);
        this.mistakeLabel = ResUtils.getAppString(R.string.match_mistake);
        this.foulLabel = ResUtils.getAppString(R.string.match_foul);
        this.totalLabel = ResUtils.getAppString(R.string.match_total);
    }

    // i == 0 fills the home table, any other value the away table.
    private void buildStatTable(List<PlayerStat> list, TeamTotalStat teamTotalStat, int i) {
        // A null roster, an empty one or one with a single entry counts as no data: status 1 is
        // sent and no rows are built for this team. Example: a two-player roster passes and yields
        // two player rows.
        if (list == null || list.size() <= 1) {
            postShowLoading().showState(1);
            return;
        }
        // Status 3 is sent before the rows are posted; the view uses it to clear the loading view.
        postShowLoading().showState(3);
        // The header row holds twelve labels in the same order as the cells added for each player
        // below, so cell k of every row lines up with header k.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new PlainMatchTableRow(0, this.starterLabel));
        arrayList.add(new PlainMatchTableRow(0, this.playingTimeLabel));
        arrayList.add(new PlainMatchTableRow(0, this.scoreLabel));
        arrayList.add(new PlainMatchTableRow(0, this.backboardLabel));
        arrayList.add(new PlainMatchTableRow(0, this.assistLabel));
        arrayList.add(new PlainMatchTableRow(0, this.shotLabel));
        arrayList.add(new PlainMatchTableRow(0, this.threePointLabel));
        arrayList.add(new PlainMatchTableRow(0, this.freeThrowLabel));
        arrayList.add(new PlainMatchTableRow(0, this.stealLabel));
        arrayList.add(new PlainMatchTableRow(0, this.blockLabel));
        arrayList.add(new PlainMatchTableRow(0, this.mistakeLabel));
        arrayList.add(new PlainMatchTableRow(0, this.foulLabel));
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        int i2 = 0;
        while (i2 < list.size()) {
            PlayerStat playerStat = list.get(i2);
            // The row header for a player holds the shirt number, name and icon URL, with a last
            // argument of 0, against 1 for the total row.
            arrayList2.add(new DetailedMatchTableRow(playerStat.getShirtNumber(), playerStat.getPlayerName(), playerStat.getIconUrl(), 0));
            ArrayList arrayList4 = new ArrayList();
            int i3 = i2;
            // Each cell carries the player's index in the roster. A substitute flag of 1 gives the
            // substitute label, and any other value gives the starter label.
            arrayList4.add(new MatchTableRow(i2, playerStat.getSubstitute() == 1 ? this.substituteLabel : this.starterLabel));
            arrayList4.add(new MatchTableRow(i3, String.valueOf(playerStat.getPresenceTime())));
            arrayList4.add(new MatchTableRow(i3, String.valueOf(playerStat.getScore())));
            arrayList4.add(new MatchTableRow(i3, String.valueOf(playerStat.getTotalRebounds())));
            arrayList4.add(new MatchTableRow(i3, String.valueOf(playerStat.getAssists())));
            arrayList4.add(new MatchTableRow(i3, String.valueOf(playerStat.getShots())));
            arrayList4.add(new MatchTableRow(i3, String.valueOf(playerStat.getThreePointerShots())));
            arrayList4.add(new MatchTableRow(i3, String.valueOf(playerStat.getFreeThrowShots())));
            arrayList4.add(new MatchTableRow(i3, String.valueOf(playerStat.getSteals())));
            arrayList4.add(new MatchTableRow(i3, String.valueOf(playerStat.getBlocks())));
            arrayList4.add(new MatchTableRow(i3, String.valueOf(playerStat.getMistakes())));
            arrayList4.add(new MatchTableRow(i3, String.valueOf(playerStat.getPersonalFouls())));
            arrayList3.add(arrayList4);
            // i3 is a copy of i2, so this advances to the next player.
            i2 = i3 + 1;
        }
        // The team logo and the total row are added only when a team total exists; without it the
        // table has only player rows.
        if (teamTotalStat != null) {
            if (i == 0) {
                postShowLoading().showHomeMessage(teamTotalStat.getIconUrl());
            } else {
                postShowLoading().showAwayMessage(teamTotalStat.getIconUrl());
            }
            // The total row is tagged with index -1 and a last argument of 1. Its first two cells
            // are dashes because starter status and playing time have no team total, which keeps
            // all twelve columns aligned.
            arrayList2.add(new DetailedMatchTableRow(-1, this.totalLabel, null, 1));
            ArrayList arrayList5 = new ArrayList();
            arrayList5.add(new MatchTableRow(-1, "-"));
            arrayList5.add(new MatchTableRow(-1, "-"));
            arrayList5.add(new MatchTableRow(-1, String.valueOf(teamTotalStat.getScore())));
            arrayList5.add(new MatchTableRow(-1, String.valueOf(teamTotalStat.getTotalRebounds())));
            arrayList5.add(new MatchTableRow(-1, String.valueOf(teamTotalStat.getAssists())));
            arrayList5.add(new MatchTableRow(-1, String.valueOf(teamTotalStat.getShots())));
            arrayList5.add(new MatchTableRow(-1, String.valueOf(teamTotalStat.getThreePointerShots())));
            arrayList5.add(new MatchTableRow(-1, String.valueOf(teamTotalStat.getFreeThrowShots())));
            arrayList5.add(new MatchTableRow(-1, String.valueOf(teamTotalStat.getSteals())));
            arrayList5.add(new MatchTableRow(-1, String.valueOf(teamTotalStat.getBlocks())));
            arrayList5.add(new MatchTableRow(-1, String.valueOf(teamTotalStat.getMistakes())));
            arrayList5.add(new MatchTableRow(-1, String.valueOf(teamTotalStat.getPersonalFouls())));
            arrayList3.add(arrayList5);
        }
        // The same side flag picks the home or away table. Because loadPlayerData builds home
        // first, the away build makes the last showState call of each load.
        if (i == 0) {
            postShowLoading().showHomeStats(arrayList, arrayList2, arrayList3);
        } else {
            postShowLoading().showAwayStats(arrayList, arrayList2, arrayList3);
        }
    }

    public void loadPlayerData(int matchId, final Runnable runnable) {
        // The stats are fetched with the match id and the session's channel code.
        subscribeWith2(getApi().getBasketballPlayerData(matchId, SessionStore.getChannelCode()), new BaseObserver<MatchStats>() {
            @Override
            public void onSuccess(MatchStats matchStats, String str) {
                // A successful reply without a body is treated as no data (status 1).
                if (matchStats == null) {
                    MatchDataPresenter.this.postShowLoading().showState(1);
                    return;
                }
                // Times the two table builds and logs the duration at debug level.
                long currentTimeMillis = System.currentTimeMillis();
                MatchDataPresenter.applyStatTable(MatchDataPresenter.this, matchStats.getHomeRoster(), matchStats.getHomeSum(), 0);
                MatchDataPresenter.applyStatTable(MatchDataPresenter.this, matchStats.getAwayRoster(), matchStats.getAwaySum(), 1);
                AppLog.debug("PlayerDataPresenter", "duration:" + (System.currentTimeMillis() - currentTimeMillis));
            }

            @Override
            public void onException(Pair<Integer, String> pair) {
                // Both transport exceptions and server errors show the error state (2).
                MatchDataPresenter.this.postShowLoading().showState(2);
            }

            @Override
            public void onServerError(int i, String str) {
                MatchDataPresenter.this.postShowLoading().showState(2);
            }

            @Override
            public void onFinished() {
                // The caller's callback, if not null, is run from onFinished.
                Runnable runnable2 = runnable;
                if (runnable2 != null) {
                    runnable2.run();
                }
            }
        });
    }

    /**
     * A static bridge that lets the observer call the private buildStatTable; the raw List is
     * passed on unchecked.
     */
    static void applyStatTable(MatchDataPresenter matchDataPresenter, List list, TeamTotalStat teamTotalStat, int i) {
        matchDataPresenter.buildStatTable(list, teamTotalStat, i);
    }
}
