package app.presenter2;

import app.base.ValueHolder;

import app.view.ReplayView;

/**
 * Presenter for a ReplayView; the constructor passes the view to ValueHolder.
 */
public class ReplayPresenter extends ValueHolder<ReplayView> {

    public ReplayPresenter(ReplayView v) {
        super(v);
    }

    public void loadData(int matchId, String tab, String state) {

    }

    public void refresh() {

    }
}
