package views;

import com.zalbenex.live.model.DataScheduleFootballs;

/**
 * The football competition data screen as FootballScheduleSilentPresenter sees it: the
 * competition's season as competitionInfo answers it.
 */
public interface FootballScheduleSilentView {
    void showMatchData(DataScheduleFootballs data);
}
