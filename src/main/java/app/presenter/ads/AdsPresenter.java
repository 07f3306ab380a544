/*
 * Presenter bound to an AdsView through ValueHolder. It requests the domain list and stores it in
 * normalised form, loads the ad list for the view, loads user info, and picks one ad from a list
 * for display. Each request is run through addSubscription with a BaseObserver, whose onSuccess
 * does the work.
 */
package app.presenter.ads;

import app.base.ValueHolder;

import app.core.SessionStore;

import android.text.TextUtils;

import app.login.LoginHelper;

import com.zalbenex.live.model.AdsBean;
import com.zalbenex.live.model.BaseResp;
import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.retrofit.BaseObserver;

import io.reactivex.Observable;

import java.util.List;

import app.ads.AdsView;

public class AdsPresenter extends ValueHolder<AdsView> {

    public AdsPresenter(AdsView v) {
        super(v);
    }

    public void loadApiDomains() {
        addSubscription(
                getApi().getAppDomains(SessionStore.getChannelCode()),
                new BaseObserver<List<String>>() {
                    @Override
                    public void onSuccess(List<String> strings, String msg) {
                        if (strings.isEmpty()) {
                            return;
                        }
                        for (int i = 0; i < strings.size(); i++) {
                            String s = strings.get(i);
                            if (!s.startsWith("https://") && !s.startsWith("http://")) {
                                s = "https://" + s;
                            }
                            if (!s.endsWith("/")) {
                                s = s + "/";
                            }
                            // Writes back into the received list itself, so it is joined only
                            // after every entry is rewritten.
                            strings.set(i, s);
                        }
                        SessionStore.setApiBaseStrs(TextUtils.join(",", strings));
                    }
                });
    }

    public void loadAds() {
        addSubscription(
                getApi().getAdList(SessionStore.getChannelCode()),
                new BaseObserver<List<AdsBean>>() {
                    @Override
                    public void onSuccess(List<AdsBean> so, String msg) {
                        getView().onAdsLoaded(so);
                    }
                });
    }

    /**
     * The observer's onSuccess does nothing, so any effect comes from LoginHelper.loadUserInfo
     * itself.
     */
    public void loadUserInfo() {
        LoginHelper.loadUserInfo(this, true, true,
                new BaseObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo t, String msg) {
                    }
                });
    }

    /**
     * Valid only when the image address is non-empty and the ad id equals "105". The isEmpty check
     * runs first, so equals is never called on a null id.
     */
    private static boolean isAdValid(AdsBean ad) throws Exception {
        return !TextUtils.isEmpty(ad.getImgAddress()) &&
                !TextUtils.isEmpty(ad.getAdId()) && ad.getAdId().equals("105");
    }

    /**
     * Wraps the chosen ad in a response with code 0 and message "ok", giving the local stream the
     * same response shape the API calls pass to addSubscription.
     */
    private static BaseResp<AdsBean> toBaseResp(AdsBean ad) throws Exception {
        BaseResp<AdsBean> resp = new BaseResp<>();
        resp.setCode(0);
        resp.setMsg("ok");
        resp.setData(ad);
        return resp;
    }

    /**
     * If no ad passes isAdValid, the stream completes without an item and showAd is not called.
     */
    public void selectAd(List<AdsBean> result) {
        addSubscription(
                Observable.fromIterable(result)
                        .filter(AdsPresenter::isAdValid)
                        .take(1) //我们只取第一个满足条件的广告
                        .map(AdsPresenter::toBaseResp),
                new BaseObserver<AdsBean>() {
                    @Override
                    public void onSuccess(AdsBean adsBean, String msg) {
                        getView().showAd(adsBean);
                    }
                });
    }
}
