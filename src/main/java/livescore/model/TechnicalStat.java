package livescore.model;

import com.google.gson.annotations.SerializedName;

/**
 * One technical statistic of a match: its name and the home and away values.
 */
public class TechnicalStat {

    @SerializedName("name")
    private String name;
    @SerializedName("home")
    private int homeValue;
    @SerializedName("away")
    private int awayValue;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The name, as the statistic's label. */
    public String getLabel() {
        return name;
    }

    public int getHomeValue() {
        return homeValue;
    }

    public void setHomeValue(int homeValue) {
        this.homeValue = homeValue;
    }

    public int getAwayValue() {
        return awayValue;
    }

    public void setAwayValue(int awayValue) {
        this.awayValue = awayValue;
    }
}
