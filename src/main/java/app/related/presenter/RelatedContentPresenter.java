/*
 * Runs the anchor, headline, live and match searches for one keyword at once and merges the
 * results into a single sectioned list for RelatedContentView. Each section is a label row
 * followed by one row per result, ordered anchors, lives, matches, headlines, whatever the zip
 * argument order. The subscription goes into the inherited disposables. Success and error each end
 * in one setData call that carries the original keyword.
 */
package app.related.presenter;

import app.core.SessionStore;

import app.mvp.BaseListPresenter;

import com.zalbenex.live.model.BaseResp;
import com.zalbenex.live.model.HeadlineBean;
import com.zalbenex.live.model.LiveBean;
import com.zalbenex.live.model.MatchListBean;
import com.zalbenex.live.model.Page;
import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.ui.provider.GotoMoreLabelProvider;
import com.zalbenex.live.ui.provider.HeadlineProvider;
import com.zalbenex.live.ui.provider.LiveRecommendProvider;
import com.zalbenex.live.ui.provider.MatchListProvider;
import com.zalbenex.live.ui.provider.MyFollowInnerProvider;
import com.zalbenex.live.util.ResUtils;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

import app.related.view.RelatedContentView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Aggregates multiple search endpoints in one RxJava zip pipeline.
 * Each branch falls back to an empty page on error, so a single failing API
 * simply yields an empty section instead of tearing down the whole search page.
 */
public class RelatedContentPresenter extends BaseListPresenter<RelatedContentView> {

    public RelatedContentPresenter(RelatedContentView view) {
        super(view);
    }

    public void loadRelated(Object obj) {
        // obj must be a String, or this cast throws ClassCastException before any request starts;
        // the uncast obj is what gets echoed back to the view.
        String keyword = (String) obj;

        // Wrap each network call so failures degrade gracefully to an empty page.
        Observable<BaseResp<Page<UserInfo>>> anchorReq = getApi().searchAnchors(keyword, SessionStore.getChannelCode()).onErrorReturn(this::anchorErrorFallback);
        Observable<BaseResp<Page<HeadlineBean>>> headlineReq = getApi().searchHeadlines(keyword, SessionStore.getChannelCode()).onErrorReturn(this::headlineErrorFallback);
        Observable<BaseResp<Page<LiveBean>>> liveReq = getApi().searchLives(keyword, SessionStore.getChannelCode()).onErrorReturn(this::liveErrorFallback);
        Observable<BaseResp<Page<MatchListBean>>> matchReq = getApi().searchMatches(keyword, SessionStore.getChannelCode()).onErrorReturn(this::matchErrorFallback);

        // zip emits only after all four sources have produced a value, so the slowest search sets
        // the delay for the whole page.
        Observable<List> combined = Observable.zip(
                anchorReq, headlineReq, liveReq, matchReq,
                (anchors, headlines, lives, matches) ->
                        buildRelatedList(anchors, headlines, lives, matches));

        // The requests and the list building run on the io scheduler; observeOn moves both
        // callbacks to the main thread, where the view is touched.
        getDisposables().add(combined
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        list -> onRelatedLoaded(obj, list),
                        error -> onRelatedError(obj, error))
        );
    }

    /* ---- private helpers ---- */

    private BaseResp<Page<UserInfo>> anchorErrorFallback(Throwable e) throws Exception {
        // The four fallbacks differ only in generic type, which lets each one serve as a typed
        // method reference for onErrorReturn; each prints the trace and returns a fresh empty
        // page.
        e.printStackTrace();
        return this.emptyPage();
    }

    private BaseResp<Page<HeadlineBean>> headlineErrorFallback(Throwable e) throws Exception {
        e.printStackTrace();
        return this.emptyPage();
    }

    private BaseResp<Page<LiveBean>> liveErrorFallback(Throwable e) throws Exception {
        e.printStackTrace();
        return this.emptyPage();
    }

    private BaseResp<Page<MatchListBean>> matchErrorFallback(Throwable e) throws Exception {
        e.printStackTrace();
        return this.emptyPage();
    }

    /**
     * Sets code 1 and a non-null empty data list. buildRelatedList reads only getData().data, so
     * its section loop runs zero times and the code value is not consulted there.
     */
    private <T> BaseResp<Page<T>> emptyPage() {
        BaseResp<Page<T>> emptyResp = new BaseResp<>();
        emptyResp.setCode(1);
        Page<T> emptyPage = new Page<>();
        emptyPage.data = new ArrayList<>();
        emptyResp.setData(emptyPage);
        return emptyResp;
    }

    private void onRelatedLoaded(Object keyword, List list) throws Exception {
        this.getView().setData(list, keyword);
    }

    private void onRelatedError(Object keyword, Throwable e) throws Exception {
        // A null list marks failure for the view. Network errors are already absorbed upstream, so
        // this path runs when building the list throws, such as a NullPointerException from a
        // response whose getData() or data list is null.
        this.getView().setData(null, keyword);
    }

    /**
     * Builds a raw List that mixes label and item objects. Example: 2 anchors, 0 lives, 1 match
     * and 3 headlines give 4 labels plus 6 items, 10 entries in all, with the live label still
     * present above its empty section.
     */
    private static List buildRelatedList(BaseResp<Page<UserInfo>> anchors,
                                         BaseResp<Page<HeadlineBean>> headlines,
                                         BaseResp<Page<LiveBean>> lives,
                                         BaseResp<Page<MatchListBean>> matches) {
        List result = new ArrayList();

        result.add(new GotoMoreLabelProvider.GotoMoreLabelItem(ResUtils.getAppString(R.string.related_anchor)));
        for (UserInfo info : anchors.getData().data) {
            result.add(new MyFollowInnerProvider.MyFollowInnerItem(info));
        }

        result.add(new GotoMoreLabelProvider.GotoMoreLabelItem(ResUtils.getAppString(R.string.related_live)));
        for (LiveBean bean : lives.getData().data) {
            result.add(new LiveRecommendProvider.LiveRecommendItem(bean));
        }

        result.add(new GotoMoreLabelProvider.GotoMoreLabelItem(ResUtils.getAppString(R.string.related_match)));
        for (MatchListBean bean : matches.getData().data) {
            result.add(new MatchListProvider.MatchListItem(bean));
        }

        result.add(new GotoMoreLabelProvider.GotoMoreLabelItem(ResUtils.getAppString(R.string.related_headline)));
        for (HeadlineBean bean : headlines.getData().data) {
            result.add(new HeadlineProvider.HeadlineItem(bean));
        }

        return result;
    }
}
