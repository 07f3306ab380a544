package app.presenter;

import app.base.ValueHolder;
import live.detail.RankingCallback;

/**
 * Presenter whose view is a RankingCallback, held through ValueHolder.
 */
public class MatchStatePresenter extends ValueHolder<RankingCallback> {
    public MatchStatePresenter(RankingCallback object) {
        super(object);
    }

    /** Follows user state (the ranking's follow button). */
    public void onStatusChanged(int state) {
        RankingLoads.follow(this, state, postShowLoading());
    }

    /** The popularity ranking (by diamonds received) over score 0 week, 1 month, 2 all time. */
    public void onScoreChanged(int score) {
        RankingLoads.load(this, "popular", score, postShowLoading());
    }
}
