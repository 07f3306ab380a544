package livescore.model;

import java.util.List;

/**
 * The lineups of a football match, as api/football/football_match_lineup ({@code ApiStores.getFootballMatchLineup}) answers it, with the fields the lineup page reads.
 */
public class FootballLineup {
    private String homeTeamName;
    private String awayTeamName;
    private String homeLogo;
    private String awayLogo;
    private String homeCoach;
    private String awayCoach;
    /** "4-4-2" style: players per line from the back, goalkeeper not counted. */
    private String homeFormation;
    private String awayFormation;
    /** Goalkeeper first, then the lines of the formation in order. */
    private List<LineupPlayer> homeLineup;
    private List<LineupPlayer> awayLineup;

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public String getHomeCoach() {
        return homeCoach;
    }

    public String getAwayCoach() {
        return awayCoach;
    }

    public String getHomeFormation() {
        return homeFormation;
    }

    public String getAwayFormation() {
        return awayFormation;
    }

    public List<LineupPlayer> getHomeLineup() {
        return homeLineup;
    }

    public List<LineupPlayer> getAwayLineup() {
        return awayLineup;
    }
}
