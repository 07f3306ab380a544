/*
 * Loads the recommend screen's banners, featured match groups and live rooms, and turns them into
 * list items for the view. The most recent combined result is kept in preferences so the screen
 * can be filled from it before a network load. loadHome sends three requests in parallel and turns
 * each failure into an error response so the zip still completes. combineResponses then normalises
 * and caches the data before onSuccess builds the list. The constructor reads that cache back,
 * buildItems and getBannerItems render it in the same order as a live load, and loadLiveList
 * fetches live rooms alone and appends them.
 */
package com.zalbenex.live.ui.main.live.recommend;

import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.gson.factory.GsonFactory;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.model.BannerBean;
import com.zalbenex.live.model.BaseResp;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.retrofit.Helper;
import com.zalbenex.live.ui.provider.BannerRecommendProvider;
import com.zalbenex.live.ui.provider.MatchListProvider2;
import com.zalbenex.live.ui.provider.RecommendLiveCardProvider;
import com.zalbenex.live.ui.provider.RecommendTitleProvider;
import com.zalbenex.live.util.JsonUtils;
import com.zalbenex.live.util.PrefsStore;
import com.zalbenex.live.util.ToastUtils;
import com.smallnine.live.R;

import front.FrontLiveBean;
import app.core.SessionStore;
import io.reactivex.Observable;
import app.mvp.BaseListPresenter;
import app.mvp.ListItem;
import reflect.TypeCapture;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class RecommendPresenter extends BaseListPresenter<RecommendView> {
    private final boolean refreshEnabled = false;
    private final List<BannerBean> banners;
    private final List<MatchGroup> cupMatches;
    private final List<FrontLiveBean> liveMatches;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);

    public RecommendPresenter(RecommendView view) {
        super(view);
        PrefsStore spUtil = PrefsStore.getInstance();
        // Restores what cacheHomeData wrote. The keys read here must match the keys it puts; with
        // nothing cached yet the lists are empty.
        String serializedData = spUtil.getString("home_recommend_cache_data");
        Gson gson = GsonFactory.getSingletonGson();
        JsonObject jsonObject = gson.fromJson(serializedData, JsonObject.class);
        Type bannerType = new TypeCapture<List<BannerBean>>() {}.getType();
        Gson gson2 = GsonFactory.getSingletonGson();
        String bannerJson = JsonUtils.getJsonObject(jsonObject, "bannerList");
        banners = nonNullList(gson2.fromJson(bannerJson, bannerType));
        Type cupType = new TypeCapture<List<MatchGroup>>() {}.getType();
        Gson gson3 = GsonFactory.getSingletonGson();
        String cupJson = JsonUtils.getJsonObject(jsonObject, "cupMatchList");
        cupMatches = nonNullList(gson3.fromJson(cupJson, cupType));
        Type liveType = new TypeCapture<List<FrontLiveBean>>() {}.getType();
        Gson gson4 = GsonFactory.getSingletonGson();
        String liveJson = JsonUtils.getJsonObject(jsonObject, "liveList");
        // liveMatches is kept as parsed and may be null; buildItems still works because
        // toLiveItems returns an empty list for null.
        liveMatches = gson4.fromJson(liveJson, liveType);
    }

    /**
     * Formats every match's date and time for display, and picks each group's current match if
     * none is set. A match dated today wins at once; otherwise the nearest upcoming match is
     * chosen, or the most recent one if all are past.
     */
    private void updateMatchTimes(List<MatchGroup> matchGroups) {
        // Holds now in milliseconds; match times arrive in seconds and are multiplied by 1000
        // below before formatting and comparison.
        long currentTimeSeconds = System.currentTimeMillis();
        String currentDate = dateFormat.format(currentTimeSeconds);
        for (MatchGroup group : matchGroups) {
            MatchItem closestMatch = null;
            List<MatchItem> matches = group.getMatches();
            for (MatchItem match : matches) {
                long matchTimeSeconds = (long) match.getTime() * 1000;
                String matchDate = dateFormat.format(matchTimeSeconds);
                match.setDisplayTime(matchDate);
                String matchTimeStr = timeFormat.format(matchTimeSeconds);
                match.setDisplayStatus(matchTimeStr);
                // Once a group has a current match, later matches are only formatted, and a match
                // set before this call is never replaced. The today test compares month-day
                // strings only.
                if (group.getCurrentMatch() == null) {
                    if (!Objects.equals(currentDate, match.getDisplayTime())) {
                        if (closestMatch != null) {
                            // Example, with now at 06-01 12:00 and matches on 05-30, 06-03 and
                            // 06-05: 05-30 is taken first, 06-03 replaces it because an upcoming
                            // match beats a past one, and 06-05 is skipped because its difference
                            // is larger.
                            long closestTimeDiff = ((long) closestMatch.getTime() * 1000) - currentTimeSeconds;
                            long matchTimeDiff = ((long) match.getTime() * 1000) - currentTimeSeconds;
                            // Keep the current candidate unless this match is nearer to now
                            if (matchTimeDiff > 0) {
                                if (matchTimeDiff >= closestTimeDiff) {
                                    if (closestTimeDiff >= 0) {
                                        continue;
                                    }
                                }
                            } else if (closestTimeDiff >= 0 || matchTimeDiff <= closestTimeDiff) {
                                continue;
                            }
                        }
                        closestMatch = match;
                    } else {
                        group.setCurrentMatch(match);
                    }
                }
            }
            // When no match was dated today, the selected candidate becomes the current match; a
            // group with no matches is left without one.
            if (group.getCurrentMatch() == null && closestMatch != null) {
                group.setCurrentMatch(closestMatch);
            }
        }
    }

    /**
     * Writes the three lists as one JSON object under the keys the constructor reads, replacing
     * the previous cache.
     */
    private void cacheHomeData(List<BannerBean> banners, List<MatchGroup> matchGroups, List<FrontLiveBean> liveMatches) {
        Map<String, Object> data = new HashMap<>();
        data.put("bannerList", banners);
        data.put("cupMatchList", matchGroups);
        data.put("liveList", liveMatches);
        String serializedData = GsonFactory.getSingletonGson().toJson(data);
        PrefsStore.getInstance().putString("home_recommend_cache_data", serializedData);
    }

    /**
     * Carries the three responses from the zip to onSuccess so that each one's own code and
     * message can still be checked.
     */
    private static class ResponseBundle {
        private final BaseResp<List<BannerBean>> bannerResp;
        private final BaseResp<List<MatchGroup>> cupResp;
        private final BaseResp<List<FrontLiveBean>> liveResp;

        public ResponseBundle(BaseResp<List<BannerBean>> bannerResp, BaseResp<List<MatchGroup>> cupResp, BaseResp<List<FrontLiveBean>> liveResp) {
            this.bannerResp = bannerResp;
            this.cupResp = cupResp;
            this.liveResp = liveResp;
        }

        static BaseResp<List<BannerBean>> getBannerResp(ResponseBundle bundle) {
            return bundle.bannerResp;
        }

        static BaseResp<List<MatchGroup>> getCupResp(ResponseBundle bundle) {
            return bundle.cupResp;
        }

        static BaseResp<List<FrontLiveBean>> getLiveResp(ResponseBundle bundle) {
            return bundle.liveResp;
        }
    }

    /**
     * Generic, so one method reference can stand in for a failed request of any of the three
     * response types. Code and message come from Helper.toErrorPair, and no data is set;
     * combineResponses later replaces the missing data with an empty list.
     */
    private <T> BaseResp<T> errorResponse(Throwable throwable) {
        BaseResp<T> resp = new BaseResp<>();
        Pair<Integer, String> errorInfo = Helper.toErrorPair(throwable);
        resp.setCode(errorInfo.first);
        resp.setMsg(errorInfo.second);
        return resp;
    }

    /**
     * Page number and size come from the view's page info, so loadHome and loadLiveList request
     * the page the view is currently tracking.
     */
    private Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", getView().getPageInfo().currentPage);
        params.put("limit", getView().getPageInfo().pageCount);
        params.put("type", -1);
        params.put("isweb", 0);
        params.put("channel_code", SessionStore.getChannelCode());
        return params;
    }

    private BaseResp<ResponseBundle> combineResponses(
        BaseResp<List<FrontLiveBean>> liveResp,
        BaseResp<List<MatchGroup>> cupResp,
        BaseResp<List<BannerBean>> bannerResp) throws Exception {
        // Missing data becomes an empty list first, so the removal, caching and later isEmpty
        // checks never see null.
        liveResp.setData(nonNullList(liveResp.getData()));
        cupResp.setData(nonNullList(cupResp.getData()));
        bannerResp.setData(nonNullList(bannerResp.getData()));
        // Relies on nonNullList returning the same list, so groups without matches are removed
        // from the response itself before caching and display.
        nonNullList(cupResp.getData()).removeIf(RecommendPresenter::hasNoMatches);
        cacheHomeData(bannerResp.getData(), cupResp.getData(), liveResp.getData());
        BaseResp<ResponseBundle> result = new BaseResp<>();
        // The combined response always carries code 0 with an empty message; failures of single
        // requests stay inside the bundle.
        result.setCode(0);
        result.setMsg("");
        result.setData(new ResponseBundle(bannerResp, cupResp, liveResp));
        return result;
    }

    private static boolean hasNoMatches(MatchGroup group) {
        return group.getMatches().isEmpty();
    }

    public void loadHome(Object extra) {
        // Each request maps its failure to an error response instead of an error signal, so one
        // failing call does not abort the zip and the others can still be shown.
        Observable<BaseResp<List<FrontLiveBean>>> liveObservable = getApi()
            .getFrontLiveList(buildParams())
            .onErrorReturn(this::errorResponse);
        Observable<BaseResp<List<MatchGroup>>> cupObservable = getApi()
            .getHotMatches(SessionStore.getChannelCode())
            .onErrorReturn(this::errorResponse);
        Observable<BaseResp<List<BannerBean>>> bannerObservable = getApi()
            .getBannerList(1, SessionStore.getChannelCode())
            .onErrorReturn(this::errorResponse);
        // zip waits for one response from each request and combines them once through
        // combineResponses.
        subscribeWith2(Observable.zip(
            liveObservable,
            cupObservable,
            bannerObservable,
            this::combineResponses
        ), new BaseObserver<ResponseBundle>() {
            @Override
            public void onException(Pair<Integer, String> errorPair) {
                ToastUtils.showShortToast(errorPair.second);
                getView().setData(null, null);
            }

            @Override
            public void onServerError(int code, String message) {
                ToastUtils.showShortToast(message);
                getView().setData(null, null);
            }

            @Override
            public void onSuccess(ResponseBundle response, String message) {
                // A code of 1 on any single response shows its message, while whatever data
                // arrived is still displayed.
                if (ResponseBundle.getBannerResp(response).getCode() == 1) {
                    ToastUtils.showShortToast(ResponseBundle.getBannerResp(response).getMsg());
                }
                if (ResponseBundle.getCupResp(response).getCode() == 1) {
                    ToastUtils.showShortToast(ResponseBundle.getCupResp(response).getMsg());
                }
                if (ResponseBundle.getLiveResp(response).getCode() == 1) {
                    ToastUtils.showShortToast(ResponseBundle.getLiveResp(response).getMsg());
                }
                getView().showBanners(toBannerItems(ResponseBundle.getBannerResp(response).getData()));
                List<ListItem<?>> liveItems = toLiveItems(ResponseBundle.getLiveResp(response).getData());
                if (!liveItems.isEmpty()) {
                    RecommendTitleProvider.RecommendTitleItem titleItem = new RecommendTitleProvider.RecommendTitleItem(AppManager.getApplication().getString(R.string.living));
                    liveItems.add(0, titleItem);
                }
                List<MatchGroup> cupList = ResponseBundle.getCupResp(response).getData();
                if (!cupList.isEmpty()) {
                    updateMatchTimes(cupList);
                    MatchListProvider2.MatchListItem matchItem = new MatchListProvider2.MatchListItem(cupList);
                    // Inserting at index 0 twice gives the order match list card, then the living
                    // title, then the live cards; the title appears only when there are live
                    // rooms.
                    liveItems.add(0, matchItem);
                }
                getView().setData(liveItems, extra);
                // Checks the live response's own data rather than liveItems, which may also hold
                // the title or match card.
                if (ResponseBundle.getLiveResp(response).getData().isEmpty()) {
                    getView().resetPage();
                }
            }
        });
    }

    /**
     * Returns the given list itself when present, so a caller that changes the result also changes
     * the response's data.
     */
    private <T> List<T> nonNullList(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * beans must not be null; loadHome passes data already normalised by combineResponses, and
     * getBannerItems passes the list the constructor wrapped with nonNullList.
     */
    public List<BannerRecommendProvider.BannerPageItem> toBannerItems(List<BannerBean> beans) {
        List<BannerRecommendProvider.BannerPageItem> items = new ArrayList<>();
        for (BannerBean bean : beans) {
            items.add(new BannerRecommendProvider.BannerPageItem(bean));
        }
        return items;
    }

    public List<ListItem<?>> toLiveItems(List<FrontLiveBean> beans) {
        List<ListItem<?>> items = new ArrayList<>();
        if (beans == null) {
            return items;
        }
        for (int i = 0; i < beans.size(); i++) {
            items.add(new RecommendLiveCardProvider.RecommendLiveCardItem(beans.get(i)));
        }
        return items;
    }

    /**
     * Builds the list from cached data in the same order as a live load; it also rewrites the
     * cached groups' display times and current matches.
     */
    public List<ListItem<?>> buildItems() {
        List<ListItem<?>> items = toLiveItems(liveMatches);
        if (!items.isEmpty()) {
            RecommendTitleProvider.RecommendTitleItem titleItem = new RecommendTitleProvider.RecommendTitleItem(AppManager.getApplication().getString(R.string.living));
            items.add(0, titleItem);
        }
        if (!cupMatches.isEmpty()) {
            updateMatchTimes(cupMatches);
            MatchListProvider2.MatchListItem matchItem = new MatchListProvider2.MatchListItem(cupMatches);
            items.add(0, matchItem);
        }
        return items;
    }

    public List<BannerRecommendProvider.BannerPageItem> getBannerItems() {
        return toBannerItems(banners);
    }

    /**
     * Fetches only the live rooms for the view's current page info. Success and both failure paths
     * append to the view, passing null items on failure and always passing extra back.
     */
    public void loadLiveList(Object extra) {
        Observable<BaseResp<List<FrontLiveBean>>> observable1 = getApi().getFrontLiveList(buildParams());
        subscribeWith2(observable1, new BaseObserver<List<FrontLiveBean>>() {
            @Override
            public void onSuccess(List<FrontLiveBean> bannerList, String message) {
                List<ListItem<?>> items = toLiveItems(bannerList);
                getView().appendData(items, extra);
            }

            @Override
            public void onException(Pair<Integer, String> errorPair) {
                ToastUtils.showShortToast(errorPair.second);
                getView().appendData(null, extra);
            }

            @Override
            public void onServerError(int code, String message) {
                ToastUtils.showShortToast(message);
                getView().appendData(null, extra);
            }
        });
    }
}
