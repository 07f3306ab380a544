/*
 * Loads a match's esports statistics from the network, caches each response, and flattens it into
 * the ordered list of adapter rows that the view renders. The filter setters store the new value
 * and call load. For category 0, load makes the recent-form request; for category 1, it makes the
 * head-to-head request, using the view's game and match ids. Each request first checks an
 * in-memory cache keyed by match count, league flag and request type. A hit rebuilds the rows at
 * once; a miss subscribes, then rebuilds from the response on success or from null data on
 * failure, so the list shows empty placeholders. buildItems and its helpers share a date
 * formatter, a reusable string buffer and the last filled header row.
 */
package esports.predicate;

import app.base.RxPresenter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;

import app.core.SessionStore;

import app.mvp.ListItem;

import com.alibaba.fastjson.JSONObject;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.ResUtils;
import com.smallnine.live.R;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import matchdata.MatchDetail;

public class MatchStatsPresenter extends RxPresenter<EsportPredicateView> implements MatchFilter2 {
    /**
     * Selects the request in load: 0 loads recent team data (rows built as type 2), 1 loads
     * head-to-head data (type 1); any other value makes load do nothing.
     */
    public int category;
    /**
     * Sent as the current-league-only flag; setLeagueOnly keeps it at 1 or 0, while setFilter
     * stores whatever it is given.
     */
    private int leagueOnly;

    /**
     * Responses by filter combination; entries are never removed, so repeating the same filters
     * rebuilds rows without a new request.
     */
    private Map<CacheKey, MatchDetail> cache = new HashMap<>();

    private List<ListItem> items = new ArrayList<>();
    /**
     * Formats in the device's default locale and time zone and expects milliseconds, which is why
     * callers multiply second timestamps by 1000.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * Reused by formatDuration; each call clears it first and returns a new String, so results
     * from earlier calls stay valid.
     */
    private final StringBuilder timeBuilder = new StringBuilder();
    /**
     * Number of recent matches requested; 3 until setMatchNum changes it.
     */
    private int matchNum = 3;
    /**
     * Header row from the last response that had both teams; reused so a failed or empty load
     * still shows the previous names, logos and values.
     */
    private EsportPredicateAdapter.ControlItem cachedHeader;

    public MatchStatsPresenter(EsportPredicateView m) {
        super(m);
    }

    /**
     * Splits seconds into hours, minutes and seconds joined by apostrophes, dropping leading zero
     * units: 3725 gives 1'2'5, 125 gives 2'5 and 45 gives 45.
     */
    private String formatDuration(int durationSecond) {
        int l = durationSecond / 3600;
        int m = (durationSecond % 3600) / 60;
        int s = durationSecond % 60;
        timeBuilder.delete(0, timeBuilder.length());
        if (l > 0) {
            timeBuilder.append(l).append("'")
                    .append(m).append("'")
                    .append(s);
        } else if (m > 0) {
            timeBuilder.append(m).append("'")
                    .append(s);
        } else {
            timeBuilder.append(s);
        }
        return timeBuilder.toString();
    }

