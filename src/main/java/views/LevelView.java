package views;

import com.zalbenex.live.model.LevelBean;

import java.util.List;

/**
 * The level screen as LevelPresenter sees it: the level thresholds.
 */
public interface LevelView {
    void showLevels(List<LevelBean> levels);
}
