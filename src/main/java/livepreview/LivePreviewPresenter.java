/*
 * Loads the reserve live list for a uid and the current channel code in one request and hands it
 * to the view. On success, DateSectionHelper processes the returned list, with the shared
 * reservedKeys set and LivePreview::new, before setData is called. On a server error or an
 * exception, the message is shown as a toast and setData receives null.
 */
package livepreview;

import android.util.Pair;

import app.common.media.DateSectionHelper;
import app.core.SessionStore;
import app.mvp.BaseGenericListPresenter;

import com.zalbenex.live.model.LivePreview;
import com.zalbenex.live.model.Page;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.ToastUtils;

import java.util.HashSet;
import java.util.Set;

public class LivePreviewPresenter
        extends BaseGenericListPresenter<LivePreview, LivePreviewView> {
    /**
     * One set lives as long as this presenter and is passed to DateSectionHelper on every success.
     * Its contents are managed by that helper.
     */
    private final Set<String> reservedKeys = new HashSet<>();

    public LivePreviewPresenter(LivePreviewView view) {
        super(view);
    }

    @Override
    public void requestPage(int page, Object pagerData) {
        // pagerData must be an Integer uid, as the fragment's refresh passes it. Any other type
        // throws ClassCastException, while null casts without error.
        Integer uid = (Integer) pagerData;
        subscribeWith2(
                getApi().getReserveLiveList(uid, SessionStore.getChannelCode()),
                new BaseObserver<Page<LivePreview>>() {
                    @Override
                    public void onSuccess(Page<LivePreview> model, String msg) {
                        // The view receives model.data after the helper has run, so any items the
                        // helper inserts into that list are shown too.
                        DateSectionHelper.insertDateHeaders(true, model.data, reservedKeys, LivePreview::new);
                        LivePreviewPresenter.this.getView().setData(model.data, pagerData);
                    }

                    @Override
                    public void onServerError(int code, String msg) {
                        ToastUtils.showShortToast(msg);
                        // Both failure paths call setData with null and the same pagerData, so
                        // every request still reaches the view with a result.
                        LivePreviewPresenter.this.getView().setData(null, pagerData);
                    }

                    @Override
                    public void onException(Pair<Integer, String> error) {
                        ToastUtils.showShortToast(error.second);
                        LivePreviewPresenter.this.getView().setData(null, pagerData);
                    }
                });
    }
}
