/*
 * Loads one page of matches for a single sport and hands it to an ItemCountView, either replacing
 * the shown list or appending to it. The view's getMatchType() picks the request: 2 calls
 * getFootballMatches, 1 calls getBasketballMatchList and 4 calls getESportGameMatches. Any other
 * value sends no request and delivers nothing. Each request takes the tag id, date and "ids"
 * string from a Bundle, plus the session's channel code. On any failure, null is delivered in
 * place of a list, through the same refresh-or-append path as a success.
 */
package app.match.presenter;

import android.os.Bundle;
import android.util.Pair;

import com.zalbenex.live.model.Page;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.ToastUtils;

import app.core.SessionStore;
import app.hotmatch.ItemCountView;
import app.model.match.CompetitionMatch;
import app.model.match.LiveMatch;
import app.model.match.MatchInfo;
import app.model.match.SeriesMatch;
import app.mvp.BaseGenericListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ChannelListPresenter extends BaseGenericListPresenter<MatchInfo, ItemCountView> {
    public ChannelListPresenter(ItemCountView view) {
        super(view);
    }

    /**
     * Later pages are appended to the list the view already shows.
     */
    @Override
    public void onLoadMore(int page, Object param) {
        loadList(page, false, param);
    }

    /**
     * A requested page replaces the view's whole list.
     */
    @Override
    public void requestPage(int page, Object param) {
        loadList(page, true, param);
    }

    /**
     * param must be a Bundle; the cast throws ClassCastException for anything else. A null param
     * fails when getInt is called.
     */
    public void loadList(final int page, final boolean refresh, final Object param) {
        Bundle bundle = (Bundle) param;
        int tagId = bundle.getInt("type");
        String manager = bundle.getString("ids");
        String date = bundle.getString("date");
        // getMatchType() is asked again for each branch, so the view's answer should not change
        // during one call.
        if (getMvpView().getMatchType() == 2) {
            subscribeWith2(getApi().getFootballMatches(tagId, date, page, manager, SessionStore.getChannelCode()), new BaseObserver<Page<CompetitionMatch>>() {
                @Override
                public void onSuccess(Page<CompetitionMatch> data, String msg) {
                    // The page's typed list is copied into a new ArrayList<MatchInfo>, because a
                    // List of a subtype cannot be passed where List<MatchInfo> is expected.
                    ArrayList<MatchInfo> arrayList = new ArrayList<>();
                    arrayList.addAll(data.data);
                    deliverList(refresh, arrayList, param);
                }

                @Override
                public void onException(Pair<Integer, String> error) {
                    // A client-side exception shows its message as a toast before the null list is
                    // delivered.
                    ToastUtils.showShortToast(error.second);
                    deliverList(refresh, null, param);
                }

                @Override
                public void onServerError(int code, String msg) {
                    // A server error delivers null without a toast.
                    deliverList(refresh, null, param);
                }
            });
        } else if (getMvpView().getMatchType() == 1) {
            subscribeWith2(getApi().getBasketballMatchList(tagId, date, page, manager, SessionStore.getChannelCode()), new BaseObserver<Page<LiveMatch>>() {
                @Override
                public void onSuccess(Page<LiveMatch> data, String msg) {
                    ArrayList<MatchInfo> list = new ArrayList<>();
                    list.addAll(data.data);
                    deliverList(refresh, list, param);
                }

                @Override
                public void onException(Pair<Integer, String> error) {
                    ToastUtils.showShortToast(error.second);
                    deliverList(refresh, null, param);
                }

                @Override
                public void onServerError(int code, String msg) {
                    deliverList(refresh, null, param);
                }
            });

        } else if (getMvpView().getMatchType() == 4) {
            subscribeWith2(getApi().getESportGameMatches(tagId, date, page, manager, SessionStore.getChannelCode()), new BaseObserver<Page<SeriesMatch>>() {
                @Override
                public void onSuccess(Page<SeriesMatch> data, String msg) {
                    ArrayList<MatchInfo> list = new ArrayList<>();
                    list.addAll(data.data);
                    deliverList(refresh, list, param);
                }

                @Override
                public void onException(Pair<Integer, String> error) {
                    ToastUtils.showShortToast(error.second);
                    deliverList(refresh, null, param);
                }

                @Override
                public void onServerError(int code, String msg) {
                    deliverList(refresh, null, param);
                }
            });

        }
    }

    /**
     * A null list is passed on unchanged to setData or appendData, and refresh decides which of
     * the two is called.
     */
    private void deliverList(boolean refresh, List<MatchInfo> data, Object param) {
        if (refresh) {
            ((ItemCountView) getMvpView()).setData(data, param);
        } else {
            ((ItemCountView) getMvpView()).appendData(data, param);
        }
    }
}
