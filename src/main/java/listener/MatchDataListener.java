package listener;

import livescore.model.MatchInfo;

/**
 * A page that shows the match its host loaded; info is null when the load failed. A host hands
 * it on through onMatchDataLoaded; a page that only draws the match overrides bindData.
 */
public interface MatchDataListener {
    default void onMatchDataLoaded(MatchInfo info) {
        bindData(info);
    }

    default void bindData(MatchInfo info) {
    }
}
