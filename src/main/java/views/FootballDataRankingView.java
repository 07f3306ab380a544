package views;

import com.zalbenex.live.model.FootballDataRankingBean;

import java.util.List;

/**
 * The standings page of the football competition data as MatchRankingPresenter sees it.
 */
public interface FootballDataRankingView {
    void onRankingLoaded(List<FootballDataRankingBean> item);
}
