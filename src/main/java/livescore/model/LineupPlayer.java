package livescore.model;

/**
 * One player of a football lineup, as api/football/football_match_lineup lists them.
 * position is the API's position letter (G, D, M or F); shirtNumber is text as shown.
 */
public class LineupPlayer {
    private String name;
    private String shirtNumber;
    private String avatar;
    private String position;

    public String getName() {
        return name;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public String getAvatar() {
        return avatar;
    }

    /** The player's photo: the same picture as the avatar. */
    public String getPhotoUrl() {
        return avatar;
    }

    public String getPosition() {
        return position;
    }
}
