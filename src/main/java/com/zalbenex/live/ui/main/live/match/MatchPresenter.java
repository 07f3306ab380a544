/*
 * Fetches the front live list and turns it into list items for MatchView. Both loads send the same
 * parameters, built from the view's current page info and type. loadMatchesWithLive replaces the
 * list and puts a hot-anchor block and a title ahead of the cards, while loadMatches only appends
 * cards. The caller's tag object is passed back unchanged to setData or appendData.
 */
package com.zalbenex.live.ui.main.live.match;

import android.util.Pair;

import app.core.SessionStore;

import com.zalbenex.live.AppManager;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.ui.provider.HotAnchorProvider.HotAnchorItem;
import com.zalbenex.live.ui.provider.RecommendLiveCardProvider.RecommendLiveCardItem;
import com.zalbenex.live.ui.provider.RecommendTitleProvider.RecommendTitleItem;
import com.zalbenex.live.util.ToastUtils;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.mvp.BaseListPresenter;
import app.mvp.ListItem;

import front.FrontLiveBean;

public class MatchPresenter extends BaseListPresenter<MatchView> {
    public MatchPresenter(MatchView view) {
        super(view);
    }

    /**
     * Reads the page fields at call time, so the view's page info must be updated before a load
     * starts; isweb is always sent as 0.
     */
    private Map<String, Object> buildParams() {
        Map params = new HashMap();
        params.put("page", getView().getPageInfo().currentPage);
        params.put("limit", getView().getPageInfo().pageCount);
        params.put("type", getView().getType());
        params.put("isweb", 0);
        params.put("channel_code", SessionStore.getChannelCode());

        return params;
    }

    public void loadMatches(Object o) {
        Map params = buildParams();
        subscribeWith2(getApi().getFrontLiveList(params), new BaseObserver<List<FrontLiveBean>>() {
            @Override
            public void onSuccess(List<FrontLiveBean> list, String msg) {
                // Each bean becomes one RecommendLiveCardItem, in server order.
                List<ListItem<?>> listItems = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    listItems.add(new RecommendLiveCardItem(list.get(i)));
                }
                getView().appendData(listItems, o);
            }

            @Override
            public void onException(Pair<Integer, String> e) {
                // Both failure callbacks append null in place of a list and show no message.
                getView().appendData(null, o);
            }

            @Override
            public void onServerError(int errCode, String msg) {
                getView().appendData(null, o);
            }
        });
    }

    public void loadMatchesWithLive(Object o) {
        Map params = buildParams();
        subscribeWith2(getApi().getFrontLiveList(params), new BaseObserver<List<FrontLiveBean>>() {
            @Override
            public void onException(Pair<Integer, String> e) {
                // Only this failure path shows a toast, using the text in the pair's second
                // element.
                ToastUtils.showShortToast(e.second);
                getView().setData(null, o);
            }

            @Override
            public void onSuccess(List<FrontLiveBean> list, String msg) {
                List<ListItem<?>> listItems = new ArrayList<>();
                // A non-empty list gives a hot-anchor item wrapping the whole list, then a title,
                // then one card per bean, so three beans make five items. An empty list is passed
                // on as an empty list, not null.
                if (!list.isEmpty()) {
                    listItems.add(new HotAnchorItem(list));
                    listItems.add(new RecommendTitleItem(AppManager.getApplication().getString(R.string.living)));
                }
                for (int i = 0; i < list.size(); i++) {
                    listItems.add(new RecommendLiveCardItem(list.get(i)));
                }
                getView().setData(listItems, o);
            }

            @Override
            public void onServerError(int errCode, String msg) {
                getView().setData(null, o);
            }
        });
    }
}
