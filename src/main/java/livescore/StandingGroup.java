package livescore;

/**
 * One group of basketball standings, as api/sports_analyze/match_ranking2 ({@code ApiStores.getBasketballMatchRanking}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class StandingGroup {
}
