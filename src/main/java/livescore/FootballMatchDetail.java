package livescore;

/**
 * Detail of one football match, as api/football/football_match_detail ({@code ApiStores.getFootballMatchDetail}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class FootballMatchDetail {
}
