/*
 * Normalises match data from many source models into one MatchInfo holding competition, time, team
 * names and logos, two scores and a state code, so screens can show any source the same way and
 * hand it on as a Parcelable. Each constructor maps one source type. Scores that arrive as text go
 * through parseScore, which yields -1 when they are missing or not numeric. Epoch-second times go
 * through one shared "MM-dd HH:mm" formatter, with 0 giving an empty string. The Parcel
 * constructor and writeToParcel must keep the same field order.
 */
package com.zalbenex.live.ui.match.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.match2.MatchItem;
import app.model.match.CompetitionMatch;
import app.model.match.LiveMatch;
import app.model.match.SeriesMatch;

import com.zalbenex.live.model.HotMatchDetail;
import com.zalbenex.live.model.LivePreview;
import com.zalbenex.live.model.MatchListBean;

import livescore.model.MatchInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MatchDetailBase implements MatchInfo, Parcelable {
    /**
     * Shared by every instance and built with the device default locale when the class loads; it
     * gives month-day, then 24-hour hour:minute.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
    /**
     * Set to an empty string by most constructors; only the series, hot-match, competition and
     * MatchInfo sources fill it.
     */
    private String competitionLogo;
    private String competition;
    private String matchTime;

    private String homeTeamName;
    private String homeTeamLogo;

    private String awayTeamName;
    private String awayTeamLogo;

    /**
     * Text-sourced scores hold -1 when unknown; int-sourced scores are copied exactly as the
     * source gives them.
     */
    private int homeScore;
    private int awayScore;
    /**
     * Status code copied from each source; the LivePreview constructor never assigns it, so it
     * stays 0 there.
     */
    private int state;

    /**
     * Leaves every string null and every number 0.
     */
    public MatchDetailBase() {}

    // Returns -1 when the score is missing or not a number.
    private int parseScore(String score) {
        // The empty check runs first, so parseInt never sees null; "3" gives 3, "" gives -1 and
        // "3-1" throws and gives -1.
        if (TextUtils.isEmpty(score)) {
            return -1;
        }
        try {
            return Integer.parseInt(score);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Writes the seven strings, then home score, away score and state; the Parcel constructor
     * reads them back in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(competitionLogo);
        dest.writeString(competition);
        dest.writeString(matchTime);
        dest.writeString(homeTeamName);
        dest.writeString(homeTeamLogo);
        dest.writeString(awayTeamName);
        dest.writeString(awayTeamLogo);
        dest.writeInt(homeScore);
        dest.writeInt(awayScore);
        dest.writeInt(state);
    }

    public static final Creator<MatchDetailBase> CREATOR = new Creator<MatchDetailBase>() {
        @Override
        public MatchDetailBase createFromParcel(Parcel in) {
            return new MatchDetailBase(in);
        }

        @Override
        public MatchDetailBase[] newArray(int size) {
            return new MatchDetailBase[size];
        }
    };

    /**
     * A missing home or away team object makes that side's name and logo empty and its score -1,
     * so no getter is called on null.
     */
    public MatchDetailBase(LiveMatch liveMatch) {
        competitionLogo = "";
        competition = liveMatch.getShortName();
        // The value is taken as epoch seconds; 0 becomes an empty string.
        matchTime = formatTime(liveMatch.getMatchTimes());

        if (liveMatch.getHomeTeamData() != null) {
            homeTeamName = liveMatch.getHomeTeamData().getName();
            homeTeamLogo = liveMatch.getHomeTeamData().getLogo();
            homeScore = parseScore(liveMatch.getHomeScoresTotal());
        } else {
            homeTeamName = "";
            homeTeamLogo = "";
            homeScore = -1;
        }

        if (liveMatch.getAwayTeamData() != null) {
            awayTeamName = liveMatch.getAwayTeamData().getName();
            awayTeamLogo = liveMatch.getAwayTeamData().getLogo();
            awayScore = parseScore(liveMatch.getAwayScoresTotal());
        } else {
            awayTeamName = "";
            awayTeamLogo = "";
            awayScore = -1;
        }

        state = liveMatch.getStatusId();
    }

    /**
     * Scores arrive as ints and are copied directly; the time is formatted from seconds like the
     * LiveMatch case.
     */
    public MatchDetailBase(MatchItem item) {
        competitionLogo = "";
        competition = item.getCompetition();
        matchTime = formatTime(item.getTime());
        homeTeamName = item.getHomeTeamName();
        homeTeamLogo = item.getHomeTeamLogo();
        awayTeamName = item.getAwayTeamName();
        awayTeamLogo = item.getAwayTeamLogo();
        homeScore = item.getHomeScore();
        awayScore = item.getAwayScore();
        state = item.getStatusId();
    }

    public MatchDetailBase(SeriesMatch match) {
        competition = match.getSeriesName();
        competitionLogo = match.getSeriesLogo();
        // Repeats formatTime inline: 0 gives "", and any other value is multiplied by 1000 to
        // milliseconds before formatting.
        matchTime = match.getMatchTime() == 0 ? "" : dateFormat.format(new Date(match.getMatchTime() * 1000));
        homeTeamName = match.getHomeTeamName();
        homeTeamLogo = match.getHomeTeamLogo();

        awayTeamName = match.getAwayTeamName();
        awayTeamLogo = match.getAwayTeamLogo();

        homeScore = parseScore(match.getHomeScore());
        awayScore = parseScore(match.getAwayScore());
        state = match.getStatus();
    }

    /**
     * Copies HotMatchDetail's public fields as they stand; matchTime is already text, so nothing
     * is formatted.
     */
    public MatchDetailBase(HotMatchDetail item) {
        competitionLogo = item.competitionLogo;
        competition = item.competition;
        matchTime = item.matchTime;
        homeTeamName = item.homeTeamName;
        homeTeamLogo = item.homeTeamLogo;
        awayTeamName = item.awayTeamName;
        awayTeamLogo = item.awayTeamLogo;
        homeScore = item.homeScore;
        awayScore = item.awayScore;
        state = item.state;
    }

    /**
     * Uses the fully qualified recommend-list MatchItem because app.match2.MatchItem is imported;
     * the time is taken preformatted and the text scores are parsed.
     */
    public MatchDetailBase(com.zalbenex.live.ui.main.live.recommend.MatchItem item) {
        competitionLogo = "";
        competition = item.getCompetition();
        matchTime = item.getDisplayTime();
        homeTeamName = item.getHomeName();
        homeTeamLogo = item.getHomeLogo();
        awayTeamName = item.getAwayName();
        awayTeamLogo = item.getAwayLogo();
        homeScore = parseScore(item.getHomeScore());
        awayScore = parseScore(item.getAwayScore());
        state = item.getStatusType();
    }

    /**
     * Competition name and logo are both set empty; the date is used as given and the text scores
     * are parsed.
     */
    public MatchDetailBase(app.match4.MatchItem item) {
        competitionLogo = "";
        competition = "";
        matchTime = item.getDate();
        homeTeamName = item.getHomeName();
        homeTeamLogo = item.getHomeLogo();
        awayTeamName = item.getAwayName();
        awayTeamLogo = item.getAwayLogo();
        homeScore = parseScore(item.getHomeScores());
        awayScore = parseScore(item.getAwayScores());
        state = item.getStatusId();
    }

    /**
     * State is left at its default 0, and the int scores are copied directly.
     */
    public MatchDetailBase(LivePreview livePreview) {
        competitionLogo = "";
        competition = "";
        matchTime = livePreview.getDate();
        homeTeamName = livePreview.homeName;
        homeTeamLogo = livePreview.homeLogo;
        awayTeamName = livePreview.awayName;
        awayTeamLogo = livePreview.awayLogo;
        homeScore = livePreview.homeScores;
        awayScore = livePreview.awayScores;
    }

    /**
     * Scores and status are already ints and are copied without parsing.
     */
    public MatchDetailBase(MatchListBean bean) {
        competitionLogo = "";
        competition = bean.getCompetition();
        matchTime = bean.getMatch_time();
        homeTeamName = bean.getHome_team_name();
        homeTeamLogo = bean.getHome_team_logo();
        awayTeamName = bean.getAway_team_name();
        awayTeamLogo = bean.getAway_team_logo();
        homeScore = bean.getHome_scores();
        awayScore = bean.getAway_scores();
        state = bean.getStatus_type();
    }

    /**
     * Team logos are read through getHomeTeamLog and getAwayTeamLog; the text scores are parsed.
     */
    public MatchDetailBase(CompetitionMatch competitionMatch) {
        competitionLogo = competitionMatch.getCompetitionLogo();
        competition = competitionMatch.getCompetitionName();
        matchTime = competitionMatch.getTime();
        homeTeamName = competitionMatch.getHomeTeamName();
        homeTeamLogo = competitionMatch.getHomeTeamLog();
        awayTeamName = competitionMatch.getAwayTeamName();
        awayTeamLogo = competitionMatch.getAwayTeamLog();
        homeScore = parseScore(competitionMatch.getHomeScore());
        awayScore = parseScore(competitionMatch.getAwayScore());
        state = competitionMatch.getStatus();
    }


    /**
     * Copies any MatchInfo, including another MatchDetailBase, value by value, with no parsing or
     * formatting.
     */
    public MatchDetailBase(MatchInfo item) {
        competitionLogo = item.getCompetitionLogo();
        competition = item.getCompetitionName();
        matchTime = item.getMatchTime();
        homeTeamName = item.getHomeTeamName();
        homeTeamLogo = item.getHomeTeamLogo();
        awayTeamName = item.getAwayTeamName();
        awayTeamLogo = item.getAwayTeamLogo();
        homeScore = item.getHomeScore();
        awayScore = item.getAwayScore();
        state = item.getState();
    }

    /**
     * Mirrors writeToParcel: seven strings, then home score, away score and state.
     */
    protected MatchDetailBase(Parcel in) {
        competitionLogo = in.readString();
        competition = in.readString();
        matchTime = in.readString();
        homeTeamName = in.readString();
        homeTeamLogo = in.readString();
        awayTeamName = in.readString();
        awayTeamLogo = in.readString();
        homeScore = in.readInt();
        awayScore = in.readInt();
        state = in.readInt();
    }


    /**
     * Converts epoch seconds to text: 0 returns "", and any other value is multiplied by 1000 for
     * Date and formatted with the shared pattern.
     */
    private String formatTime(long timeSecond) {
        return timeSecond == 0 ? "" : dateFormat.format(new Date(timeSecond * 1000));
    }

    /**
     * A returned -1 means the source gave a missing or non-numeric text score.
     */
    @Override
    public int getHomeScore() {
        return homeScore;
    }

    @Override
    public String getMatchTime() {
        return matchTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getHomeTeamName() {
        return homeTeamName;
    }

    @Override
    public int getAwayScore() {
        return awayScore;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public String getAwayTeamName() {
        return awayTeamName;
    }

    @Override
    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    @Override
    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    @Override
    public String getCompetitionLogo() {
        return competitionLogo;
    }

    @Override
    public String getCompetitionName() {
        return competition;
    }

}
