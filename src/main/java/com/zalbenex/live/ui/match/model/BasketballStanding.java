/*
 * Holds one row of a basketball league table, filled from the JSON keys named in its @JsonField
 * annotations and passed between Android components as a Parcelable. The Parcel constructor must
 * read fields in exactly the order writeToParcel writes them, so the two change together. The
 * getters only expose the stored values.
 */
package com.zalbenex.live.ui.match.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.json.JsonField;

public class BasketballStanding implements Parcelable {
    @JsonField("position")
    private int position;

    @JsonField("name")
    private String teamName;

    @JsonField("won")
    private int wins;

    @JsonField("loss")
    private int losses;

    /**
     * Win rate and games behind stay as the strings the JSON supplies and are never parsed to
     * numbers here.
     */
    @JsonField("won_rate")
    private String winRate;

    @JsonField("game_back")
    private String gamesBehind;

    @JsonField("logo")
    private String logo;

    /**
     * Reads position, name, wins, losses, win rate, games behind and logo in writeToParcel's
     * order; moving one read shifts every later field onto the wrong value.
     */
    protected BasketballStanding(Parcel in) {
        position = in.readInt();
        teamName = in.readString();
        wins = in.readInt();
        losses = in.readInt();
        winRate = in.readString();
        gamesBehind = in.readString();
        logo = in.readString();
    }

    /**
     * Lets Android rebuild single instances and typed arrays from a Parcel.
     */
    public static final Creator<BasketballStanding> CREATOR = new Creator<BasketballStanding>() {
        @Override
        public BasketballStanding createFromParcel(Parcel in) {
            return new BasketballStanding(in);
        }

        @Override
        public BasketballStanding[] newArray(int size) {
            return new BasketballStanding[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeString(teamName);
        dest.writeInt(wins);
        dest.writeInt(losses);
        dest.writeString(winRate);
        dest.writeString(gamesBehind);
        dest.writeString(logo);
    }

    public String getGamesBehind() {
        return gamesBehind;
    }

    public String getLogo() {
        return logo;
    }

    public int getLosses() {
        return losses;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getPosition() {
        return position;
    }

    public int getWins() {
        return wins;
    }

    public String getWinRate() {
        return winRate;
    }
}
