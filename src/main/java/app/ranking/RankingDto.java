package app.ranking;

import com.zalbenex.live.model.RankingBean;

/**
 * One row of the speaking ranking, as api/ranking/speaking ({@code ApiStores.getSpeakingRanking})
 * answers it: the amount is the number of messages sent in the room.
 */
public class RankingDto extends RankingBean {
}
