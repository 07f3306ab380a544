package livescore.model;

/**
 * A home and an away player shown on one bench row; either side may be null.
 */
public class LineupPlayerPair {
    private final LineupPlayer home;
    private final LineupPlayer away;

    public LineupPlayerPair(LineupPlayer home, LineupPlayer away) {
        this.home = home;
        this.away = away;
    }

    public LineupPlayer getHome() {
        return home;
    }

    public LineupPlayer getAway() {
        return away;
    }
}
