/*
 * Holds one entry of the reserved-match list: either a match read from JSON through the JsonField
 * names, or a date heading built with only a date and item type 1. Equality depends on that type.
 * This lets the fragment remove a heading by building a new item with the same date.
 */
package app.match4;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.common.media.SectionItem;

import app.json.JsonField;

public class MatchItem extends SectionItem {
    @JsonField("id")
    private int id;

    @JsonField("live_id")
    private int liveId;

    @JsonField("uid")
    private int uid;

    @JsonField("match_id")
    private int matchId;

    @JsonField("type")
    private int type;

    @JsonField("type2")
    private int type2;

    @JsonField("gameId")
    private int gameId;

    /**
     * Match start in seconds; MatchAdapter multiplies it by 1000 before comparing it with the
     * current time.
     */
    @JsonField("match_time")
    private int matchTime;

    @JsonField("start")
    private String startTime;

    /**
     * Acts as the section date, because getDate and setDate read and write this field. Headings
     * and matches therefore group on the same value.
     */
    @JsonField("start2")
    private String startDate;

    @JsonField("typeName")
    private String typeName;

    @JsonField("name")
    private String name;

    @JsonField("key")
    private String key;

    /**
     * MatchAdapter hides the anchor strip when this is 10 or more.
     */
    @JsonField("status_id")
    private int statusId;

    @JsonField(value = "home_name")
    private String homeName;

    @JsonField(value = "home_logo")
    private String homeLogo;

    @JsonField(value = "home_scores")
    private String homeScores;

    @JsonField("away_name")
    private String awayName;

    @JsonField("away_logo")
    private String awayLogo;

    @JsonField("away_scores")
    private String awayScores;

    @JsonField("anchorList")
    private List<MatchAnchor> anchors;

    /**
     * Headings are equal when their dates are equal, including both being null. Match rows compare
     * only their id, so two rows with the same id are equal whatever their other fields hold. The
     * branch is chosen by this object's type, not the other object's.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MatchItem) {
            // 日期头按日期比较
            if (getItemType() == 1) {
                return Objects.equals(((MatchItem) o).getDate(), getDate());
            } else {
                return ((MatchItem) o).id == id;
            }
        }
        return false;
    }

    /**
     * Never returns null: a missing anchorList yields a new empty list each call, so changes made
     * to that list are not kept.
     */
    public List<MatchAnchor> getAnchors() {
        return anchors == null ? new ArrayList<>() : anchors;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public String getAwayName() {
        return awayName;
    }

    public String getAwayScores() {
        return awayScores;
    }

    @Override
    public String getDate() {
        return startDate;
    }

    public int getGameId() {
        return gameId;
    }

    public int getType() {
        return type;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public String getHomeName() {
        return homeName;
    }

    public String getHomeScores() {
        return homeScores;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getMatchTime() {
        return matchTime;
    }

    public String getName() {
        return name;
    }

    public int getStatusId() {
        return statusId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTypeName() {
        return typeName;
    }

    @Override
    public void setDate(String date) {
        startDate = date;
    }

    /**
     * Anchor entry nested in a match; MatchAdapter converts each one into a LiveAnchor for the
     * anchor strip.
     */
    public static class MatchAnchor {
        @JsonField("id")
        public int id;
        @JsonField("uid")
        public int uid;
        @JsonField("type")
        public int type;
        @JsonField("match_id")
        public int matchId;

        @JsonField("user_nickname")
        public String userNickname;
        @JsonField("avatar")
        public String avatar;
        @JsonField("thumb")
        public String thumb;
        @JsonField("title")
        public String title;
    }
}
