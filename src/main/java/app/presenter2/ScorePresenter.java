package app.presenter2;

import app.base.ValueHolder;

import app.view.CommunityThemeView;

/**
 * Presenter typed to CommunityThemeView; the view goes to ValueHolder.
 */
public class ScorePresenter extends ValueHolder<CommunityThemeView> {

    public ScorePresenter(CommunityThemeView v) {
        super(v);
    }

    public void loadData(int topicId) {

    }

    public void toggleCollect(boolean isCollect, int topic_id, int matchId) {

    }
}
