package app.presenter2;

import com.zalbenex.live.model.ThemeClassifyBean;
import com.zalbenex.live.retrofit.BaseObserver;

import java.util.List;

import app.base.ValueHolder;
import app.core.SessionStore;

import communityview.GroupSelectView;

/**
 * Presenter of the group picker (GroupSelectView); the constructor passes the view to
 * ValueHolder.
 */
public class ResultPresenter extends ValueHolder<GroupSelectView> {

    public ResultPresenter(GroupSelectView v) {
        super(v);
    }

    public void loadData() {

    }

    /** The groups a post can be published in. */
    public void loadGroups() {
        subscribeWith2(getApi().getCommunityGroups(SessionStore.getChannelCode()),
                new BaseObserver<List<ThemeClassifyBean>>() {
                    @Override
                    public void onSuccess(List<ThemeClassifyBean> groups, String msg) {
                        getView().showGroups(groups);
                    }
                });
    }
}
