/*
 * Loads headline search results for a keyword and hands them to HeadlineView. The request sends
 * only the query string and the channel code, so the page number does not change what is fetched.
 */
package app.related.presenter;

import android.util.Pair;

import app.core.SessionStore;

import app.mvp.BaseGenericListPresenter;

import com.zalbenex.live.model.HeadlineBean;
import com.zalbenex.live.model.Page;
import com.zalbenex.live.retrofit.BaseObserver;

import java.util.ArrayList;

import app.related.view.HeadlineView;

public class RelatedHeadlinePresenter extends BaseGenericListPresenter<HeadlineBean, HeadlineView> {

    public RelatedHeadlinePresenter(HeadlineView view) {
        super(view);
    }

    @Override
    public void requestPage(int page, Object query) {
        subscribeWith2(getApi().searchHeadlines((String) query, SessionStore.getChannelCode()), new BaseObserver<Page<HeadlineBean>>() {
            @Override
            public void onException(Pair<Integer, String> err) {
                // Both failure callbacks send null while success always sends a list, so null
                // alone marks a failed request.
                getView().setData(null, query);
            }

            @Override
            public void onServerError(int code, String message) {
                getView().setData(null, query);
            }

            @Override
            public void onSuccess(Page<HeadlineBean> data, String message) {
                // A page with null data becomes an empty list.
                getView().setData(data.data == null ? new ArrayList<>() : data.data, query);
            }
        });
    }

}
