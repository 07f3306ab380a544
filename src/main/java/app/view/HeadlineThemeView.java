package app.view;

import com.zalbenex.live.model.HeadlineBean;

import java.util.List;

/**
 * View of the collected-headlines page (app.match5.HeadlineThemeFragment).
 */
public interface HeadlineThemeView {
    /** One page of collected headlines: refresh replaces the list, otherwise the page is appended. */
    void showCollections(boolean refresh, List<HeadlineBean> headlines);
}
