package views;

import com.zalbenex.live.model.BasketballMatchDataDetail;

/**
 * The basketball competition data screen as BasketballDataSilentPresenter sees it: the
 * competition's season as competitionInfo answers it.
 */
public interface MatchDataView {
    void showMatchData(BasketballMatchDataDetail data);
}