    /**
     * Builds every row for one screen in display order: team header, section label, summary rows
     * or one empty row, the per-game detail block for type 2, then the records label and record
     * rows or an empty row. reqCategory 1 is head-to-head and 2 is recent form; any other value
     * skips the first label and uses the race-records label. Null data still yields a list with
     * placeholders.
     */
    private List<ListItem> buildItems(MatchDetail data, int reqCategory) {
        // Reusing the cached header mutates that same object when new data arrives; without data
        // its old fields are kept.
        EsportPredicateAdapter.ControlItem header = cachedHeader;
        if (header == null) {
            header = new EsportPredicateAdapter.ControlItem();
        }
        ArrayList<ListItem> items = new ArrayList<>();
        items.add(header);
        // Header fields are filled, and cachedHeader updated, only when both teams exist.
        if (hasData(data)) {
            MatchDetail.TeamStats home = data.homeTeam;
            MatchDetail.TeamStats away = data.awayTeam;
            header.homeLogo = home.meta.logo;
            // Uses the abbreviation, falling back to the full name when it is null or empty; the
            // same rule applies to the other team names here except in the brief head row.
            header.homeName = TextUtils.isEmpty(home.meta.abbr) ? home.meta.name : home.meta.abbr;
            header.awayLogo = away.meta.logo;
            header.awayName = TextUtils.isEmpty(away.meta.abbr) ? away.meta.name : away.meta.abbr;
            // Header values are the pre-match win rates, left unrounded.
            header.homeValue = home.overview.preWinRate;
            header.awayValue = away.overview.preWinRate;
            cachedHeader = header;
        }

        if (reqCategory == 2) {
            EsportPredicateAdapter.LabelItem labelRecent = new EsportPredicateAdapter.LabelItem();
            labelRecent.labelName = ResUtils.getAppString(R.string.recent_scores_of_teams);
            items.add(labelRecent);
        } else if (reqCategory == 1) {
            EsportPredicateAdapter.LabelItem labelRecent = new EsportPredicateAdapter.LabelItem();
            labelRecent.labelName = ResUtils.getAppString(R.string.records_of_the_couple_team);
            items.add(labelRecent);
        }
        // Summary rows: a logo/name head, a win-lose tally, then the win rate and game-specific
        // rates. gameId 2 gets round-based rates; every other id gets objective rates, with extra
        // rows only for ids 1, 3 and 4.
        if (hasData(data)) {
            MatchDetail.TeamStats home = data.homeTeam;
            MatchDetail.TeamStats away = data.awayTeam;

            EsportPredicateAdapter.BriefHeadItem headItem = new EsportPredicateAdapter.BriefHeadItem();
            headItem.homeLogo = home.meta.logo;
            headItem.homeName = home.meta.abbr;
            headItem.awayLogo = away.meta.logo;
            headItem.awayName = away.meta.abbr;
            items.add(headItem);
            EsportPredicateAdapter.BriefScoresItem scoresItem = new EsportPredicateAdapter.BriefScoresItem();
            scoresItem.homeWin = home.overview.raceWin;
            scoresItem.homeLose = home.overview.raceLose;
            scoresItem.awayWin = away.overview.raceWin;
            scoresItem.awayLose = away.overview.raceLose;
            items.add(scoresItem);
            int gameId = data.gameId;

            items.add(createRateItem(R.string.win_rate, home.overview.winRate, away.overview.winRate));
            if (gameId == 2) {
                items.add(createRateItem(R.string.r1_win_rate, home.overview.r1WinRate, away.overview.r1WinRate));
                items.add(createRateItem(R.string.r16_win_rate, home.overview.r16WinRate, away.overview.r16WinRate));
                items.add(createRateItem(R.string.f5_k_rate, home.overview.f5KRate, away.overview.f5KRate));
                items.add(createRateItem(R.string.f10_k_rate, home.overview.f10KRate, away.overview.f10KRate));

                // In head-to-head mode the paired row shows two different home-team rates side by
                // side rather than home against away.
                if (reqCategory == 1) {
                    items.add(createPairRateItem(R.string.round_gt_x_rate, home.overview.roundGtXRate, R.string.overtime_rate, home.overview.overtimeRate));
                }

                if (reqCategory == 2) {
                    items.add(createRateItem(R.string.round_gt_x_rate, home.overview.roundGtXRate, away.overview.roundGtXRate));
                }
            } else {
                items.add(createRateItem(R.string.first_blood_rate, home.overview.firstBloodRate, away.overview.firstBloodRate));
                items.add(createRateItem(R.string.first_turret_rate, home.overview.firstTurretRate, away.overview.firstTurretRate));
                items.add(createRateItem(R.string.five_kills_rate, home.overview.fiveKillsRate, away.overview.fiveKillsRate));
                items.add(createRateItem(R.string.ten_kills_rate, home.overview.tenKillsRate, away.overview.tenKillsRate));
                if (gameId == 1) {
                    items.add(createRateItem(R.string.first_dragon_rate_LOL, home.overview.firstDragonRate, away.overview.firstDragonRate));
                    items.add(createRateItem(R.string.first_baron_rate_LOL, home.overview.firstBaronRate, away.overview.firstBaronRate));
                    if (reqCategory == 1) {
                        items.add(createPairRateItem(R.string.kill_gt_x_rate_LOL, home.overview.killGtXRate, R.string.duration_gt_x_minute_rate_LOL, home.overview.durationGtXMinuteRate));
                    }
                }

                if (gameId == 3) {
                    items.add(createRateItem(R.string.first_dragon_rate_HOK, home.overview.firstDragonRate, away.overview.firstDragonRate));
                    items.add(createRateItem(R.string.first_baron_rate_HOK, home.overview.firstBaronRate, away.overview.firstBaronRate));
                    if (reqCategory == 1) {
                        items.add(createPairRateItem(R.string.kill_gt_x_rate_HOK, home.overview.killGtXRate, R.string.duration_gt_x_minute_rate_HOK, home.overview.durationGtXMinuteRate));
                    }

                }

                if (gameId == 4) {
                    items.add(createRateItem(R.string.first_barracks_rate, home.overview.firstBarrackRate, away.overview.firstBarrackRate));
                    if (reqCategory == 1) {
                        items.add(createPairRateItem(R.string.kill_gt_x_rate_DATO2, home.overview.killGtXRate, R.string.duration_gt_x_minute_rate_DOTA2, home.overview.durationGtXMinuteRate));
                    }
                }


                // Averages use shares of the combined value for the bar but raw text for the
                // label: kill averages 24.36 and 15.64 give bar values 0.61 and 0.39 and labels
                // 24.4 and 15.6.
                if (reqCategory == 2) {
                    EsportPredicateAdapter.BriefSubdivideItem itemKillAvg = createRatioItem(R.string.kill_avg, home.overview.killAvg, away.overview.killAvg);
                    itemKillAvg.homeText = roundTo(home.overview.killAvg, 1) + "";
                    itemKillAvg.awayText = roundTo(away.overview.killAvg, 1) + "";
                    items.add(itemKillAvg);
                    EsportPredicateAdapter.BriefSubdivideItem itemDurationAvg = createRatioItem(R.string.duration_avg, home.overview.durationAvg, away.overview.durationAvg);
                    // The cast drops any fraction of a second before formatting.
                    itemDurationAvg.homeText = formatDuration((int) home.overview.durationAvg);
                    itemDurationAvg.awayText = formatDuration((int) away.overview.durationAvg);
                    items.add(itemDurationAvg);
                }


            }
        } else {
            // With no data the whole summary is replaced by this single empty row.
            items.add(new EsportPredicateAdapter.EmptyItem());
        }


        // Only type 2 adds the per-game detail section, and only when both teams are present; a
        // records label is added in every case.
        if (reqCategory == 2) {
            if (hasData(data)) {
                EsportPredicateAdapter.LabelItem labelDetail = new EsportPredicateAdapter.LabelItem();
                labelDetail.labelName = ResUtils.getAppString(R.string.recent_data_details);
                items.add(labelDetail);
                addDetailItems(items, data.homeTeam, true);
                addDetailItems(items, data.awayTeam, false);
            }
            EsportPredicateAdapter.LabelItem labelRecord = new EsportPredicateAdapter.LabelItem();
            labelRecord.labelName = ResUtils.getAppString(R.string.records_of_match);
            items.add(labelRecord);
        } else {
            EsportPredicateAdapter.LabelItem labelRecord = new EsportPredicateAdapter.LabelItem();
            labelRecord.labelName = ResUtils.getAppString(R.string.records_of_race);
            items.add(labelRecord);
        }

        // Remembers the count after the records label so that, if neither team adds record rows,
        // one empty row is appended instead.
        final int size = items.size();
        if (hasData(data)) {
            addRecordItems(items, data.homeTeam, true);
            addRecordItems(items, data.awayTeam, false);
        }
        if (items.size() == size) {
            items.add(new EsportPredicateAdapter.EmptyItem());
        }
        return items;
    }

