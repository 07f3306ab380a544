package lineup;

import android.util.Pair;

import app.base.ValueHolder;
import app.core.SessionStore;

import com.zalbenex.live.retrofit.BaseObserver;

import livescore.model.FootballLineup;

/**
 * Loads a football match's lineups for the lineup page.
 */
public class LineupPresenter extends ValueHolder<LineupView> {

    public LineupPresenter(LineupView view) {
        super(view);
    }

    /**
     * A failed load or an empty answer leaves the page as it was; onDone (may be null) runs
     * after either.
     */
    public void load(int matchId, final Runnable onDone) {
        subscribeWith2(getApi().getFootballMatchLineup(matchId, SessionStore.getChannelCode()),
                new BaseObserver<FootballLineup>() {
                    @Override
                    public void onSuccess(FootballLineup lineup, String msg) {
                        if (lineup != null) {
                            postShowLoading().bindData(lineup);
                        }
                    }

                    @Override
                    public void onException(Pair<Integer, String> error) {
                    }

                    @Override
                    public void onServerError(int code, String message) {
                    }

                    @Override
                    public void onFinished() {
                        if (onDone != null) {
                            onDone.run();
                        }
                    }
                });
    }
}
