package detailchild;

import androidx.fragment.app.Fragment;

import livescore.model.MatchInfo;

/**
 * A page of the match detail screen that is handed each match the screen loads (null when the
 * load failed) while it is resumed and visible.
 */
public abstract class MatchDetailChildFragment extends Fragment {
    public abstract void updateMatchInfo(MatchInfo info);
}
