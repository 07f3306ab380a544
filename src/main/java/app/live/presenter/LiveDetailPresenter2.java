/*
 * Drives a live room screen by loading room details, gifts, report categories, recommended lives
 * and user info, sending gifts and user reports, and recording watch time, with results passed to
 * a LiveDetailView. Most requests go through addSubscription with a BaseObserver whose callbacks
 * call into the view; the two watch-time reports subscribe directly on the io scheduler instead.
 * The flags sendingGift and loadingReports drop repeat calls while a request is pending and are
 * cleared in onFinished. When joinLive fails, it falls back to the recommended list, and the
 * onFinished of that list request dismisses the loading indicator that joinLive started.
 */
package app.live.presenter;

import android.text.TextUtils;
import android.util.Pair;

import app.base.ValueHolder;
import app.core.SessionStore;
import app.login.LoginHelper;
import app.match.model.LiveRoomDetail;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.model.GiftBean;
import com.zalbenex.live.model.LiveBean;
import com.zalbenex.live.model.Page;
import com.zalbenex.live.model.RemoteCastVideoInfo;
import com.zalbenex.live.model.ReportBean;
import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.retrofit.NothingObserver;
import com.zalbenex.live.ui.livedetail.model.LiveParams;
import com.zalbenex.live.util.RequestUtils;
import com.zalbenex.live.util.ToastUtils;
import com.smallnine.live.R;
import com.tencent.bugly.crashreport.CrashReport;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import live.detail.LiveDetailView;
import gift.GiftDialog;

public class LiveDetailPresenter2 extends ValueHolder<LiveDetailView> {

    private String tag = "LiveDetailPresenter";

    /**
     * Set when a gift request starts and cleared in onFinished, so further sendGift calls are
     * ignored while a send is pending.
     */
    private boolean sendingGift;

    public LiveDetailPresenter2(LiveDetailView playerView) {
        super(playerView);
    }

    /**
     * On success the stored balance is reduced by the gift's needcoin and saved, the callback gets
     * the new balance as an int, and the view shows the gift; failures only show a toast with the
     * message.
     */
    public void sendGift(final GiftBean giftBean, final GiftDialog.GiftCallback callback) {
        if (sendingGift) {
            return;
        }
        sendingGift = true;
        JsonObject sendGiftRequest = new JsonObject();
        sendGiftRequest.addProperty("gift_id", giftBean.getId());
        sendGiftRequest.addProperty("anchor_id", getView().getOnlineCount());
        sendGiftRequest.addProperty("type", 0);
        addSubscription(getApiService().sendGift(RequestUtils.toGsonBody(sendGiftRequest)), new BaseObserver<JsonElement>() {
            @Override
            public void onSuccess(JsonElement o, String msg) {
                // Without stored user info the balance step is skipped, but the gift is still
                // shown.
                UserInfo userInfo = SessionStore.getUserInfo();
                if (userInfo != null) {
                    String balances = userInfo.getBalances();
                    // Trims a decimal balance before parsing, e.g. "120.00" -> "120." -> "120". A
                    // value such as "12.50" becomes "12.5" and keeps its fraction. The value is
                    // left untouched when it has no dot, or only a leading one.
                    if (!TextUtils.isEmpty(balances) && balances.indexOf(".") > 0) {
                        balances = balances.replaceAll("0+?$", "");//去掉多余的0
                        balances = balances.replaceAll("[.]$", "");//如最后一位是.则去掉
                    }
                    // An empty or unparseable balance throws NumberFormatException, which is
                    // swallowed, so the saved balance stays unchanged and the gift is still shown.
                    try {
                        // Example: a stored "12.5" with needcoin 2 gives 10.5; the callback
                        // receives intValue() 10, while both balance fields store "10.5".
                        BigDecimal balance = new BigDecimal(balances).subtract(BigDecimal.valueOf(giftBean.getNeedcoin()));
                        if (callback != null)
                            callback.onBalanceChanged(balance.intValue());
                        userInfo.setBalances(balance.toPlainString());
                        userInfo.setBalance(balance.toPlainString());
                        SessionStore.saveUserInfo(userInfo);
                    } catch (NumberFormatException e) {
                    }
                }
                getView().showGift(giftBean);
            }

            @Override
            public void onException(Pair<Integer, String> error) {
                ToastUtils.showShortToast(error.second);
            }

            @Override
            public void onServerError(int errorNo, String msg) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onFinished() {
                // Reset here so that a later send can proceed.
                sendingGift = false;
            }
        });
    }

