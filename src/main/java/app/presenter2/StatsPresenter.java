package app.presenter2;

import app.base.ValueHolder;

import app.view.HeadlineThemeView;

/**
 * Presenter typed to HeadlineThemeView; the view goes to ValueHolder.
 */
public class StatsPresenter extends ValueHolder<HeadlineThemeView> {

    public StatsPresenter(HeadlineThemeView v) {
        super(v);
    }

    public void loadData(int matchId) {

    }

    public void toggleCollect(boolean isCollect, int type, int matchId) {

    }
}
