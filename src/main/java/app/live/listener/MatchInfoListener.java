package app.live.listener;

import livescore.model.MatchInfo;

/**
 * Receives the match shown in a match header; info is null when a load failed.
 */
public interface MatchInfoListener {
    void showMatchInfo(MatchInfo info);
}
