/*
 * Searches anchors by keyword and channel code and shows them in RelatedUserView as UserInfo rows.
 * The requested page number is not passed to searchAnchors.
 */
package app.related.presenter;

import android.util.Pair;

import app.core.SessionStore;

import app.mvp.BaseGenericListPresenter;

import com.zalbenex.live.model.Page;
import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.retrofit.BaseObserver;

import java.util.ArrayList;

import app.related.view.RelatedUserView;

public class RelatedUserPresenter extends BaseGenericListPresenter<UserInfo, RelatedUserView> {

    public RelatedUserPresenter(RelatedUserView view) {
        super(view);
    }

    @Override
    public void requestPage(int page, Object query) {
        subscribeWith2(getApi().searchAnchors((String) query, SessionStore.getChannelCode()), new BaseObserver<Page<UserInfo>>() {
            @Override
            public void onException(Pair<Integer, String> err) {
                // onException and onServerError both report null for the query, so the two failure
                // kinds look the same to the view.
                getView().setData(null, query);
            }

            @Override
            public void onServerError(int code, String message) {
                getView().setData(null, query);
            }

            @Override
            public void onSuccess(Page<UserInfo> data, String message) {
                // A null data list turns into an empty one; the Page itself is dereferenced
                // without a check.
                getView().setData(data.data == null ? new ArrayList<>() : data.data, query);
            }
        });
    }
}
