package listener;

import app.base.ActiveListener;

import livescore.model.MatchInfo;

/**
 * A screen that loads one match and passes it on. A load answers through showData, with null
 * when it failed; a refresh asked of the screen as an ActiveListener (by a page of it pulled to
 * refresh) reloads the match through refreshData.
 */
public interface LoadListener extends ActiveListener {

    void updateMatchInfo(MatchInfo info);

    void refreshData(Runnable onComplete);

    default void showData(MatchInfo info) {
        updateMatchInfo(info);
    }

    @Override
    default void refresh(Runnable onDone) {
        refreshData(onDone);
    }
}
