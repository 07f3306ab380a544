package app.ranking;

import com.zalbenex.live.model.RankingBean;

/**
 * One row of a room's ranking, as api/li_stre/roomRanking ({@code ApiStores.getRoomRanking})
 * answers it: the amount is the coins spent on gifts to the anchor.
 */
public class RoomRankingBean extends RankingBean {
}
