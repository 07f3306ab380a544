package app.view;

import com.zalbenex.live.model.CommunityBean;

import java.util.List;

/**
 * View of the collected-posts page (app.match5.CommunityThemeFragment).
 */
public interface CommunityThemeView {
    /** One page of collected posts: refresh replaces the list, otherwise the page is appended. */
    void showCollections(boolean refresh, List<CommunityBean> posts);
}
