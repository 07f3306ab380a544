package com.zalbenex.live.ui.match.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.json.JsonField;

/**
 * One row of football standings of a match's competition, as api/sports_analyze/match_ranking2
 * ({@code ApiStores.getFootballMatchRanking}) answers it.
 */
public class FootballStanding implements Parcelable {
    @JsonField("position")
    private int position;
    @JsonField("name")
    private String teamName;
    @JsonField("won")
    private int won;
    @JsonField("draw")
    private int drawn;
    @JsonField("loss")
    private int lost;
    @JsonField("goals")
    private int goalsFor;
    @JsonField("goals_against")
    private int goalsAgainst;
    @JsonField("points")
    private int score;
    @JsonField("logo")
    private String logo;

    protected FootballStanding(Parcel in) {
        position = in.readInt();
        teamName = in.readString();
        won = in.readInt();
        drawn = in.readInt();
        lost = in.readInt();
        goalsFor = in.readInt();
        goalsAgainst = in.readInt();
        score = in.readInt();
        logo = in.readString();
    }

    public static final Creator<FootballStanding> CREATOR = new Creator<FootballStanding>() {
        @Override
        public FootballStanding createFromParcel(Parcel in) {
            return new FootballStanding(in);
        }

        @Override
        public FootballStanding[] newArray(int size) {
            return new FootballStanding[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order in step with the Parcel constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeString(teamName);
        dest.writeInt(won);
        dest.writeInt(drawn);
        dest.writeInt(lost);
        dest.writeInt(goalsFor);
        dest.writeInt(goalsAgainst);
        dest.writeInt(score);
        dest.writeString(logo);
    }

    public int getPosition() {
        return position;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getWon() {
        return won;
    }

    public int getDrawn() {
        return drawn;
    }

    public int getLost() {
        return lost;
    }

    public int getGoalsFor() {
        return goalsFor;
    }

    public int getGoalsAgainst() {
        return goalsAgainst;
    }

    public int getScore() {
        return score;
    }

    public String getLogo() {
        return logo;
    }
}
