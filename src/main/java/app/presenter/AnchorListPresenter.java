/*
 * Fetches live categories for the session's channel code and passes the list to the attached
 * UserListView through showUsers.
 */
package app.presenter;

import app.base.ValueHolder;
import app.core.SessionStore;
import app.live.LiveCategory;
import com.zalbenex.live.retrofit.BaseObserver;
import live.detail.UserListView;

import java.util.List;

public class AnchorListPresenter extends ValueHolder<UserListView> {

    public AnchorListPresenter(UserListView object) {
        super(object);
    }

    public void loadAnchors() {
        subscribeWith(getApi().getLiveCategories(SessionStore.getChannelCode()),
                new BaseObserver<List<LiveCategory>>() {

                    @Override
                    public void onSuccess(List<LiveCategory> dataList, String msg) {
                        postShowLoading().showUsers(dataList);
                    }
                });
    }
}
