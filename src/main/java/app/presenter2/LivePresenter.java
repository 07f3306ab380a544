package app.presenter2;

import app.base.ValueHolder;

import app.view.LiveView;

/**
 * Presenter for a LiveView; the constructor passes the view to ValueHolder.
 */
public class LivePresenter extends ValueHolder<LiveView> {

    public LivePresenter(LiveView v) {
        super(v);
    }

    public void loadData(int matchId) {

    }

    public void toggleCollect(boolean isCollect, int type, int id, int matchId, int i) {

    }
}
