package app.follow;

import com.zalbenex.live.model.MyFollowBean;

import app.mvp.GenericListView;

/**
 * The followed-anchor list as its presenter sees it.
 */
public interface FollowView extends GenericListView<MyFollowBean> {
    /** No further page: the whole followed list came in one answer. */
    void onLastPage();
}
