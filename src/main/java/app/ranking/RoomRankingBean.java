package app.ranking;

/**
 * The ranking of a room, as api/li_stre/roomRanking ({@code ApiStores.getRoomRanking}) answers it. It holds no fields yet: the screens
 * that read this answer add the ones they use.
 */
public class RoomRankingBean {
}
