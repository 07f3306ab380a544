package app.ranking;

/**
 * The speaking ranking, as api/ranking/speaking ({@code ApiStores.getSpeakingRanking}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class RankingDto {
}
