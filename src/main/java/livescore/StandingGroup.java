package livescore;

/**
 * One group of standings of a competition, with rows of type {@code T}, as
 * api/sports_analyze/match_ranking2 ({@code ApiStores.getBasketballMatchRanking}) answers it. It
 * holds no fields yet: the screens that read it add the ones they use.
 */
public class StandingGroup<T> {
}
