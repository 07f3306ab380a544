package views;

import com.zalbenex.live.model.HeadlineBean;

import java.util.List;

/**
 * The published-headline list of a user's space as HeadlinePresenter sees it.
 */
public interface HeadlineView {
    /** isRefresh: the first page (replaces the list); otherwise the next page. Never null. */
    void showHeadlines(boolean isRefresh, List<HeadlineBean> headlines);

    /** The headline at this row was deleted on the server. */
    void onHeadlineDeleted(int position);
}
