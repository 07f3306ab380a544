package views;

import com.zalbenex.live.model.UserInfo;

import java.util.List;

import app.mvp.GenericListView;

/**
 * A list of users with a follow button, as UserListPresenter sees it: it hands over a first page
 * (showPage) or a next one (showMore), null when the request failed.
 */
public interface FollowView extends GenericListView<UserInfo> {
    default void showPage(List<UserInfo> users, Object loadBy) {
        setData(users, loadBy);
    }

    default void showMore(List<UserInfo> users, Object loadBy) {
        appendData(users, loadBy);
    }
}
