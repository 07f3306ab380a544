/*
 * Loads the reserved matches page by page from the API, using the session's channel code, and
 * inserts date headings before handing each page to the view. The first page goes through setData
 * and later pages through appendData. A failure passes null to the same method. seenIds is shared
 * by both paths for the life of the presenter.
 */
package app.match4;

import android.util.Pair;

import app.common.media.DateSectionHelper;
import app.core.SessionStore;

import com.zalbenex.live.model.Page;
import com.zalbenex.live.retrofit.BaseObserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.mvp.BaseGenericListPresenter;

public class MatchPresenter extends BaseGenericListPresenter<MatchItem, MatchView> {
    public MatchPresenter(MatchView view) {
        super(view);
    }

    private final Set<String> seenIds = new HashSet<>();

    @Override
    public void requestPage(int pageNumber, Object tag) {
        // Signed-out users get an empty list and an immediate end of paging, and no request is
        // made.
        if (!SessionStore.isLoggedIn()) {
            getView().setData(new ArrayList<>(), tag);
            getView().onLastPage();
            return;
        }

        subscribeWith2(getApi().getUserReserveLives(pageNumber, SessionStore.getChannelCode()), new BaseObserver<Page<MatchItem>>() {
            @Override
            public void onSuccess(Page<MatchItem> data, String msg) {
                // The only difference from the header insertion in onLoadMore is this first
                // argument, true here and false there. The same seenIds set is passed to both
                // calls.
                DateSectionHelper.insertDateHeaders(true, data.data, seenIds, MatchItem::new);
                getView().setData(data.data, tag);
                // A total no larger than one page means there is nothing more to load. For
                // example, total 15 with per_page 20 ends paging after this page.
                if (data.total <= data.per_page) {
                    getView().onLastPage();
                }
            }

            @Override
            public void onException(Pair<Integer, String> ex) {
                getView().setData(null, tag);
            }

            @Override
            public void onServerError(int code, String msg) {
                getView().setData(null, tag);
            }
        });
    }

    @Override
    public void onLoadMore(int pageNumber, Object tag) {
        subscribeWith2(getApi().getUserReserveLives(pageNumber, SessionStore.getChannelCode()), new BaseObserver<Page<MatchItem>>() {
            @Override
            public void onSuccess(Page<MatchItem> data, String msg) {
                DateSectionHelper.insertDateHeaders(false, data.data, seenIds, MatchItem::new);
                getView().appendData(data.data, tag);
            }

            @Override
            public void onException(Pair<Integer, String> ex) {
                getView().appendData(null, tag);
            }

            @Override
            public void onServerError(int code, String msg) {
                getView().appendData(null, tag);
            }
        });
    }
}
