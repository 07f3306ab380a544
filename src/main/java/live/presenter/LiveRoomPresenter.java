/*
 * Presenter for a RefreshableView. The event handlers have empty bodies, and only requestList does
 * any work.
 */
package live.presenter;

import com.google.gson.k_2;
import com.zalbenex.live.retrofit.BaseObserver;

import app.base.ValueHolder;
import app.core.SessionStore;

import contract.RefreshableView;

public class LiveRoomPresenter extends ValueHolder<RefreshableView> {

    public LiveRoomPresenter(RefreshableView view) {
        super(view);
    }

    public void onStateChanged(boolean checked, int index) {
    }

    public void onFilterChanged(int index) {
    }

    public void onSortChanged(int index) {

    }

    public void onPageChanged(int index) {
    }

    public void onSelectTab(int index) {
    }

    public void onRefresh() {
    }

    public void onUpdateInfo(int position, String userName, Integer userId) {
    }

    /**
     * Requests the list for the given tab and class id, passing two zero arguments and the session
     * channel code. On success the k_2 result is not read, and the view is only told the request
     * succeeded. No error handler is overridden here.
     */
    public void requestList(int tab, int classId) {
        subscribeWith2(getApi().fetchList(
                tab,
                classId,
                0,
                0,
                SessionStore.getChannelCode()
        ), new BaseObserver<k_2>() {
            @Override
            public void onSuccess(k_2 result, String msg) {
                getView().onRequestSuccess();
            }
        });
    }
}
