package listener;

import livescore.model.MatchInfo;

/**
 * A page that shows the match its host loaded; info is null when the load failed.
 */
public interface MatchDataListener {
    void onMatchDataLoaded(MatchInfo info);
}
