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

    public void onStatusChanged(int state) {

    }

    public void onScoreChanged(int score) {

    }
}