    /**
     * loadingReports blocks a second fetch while one is pending; reportList caches the last
     * successful result.
     */
    private boolean loadingReports;
    private List<ReportBean> reportList;

    /**
     * A cached non-empty list is shown without a request, while a null or empty cache triggers a
     * fetch. A failed fetch leaves the cache as it was, so the next call tries again.
     */
    public void loadReports() {
        if (reportList != null && !reportList.isEmpty()) {
            getView().showReports(reportList);
            return;
        }
        if (loadingReports) {
            return;
        }
        loadingReports = true;
        addSubscription(getApiService().getReportClassifyList(SessionStore.getChannelCode()), new BaseObserver<List<ReportBean>>() {
            @Override
            public void onSuccess(List<ReportBean> o, String msg) {
                reportList = o;
                getView().showReports(o);
            }

            @Override
            public void onException(Pair<Integer, String> error) {
                ToastUtils.showShortToast(error.second);
            }

            @Override
            public void onServerError(int errorNo, String msg) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onFinished() {
                loadingReports = false;
            }
        });
    }

    /**
     * Asks the view for delayed loading (300L), then requests the room whose id comes from the
     * view's getOnlineCount(). On success the view gets LiveParams and loading is cancelled; on
     * failure the recommended list is loaded, and the onFinished of that request cancels loading
     * instead.
     */
    public void joinLive() {
        getView().showLoadingDelayed(300L);
        addSubscription(getApiService().getLiRoomInfo(getView().getOnlineCount(), SessionStore.getChannelCode()), new BaseObserver<LiveRoomDetail>() {

            @Override
            public void onException(Pair<Integer, String> error) {
                ToastUtils.showShortToast(error.second);
                loadRecommendedLives();
            }

            @Override
            public void onServerError(int errorNo, String msg) {
                ToastUtils.showShortToast(msg);
                loadRecommendedLives();
            }

            @Override
            public void onSuccess(LiveRoomDetail o, String msg) {

                // Any Throwable raised while building or delivering the params is caught: it is
                // printed only in debug builds, posted through CrashReport, and the screen falls
                // back to recommended lives.
                try {
                    // The LiveParams constructor gets 1 for a recorded room and 0 otherwise,
                    // before the detail fields are copied in.
                    LiveParams params = new LiveParams(o.isRecord() ? 1 : 0);
                    params.copyFrom(o);
                    getView().onLiveParams(params);
                    getView().cancelLoading();
                } catch (Throwable throwable) {
                    if (AppManager.isDebug()) {
                        throwable.printStackTrace();
                    }
                    loadRecommendedLives();
                    CrashReport.postCatchedException(throwable);
                }
            }
        });
    }

