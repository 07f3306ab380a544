package app.presenter2;

import app.base.ValueHolder;

import app.view.ResultView;

/**
 * Presenter for a ResultView; the constructor passes the view to ValueHolder.
 */
public class ResultPresenter extends ValueHolder<ResultView> {

    public ResultPresenter(ResultView v) {
        super(v);
    }

    public void loadData() {

    }
}