    /**
     * Rounds half up at scale r, using a BigDecimal built from the double's exact binary value:
     * roundTo(0.456, 2) gives 0.46 and roundTo(24.36, 1) gives 24.4.
     */
    public static double roundTo(double d, int r) {
        return new BigDecimal(d).setScale(r, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Makes a home-versus-away rate row: both values are rounded to two decimals, then shown as
     * whole percents, so 0.456 becomes 0.46 and 46%.
     */
    private EsportPredicateAdapter.BriefSubdivideItem createRateItem(int name, double a, double b) {
        EsportPredicateAdapter.BriefSubdivideItem p = new EsportPredicateAdapter.BriefSubdivideItem();
        p.title = ResUtils.getAppString(name);
        p.homeValue = roundTo(a, 2);
        p.awayValue = roundTo(b, 2);
        p.homeText = formatPercent(p.homeValue);
        p.awayText = formatPercent(p.awayValue);
        return p;
    }

    /**
     * Makes a row with two separately titled rates; unlike createRateItem, the stored rates are
     * not rounded, only their percent text is.
     */
    private EsportPredicateAdapter.BriefSubdivideSpecialItem createPairRateItem(int name, double a, int name2, double b) {
        EsportPredicateAdapter.BriefSubdivideSpecialItem p = new EsportPredicateAdapter.BriefSubdivideSpecialItem();
        p.firstTitle = ResUtils.getAppString(name);
        p.secondTitle = ResUtils.getAppString(name2);
        p.firstRate = a;
        p.secondRate = b;
        p.firstText = formatPercent(p.firstRate);
        p.secondText = formatPercent(p.secondRate);
        return p;
    }

    /**
     * Appends one team's per-game details: a team row, then for each recent series a head row
     * naming both sides, followed by one row per game with kill score, a duration or map label,
     * and objective flags. Adds nothing when the team is null or its race list is null or empty.
     */
    private void addDetailItems(ArrayList<ListItem> items, MatchDetail.TeamStats team, boolean isHome) {
        if (team == null) {
            return;
        }
        List<MatchDetail.CompetitorMatch> stats = team.raceStats;
        if (stats == null || stats.isEmpty()) {
            return;
        }

        EsportPredicateAdapter.RaceTeamItem data = new EsportPredicateAdapter.RaceTeamItem();
        // The team row needs meta; the loop below also reads team.meta for names and ids, so meta
        // is expected whenever raceStats has entries.
        if (team.meta != null) {
            data.isHome = isHome;
            data.logo = team.meta.logo;
            data.name = TextUtils.isEmpty(team.meta.abbr) ? team.meta.name : team.meta.abbr;
            items.add(data);
        }
        List<MatchDetail.CompetitorMatch> statsSource = team.raceStats;
        // Highlight colour for the winning side and neutral colour for the other; the same pair
        // colours the kill scores.
        int b = Color.parseColor("#ff931d");
        int c = Color.parseColor("#909399");
        // Each series adds its head row and then its game rows, keeping them adjacent in the list.
        for (int i = 0; i < statsSource.size(); i++) {
            MatchDetail.CompetitorMatch m = statsSource.get(i);
            EsportPredicateAdapter.RaceHeadItem head = new EsportPredicateAdapter.RaceHeadItem();
            head.leagueName = TextUtils.isEmpty(m.league.name) ? m.league.abbr : m.league.name;
            // startTime is in seconds; 0 means unknown and gives an empty date.
            head.date = m.startTime == 0 ? "" : dateFormat.format(m.startTime * 1000);
            head.teamName = TextUtils.isEmpty(team.meta.abbr) ? team.meta.name : team.meta.abbr;
            head.competitorName = TextUtils.isEmpty(m.competitor.abbr) ? m.competitor.name : m.competitor.abbr;
            // The competitor check comes first; when winTeam matches neither id, both sides stay
            // neutral.
            if (m.winTeam == m.competitor.id) {
                head.teamColor = c;
                head.competitorColor = b;
            } else if (m.winTeam == team.meta.id) {
                head.teamColor = b;
                head.competitorColor = c;
            } else {
                head.teamColor = c;
                head.competitorColor = c;
            }
            items.add(head);

            for (int i1 = 0; i1 < m.stats.size(); i1++) {
                MatchDetail.StatMap k = m.stats.get(i1);

                EsportPredicateAdapter.RaceDetailsItem kill = new EsportPredicateAdapter.RaceDetailsItem();

                // The separator sits on the side with the higher or equal kill count: 12 against 8
                // reads '12 : ' and '8', and 5 against 9 reads '5' and ' : 9'. A tie colours the
                // team side.
                if (k.getInt("kill") >= k.getInt("competitor_kill")) {
                    kill.killText = k.getInt("kill") + " : ";
                    kill.competitorKillText = k.getInt("competitor_kill") + "";
                } else {
                    kill.killText = k.getInt("kill") + "";
                    kill.competitorKillText = " : " + k.getInt("competitor_kill");
                }
                kill.colors = new int[]{k.getInt("kill") >= k.getInt("competitor_kill") ? b : c, k.getInt("kill") >= k.getInt("competitor_kill") ? c : b};
                // Ids 1, 3 and 4 label each game with its duration and show four common objective
                // flags plus two id-specific ones; a flag is lit only when its value is exactly 1.
                if (m.gameId == 1 || m.gameId == 3 || m.gameId == 4) {
                    kill.icon = R.drawable.ic_time;
                    kill.label = formatDuration(k.getInt("duration"));
                    List<Integer> tbIcons = new ArrayList<>();
                    tbIcons.add(k.getInt("first_blood") == 1 ? R.drawable.ic_first_blood_selected : R.drawable.ic_first_blood_unselected);
                    tbIcons.add(k.getInt("first_turret") == 1 ? R.drawable.ic_first_turret_selected : R.drawable.ic_first_turret_unselected);
                    tbIcons.add(k.getInt("f5_k") == 1 ? R.drawable.ic_f5k_selected : R.drawable.ic_f5k_unselected);
                    tbIcons.add(k.getInt("f10_k") == 1 ? R.drawable.ic_f10k_selected : R.drawable.ic_f10k_unselected);
                    if (m.gameId == 1) {
                        tbIcons.add(k.getInt("first_dragon") == 1 ? R.drawable.ic_first_dragon_selected : R.drawable.ic_first_dragon_unselected);
                        tbIcons.add(k.getInt("first_baron") == 1 ? R.drawable.ic_first_baron_selected : R.drawable.ic_first_baron_unselected);
                    }

                    if (m.gameId == 3) {
                        tbIcons.add(k.getInt("first_dragon") == 1 ? R.drawable.ic_first_dragon_selected : R.drawable.ic_first_dragon_unselected);
                        tbIcons.add(k.getInt("first_baron") == 1 ? R.drawable.ic_first_baron_selected : R.drawable.ic_first_baron_unselected);
                    }

                    if (m.gameId == 4) {
                        tbIcons.add(k.getInt("first_barrack") == 1 ? R.drawable.ic_first_dragon_selected : R.drawable.ic_first_dragon_unselected);
                        tbIcons.add(k.getInt("first_baron") == 1 ? R.drawable.ic_first_baron_selected : R.drawable.ic_first_baron_unselected);
                    }
                    kill.flagIcons = tbIcons.toArray(new Integer[tbIcons.size()]);
                } else if (m.gameId == 2) {
                    JSONObject mapInfo = k.getJsonObject("map");
                    if (mapInfo != null && mapInfo.getString("name") != null) {
                        kill.label = mapInfo.getString("name");
                    } else {
                        kill.label = formatDuration(k.getInt("duration"));
                    }
                    kill.icon = R.drawable.ic_map_csgo;
                    List<Integer> tbIcons = new ArrayList<>();
                    tbIcons.add(k.getInt("r1_win") == 1 ? R.drawable.ic_r1_win_selected : R.drawable.ic_r1_win_unselected);
                    tbIcons.add(k.getInt("r16_win") == 1 ? R.drawable.ic_r16_win_selected : R.drawable.ic_r16_win_unselected);
                    tbIcons.add(k.getInt("f5_k") == 1 ? R.drawable.ic_f5k_selected : R.drawable.ic_f5k_unselected);
                    tbIcons.add(k.getInt("f10_k") == 1 ? R.drawable.ic_f10k_selected : R.drawable.ic_f10k_unselected);
                    kill.flagIcons = tbIcons.toArray(new Integer[tbIcons.size()]);
                }

                items.add(kill);
            }

        }
    }

    /**
     * Appends one team's recent record: a summary head with total wins, losses and win rate, then,
     * for each league group, a season row followed by its series rows. Adds nothing when
     * matchStats is null or empty; team, its meta and its overview must be non-null.
     */
    private void addRecordItems(ArrayList<ListItem> items, MatchDetail.TeamStats team, boolean isHome) {
        final List<MatchDetail.LeagueMatches> stats = team.matchStats;
        if (stats == null || stats.isEmpty()) {
            return;
        }

        final int meta = team.meta.id;
        EsportPredicateAdapter.RecentHeadItem head = new EsportPredicateAdapter.RecentHeadItem();
        head.isHome = isHome;
        head.logo = team.meta.logo;
        head.name = TextUtils.isEmpty(team.meta.abbr) ? team.meta.name : team.meta.abbr;
        head.win = team.overview.win;
        head.lose = team.overview.lose;
        // The rate is rounded to two decimals before its percent text is made, matching
        // createRateItem.
        head.winRate = roundTo(team.overview.winRate, 2);
        head.winRateText = formatPercent(head.winRate);

        items.add(head);

        for (int i = 0; i < team.matchStats.size(); i++) {
            MatchDetail.LeagueMatches sub = team.matchStats.get(i);
            EsportPredicateAdapter.RecentSeasonItem s = new EsportPredicateAdapter.RecentSeasonItem();
            if (sub.league != null) {
                s.leagueName = TextUtils.isEmpty(sub.league.abbr) ? sub.league.name : sub.league.abbr;
            } else {
                s.leagueName = "";
            }
            // The season row is added even when that league has no series.
            items.add(s);
            List<MatchDetail.SeriesInfo> statSource_ = sub.matches;
            if (statSource_ == null || statSource_.isEmpty()) {
                continue;
            }

            for (int i1 = 0; i1 < statSource_.size(); i1++) {
                MatchDetail.SeriesInfo m = statSource_.get(i1);
                EsportPredicateAdapter.RecentMatchItem match = new EsportPredicateAdapter.RecentMatchItem();
                // A bestOf of 3 gives BO3.
                match.bestOf = "BO" + m.bestOf;
                match.date = m.startTime == 0 ? "" : dateFormat.format(m.startTime * 1000);
                // 1: this team won, 2: the opponent won, 0: no winner
                match.result = (m.winTeam == meta) ? 1 : 0;
                List<MatchDetail.TeamScore> won = m.teams;

                // Needs at least two entries. The entry whose id equals this team fills the team
                // side; every other entry fills the competitor side, so with more than two the
                // last one wins. The result becomes 2 only when the winner matches a competitor
                // entry.
                if (won != null && won.size() >= 2) {
                    for (int j = 0; j < won.size(); j++) {
                        MatchDetail.TeamScore c = won.get(j);
                        if (c.teamId == meta) {
                            match.teamLogo = c.teamInfo.logo;
                            match.teamName = TextUtils.isEmpty(c.teamInfo.abbr) ? c.teamInfo.name : c.teamInfo.abbr;
                            match.teamScore = c.score;
                            match.teamRate = c.winRate;
                            match.teamRateText = formatPercent(match.teamRate);
                        } else {
                            match.competitorLogo = c.teamInfo.logo;
                            match.competitorName = TextUtils.isEmpty(c.teamInfo.abbr) ? c.teamInfo.name : c.teamInfo.abbr;
                            match.competitorScore = c.score;
                            match.competitorRate = c.winRate;
                            match.competitorRateText = formatPercent(match.competitorRate);
                            if (match.result == 0 && m.winTeam == c.teamId) {
                                match.result = 2;
                            }
                        }
                    }
                }

                items.add(match);
            }
        }
    }

    /**
     * Uses the view's current game and match ids and the stored filters. The callback runs once
     * rows come from the cache, or when the request's observer finishes.
     */
    public void load(Runnable callback) {
        if (category == 0) {
            loadTeamData(getView().getGameId(), getView().getMatchId(), matchNum, leagueOnly, callback);
        } else if (category == 1) {
            loadCoupleData(getView().getGameId(), getView().getMatchId(), matchNum, leagueOnly, callback);
        }
    }

    @Override
    public void setCategory(int category) {
        // Each setter reloads at once, so every change shows cached rows or starts a new request.
        this.category = category;
        load(null);
    }

    @Override
    public void setMatchNum(String num) {
        // Integer.valueOf throws NumberFormatException for text that is not a decimal integer,
        // before any load starts.
        matchNum = Integer.valueOf(num);
        load(null);
    }

    @Override
    public void setLeagueOnly(boolean isCheck) {
        if(isCheck) {
            leagueOnly = 1;
        } else {
            leagueOnly = 0;
        }
        load(null);
    }

    /**
     * Head-to-head request; rows are built as type 1.
     */
    public void loadCoupleData(int gameId, int matchId, int matchNum, int leagueOnly, Runnable onCompleted) {
        // The key holds only the match count, the league flag and a type tag; gameId and matchId
        // are not part of it.
        final CacheKey key = new CacheKey(matchNum, leagueOnly, 1);
        MatchDetail data = cache.get(key);
        // A cached response missing either team is not reused; it triggers a new request whose
        // result replaces it.
        if (hasData(data)) {
            getView().onDataLoaded(buildItems(data, 1));
            if (onCompleted != null) {
                onCompleted.run();
            }
            return;
        }
        addSubscription(getApi().getESportsFight(gameId, matchId, matchNum, leagueOnly, SessionStore.getChannelCode()), new BaseObserver<MatchDetail>() {
            @Override
            public void onSuccess(MatchDetail result, String msg) {
                // Caches before building, so even a response without both teams is stored; hasData
                // then decides both the rows and whether it is reused.
                cache.put(key, result);
                getView().onDataLoaded(buildItems(result, 1));
            }

            @Override
            public void onFinished() {
                // The callback runs after the base observer's own finishing work, not in
                // onSuccess.
                super.onFinished();
                if (onCompleted != null) {
                    onCompleted.run();
                }
            }

            @Override
            public void onException(Pair<Integer, String> error) {
                // A failure builds rows from null data, giving the cached header, labels and empty
                // rows in place of the previous list.
                getView().onDataLoaded(buildItems(null, 1));
            }

            @Override
            public void onServerError(int status, String msg) {
                getView().onDataLoaded(buildItems(null, 1));
            }
        });
    }

    /**
     * Recent-form request; rows are built as type 2, with the same cache and callback flow as
     * loadCoupleData.
     */
    public void loadTeamData(int gameId, int matchId, int matchNum, int leagueOnly, Runnable onCompleted) {
        final CacheKey key = new CacheKey(matchNum, leagueOnly, 2);
        MatchDetail data = cache.get(key);
        if (hasData(data)) {
            getView().onDataLoaded(buildItems(data, 2));
            if (onCompleted != null) {
                onCompleted.run();
            }
            return;
        }

        JSONObject params = new JSONObject();
        params.put("game_id", gameId);
        params.put("match_id", matchId);
        params.put("match_num", matchNum);
        params.put("current_league_only", leagueOnly);
        addSubscription(getApi().getESportsRecent(gameId, matchId, matchNum, leagueOnly, SessionStore.getChannelCode()), new BaseObserver<MatchDetail>() {
            @Override
            public void onSuccess(MatchDetail result, String msg) {
                cache.put(key, result);
                getView().onDataLoaded(buildItems(result, 2));
            }

            @Override
            public void onFinished() {
                super.onFinished();
                if (onCompleted != null) {
                    onCompleted.run();
                }
            }

            @Override
            public void onException(Pair<Integer, String> error) {
                getView().onDataLoaded(buildItems(null, 2));
            }

            @Override
            public void onServerError(int status, String msg) {
                getView().onDataLoaded(buildItems(null, 2));
            }
        });
    }

    /**
     * Sets the category and league flag without reloading; call load afterwards to apply them.
     */
    public void setFilter(int targetCategory, int leagueOnly) {
        this.category = targetCategory;

        this.leagueOnly = leagueOnly;
    }

    /**
     * Checks only that the response and both team objects exist; nested meta, overview and lists
     * are not checked.
     */
    private boolean hasData(MatchDetail data) {//TODO 是否数据完整验证
        return data != null
                && data.homeTeam != null
                && data.awayTeam != null;
    }


    /**
     * Identifies a cached response by filter values and a request type tag.
     */
    private static class CacheKey {
        int matchNum;
        int leagueOnly;
        int type;

        public CacheKey(int matchNum, int leagueOnly, int type) {
            this.matchNum = matchNum;
            this.leagueOnly = leagueOnly;
            this.type = type;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof CacheKey)) {
                return false;
            }
            CacheKey that = (CacheKey) o;
            return that.matchNum == this.matchNum && that.leagueOnly == this.leagueOnly;
        }

        @Override
        public int hashCode() {
            // Shifts the sum of type and flag left by matchNum + 2, then by 6 more: matchNum 3,
            // flag 0 and type 2 give 2 << 5 << 6 = 4096. Java uses only the low five bits of each
            // shift distance.
            return ((type + leagueOnly) << (matchNum + 2)) << 6;
        }
    }

    /**
     * Turns two raw values into shares of their total for the bar: 30 and 10 give 0.75 and 0.25,
     * shown as 75% and 25%. A total of zero or less gives 0 for both.
     */
    private EsportPredicateAdapter.BriefSubdivideItem createRatioItem(int name, double a, double b) {
        double sum = a + b;
        return createRateItem(name, sum > 0 ? a / sum : 0, sum > 0 ? b / sum : 0);
    }

    /**
     * Scales to a percent, rounds half up to a whole number and truncates to int: 0.456 gives
     * 45.6, then 46.0, then 46%.
     */
    public String formatPercent(double d) {
        d = d * 100;
        d = roundTo(d, 0);
        return ((int) d) + "%";
    }
}