    /**
     * Sends a start marker: cum_min is 0 and time carries the view's getRoomId() value.
     */
    public void reportWatchStart(int matchId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("match_id", matchId);
        jsonObject.addProperty("time", getView().getRoomId());
        jsonObject.addProperty("cum_min", 0);
        jsonObject.addProperty("channel_code", SessionStore.getChannelCode());
        // Runs on the io scheduler without addSubscription, and NothingObserver ignores the
        // result.
        getApiService().recordUsageTime(RequestUtils.toGsonBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .subscribeWith(new NothingObserver());
    }

    /**
     * Treats getRoomId() as a start time in epoch seconds and reports whole minutes since then.
     * Example: a start of 1000 and a now of 1650 give 650 s, which is 10 minutes.
     */
    public void reportWatchEnd(int matchId) {
        long nowTime = System.currentTimeMillis() / 1000;
        if (getView().getRoomId() == 0) {
            return;
        }
        long duration = (nowTime - getView().getRoomId()) / 60;
        // Nothing is sent for under one minute or over 10000 minutes, and integer division drops
        // partial minutes.
        if (duration > 0 && duration <= 10000) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("match_id", matchId);
            jsonObject.addProperty("time", nowTime);
            jsonObject.addProperty("channel_code", SessionStore.getChannelCode());
            jsonObject.addProperty("cum_min", duration);
            getApiService().recordUsageTime(RequestUtils.toGsonBody(jsonObject))
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(new NothingObserver());
        }
    }

    /**
     * Only the pull field is used, and a non-empty value is shown as the room notice; no failure
     * handlers are overridden here.
     */
    public void loadRemoteStream() {
        addSubscription(getApiService().getLiRoomInfoMr(SessionStore.getChannelCode(), getView().getOnlineCount()), new BaseObserver<RemoteCastVideoInfo>() {

            @Override
            public void onSuccess(RemoteCastVideoInfo remoteCastVideoInfo, String msg) {
                if (!TextUtils.isEmpty(remoteCastVideoInfo.pull)) {
                    getView().showRoomNotice(remoteCastVideoInfo.pull);
                }
            }
        });
    }

    /**
     * Reports targetId with nui and a fixed 4, and shows the report-success string on success.
     */
    public void reportUser(String targetId, int nui) {
        addSubscription(getApiService().reportRelated(targetId, nui, 4, SessionStore.getChannelCode()), new BaseObserver<JsonElement>() {
            @Override
            public void onSuccess(JsonElement o, String msg) {
                ToastUtils.showShortToast(AppManager.getInstance().getString(R.string.tip_report_success));
            }
        });
    }

    public void loadGifts() {
        addSubscription(getApiService().getGiftList(SessionStore.getChannelCode()), new BaseObserver<List<GiftBean>>() {
            @Override
            public void onSuccess(List<GiftBean> giftBeanList, String msg) {
                getView().showGifts(giftBeanList);
            }
        });
    }

    /**
     * Requests with the fixed arguments 1, -1 and 0; failures pass an empty list to the view, and
     * onFinished cancels loading.
     */
    public void loadRecommendedLives() {
        addSubscription(getApiService().getLiveList(1, -1, 0, SessionStore.getChannelCode()),
                new BaseObserver<Page<LiveBean>>() {
                    @Override
                    public void onSuccess(Page<LiveBean> data, String msg) {
                        getView().showLiveList(data.data);
                    }

                    @Override
                    public void onException(Pair<Integer, String> error) {
                        getView().showLiveList(new ArrayList<>());
                    }

                    @Override
                    public void onServerError(int errorNo, String msg) {
                        getView().showLiveList(new ArrayList<>());
                    }

                    @Override
                    public void onFinished() {
                        getView().cancelLoading();
                    }
                });
    }

    public void loadUserInfo() {
        // onSuccess does nothing here; the view is refreshed from onFinished.
        LoginHelper.loadUserInfo(this, false, true, new BaseObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo, String msg) {
            }

            @Override
            public void onFinished() {
                getView().onRefresh();
            }
        });
    }

    /**
     * Makes the same request as joinLive but for the given roomId, with no loading indicator and
     * no fallback; the view gets updateLiveParams instead of onLiveParams.
     */
    public void refreshLiveParams(int roomId) {
        addSubscription(getApiService().getLiRoomInfo(roomId, SessionStore.getChannelCode()), new BaseObserver<LiveRoomDetail>() {
            @Override
            public void onSuccess(LiveRoomDetail o, String msg) {
                LiveParams params = new LiveParams(o.isRecord() ? 1 : 0);
                params.copyFrom(o);
                getView().updateLiveParams(params);
            }
        });
    }
}
