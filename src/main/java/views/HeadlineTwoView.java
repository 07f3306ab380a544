package views;

import com.zalbenex.live.model.HeadlineBean;

import java.util.List;

/**
 * The headline-comment list of a user's space as HeadlineTwoPresenter sees it.
 */
public interface HeadlineTwoView {
    /** isRefresh: the first page (replaces the list); otherwise the next page. Never null. */
    void showHeadlines(boolean isRefresh, List<HeadlineBean> comments);
}
