/*
 * Fetches headline pages for one category and turns each response into list items for the view. A
 * refresh and a load-more share one request path and differ in two ways: a refresh may add a
 * banner row, and its result replaces the list where load-more appends. Every outcome, error or
 * success, reports back to the view, so the view's refresh or load state can always end.
 */
package app.news;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import app.core.SessionStore;
import app.mvp.BaseListPresenter;
import app.mvp.ListItem;
import app.view.HeadlineListView;

import com.zalbenex.live.model.HeadlineBean;
import com.zalbenex.live.model.HeadlineList;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.ui.provider.HeadlineBannerProvider;
import com.zalbenex.live.ui.provider.HeadlineProvider;
import com.zalbenex.live.util.ToastUtils;

public class HeadlineListPresenter extends BaseListPresenter<HeadlineListView> {

    private final int categoryId;

    public HeadlineListPresenter(HeadlineListView view, int categoryId) {
        super(view);
        this.categoryId = categoryId;
    }

    /**
     * Null items mean the request failed; the caller's token is returned to the view unchanged.
     */
    private void dispatchResult(boolean isRefresh, ArrayList<ListItem> items, Object token) {
        if (isRefresh) {
            getView().setData(items, token);
        } else {
            getView().appendData(items, token);
        }
    }

    private void requestHeadlines(final boolean isRefresh, final Object token) {
        // The page number is read from the view when the request is built, so the view must set
        // the page first, as refresh does by resetting it.
        subscribeWith2(getApi().getHeadlineList(getView().getPageInfo().currentPage, categoryId, SessionStore.getChannelCode()), new BaseObserver<HeadlineList>() {
            @Override
            public void onException(Pair<Integer, String> error) {
                // Only this failure path shows a toast; a server error reports null items without
                // a message.
                ToastUtils.showShortToast(error.second);
                dispatchResult(isRefresh, null, token);
            }

            @Override
            public void onServerError(int errorCode, String errorMessage) {
                dispatchResult(isRefresh, null, token);
            }

            @Override
            public void onSuccess(HeadlineList data, String msg) {
                // A successful reply with null data still gives an empty list, not null, so the
                // view sees a success with no rows.
                ArrayList<ListItem> items = new ArrayList<>();
                if (data != null) {
                    List<HeadlineBean> banners = data.getBanner();
                    // The banner goes only on the first page and only when it has at least one
                    // entry; load-more pages never carry one.
                    if (isRefresh && banners != null && banners.size() > 0) {
                        items.add(new HeadlineBannerProvider.HeadlineBannerItem(banners));
                    }
                    if (data.getList() != null && data.getList().data != null) {
                        List<HeadlineBean> list = data.getList().data;
                        for (int i = 0; i < list.size(); i++) {
                            items.add(new HeadlineProvider.HeadlineItem(list.get(i)));
                        }
                    }
                }

                dispatchResult(isRefresh, items, token);
            }
        });
    }


    public void refresh(Object token) {
        requestHeadlines(true, token);
    }

    public void loadMore(Object token) {
        requestHeadlines(false, token);
    }
}
