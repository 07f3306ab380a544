package community;

import com.zalbenex.live.model.CommunityBean;

import java.util.List;

/**
 * View of a community's post list (app.presenter2.LivePresenter).
 */
public interface CommunityDetailView {
    /** One page of posts: refresh replaces the list, otherwise the page is appended. */
    void showCommunities(boolean refresh, List<CommunityBean> posts);
}
