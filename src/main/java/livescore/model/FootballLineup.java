package livescore.model;

/**
 * The lineups of a football match, as api/football/football_match_lineup ({@code ApiStores.getFootballMatchLineup}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class FootballLineup {
}
