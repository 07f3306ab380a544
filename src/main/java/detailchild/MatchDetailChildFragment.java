package detailchild;

import livescore.model.MatchInfo;

/**
 * A page of the match detail screen that is handed each match the screen loads (null when the
 * load failed) while it is resumed and visible.
 */
public interface MatchDetailChildFragment {
    void updateMatchInfo(MatchInfo info);
}
