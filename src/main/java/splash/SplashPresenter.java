/*
 * Runs the splash start-up steps for a SplashView: resolving a channel code, checking the OAID,
 * and loading the remote configuration, each ending in a view callback through postShowLoading().
 * start only resolves the channel, while checkOaid and loadConfiguration are separate public entry
 * points. The channel code, OAID and configuration are kept in SessionStore. A failed
 * configuration load reuses the stored config unless that one is marked as manually created.
 */
package splash;

import android.text.TextUtils;
import android.util.Pair;

import app.base.ValueHolder;
import app.core.SessionStore;
import app.exception.AppRuntimeException;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.JsonSyntaxException;
import com.hjq.gson.factory.GsonFactory;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.model.ConfigurationBean;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.ToastUtils;
import com.smallnine.live.R;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

public class SplashPresenter
        extends ValueHolder<SplashView> {

    public int retryCount;

    public SplashPresenter(SplashView activityCallback) {
        super(activityCallback);
    }

    public void start() {
        initChannel();
    }

    /**
     * Target of the OAID callback. The value is normalized through AppManager before it is stored,
     * and the app is entered right after.
     */
    private void saveChannelAndEnter(String oaid) {// 记录oaid 直接进入
        SessionStore.setOaid(AppManager.normalizeString(oaid));
        postShowLoading().enterApp();
    }

    public void initChannel() {
        // The build channel is used as is unless it equals "AAA". In that case the saved code is
        // tried, and the server is asked only when there is none.
        if (!"AAA".equals(AppManager.getChannel())) {// 已有渠道号直接使用
            SessionStore.setChannelCodeInMemory(AppManager.getChannel());
            postShowLoading().onChannelReady();
        } else {
            String code = SessionStore.getSavedChannelCode();
            if (!TextUtils.isEmpty(code)) {// 有已记录的渠道号直接使用
                SessionStore.setChannelCodeInMemory(code);
                postShowLoading().onChannelReady();
            } else {// 重新获取渠道号
                // onChannelReady is sent from onFinished, not onSuccess. An empty server answer
                // leaves the saved code empty, so onFinished first saves the build channel, which
                // is "AAA" on this path.
                subscribeWith2(getApi().getIpChannel(SessionStore.getChannelCode()),
                        new BaseObserver<String>() {
                            @Override
                            public void onSuccess(String res, String msg) {
                                if (!TextUtils.isEmpty(res)) {
                                    SessionStore.setChannelCode(res);
                                }
                            }

                            @Override
                            public void onFinished() {
                                if (TextUtils.isEmpty(SessionStore.getSavedChannelCode())) {
                                    SessionStore.setChannelCode(AppManager.getChannel());
                                }
                                postShowLoading().onChannelReady();
                            }
                        });
            }
        }
    }

    /**
     * 初始化检测oaid
     */
    public void checkOaid() {
        // A stored visitor uid skips the OAID lookup; otherwise the app is entered from the UMeng
        // callback once the OAID arrives.
        if (!TextUtils.isEmpty(SessionStore.getVisitorUid())) {// 已有记录直接进入
            postShowLoading().enterApp();
        } else {
            UMConfigure.getOaid(AppManager.getContext(),
                    this::saveChannelAndEnter);
        }
    }

    public void loadConfiguration() {
        subscribeWith2(getApi().getHotConfiguration(SessionStore.getChannelCode()),
                new BaseObserver<ConfigurationBean>() {

                    @Override
                    public void onSuccess(ConfigurationBean configurationBean, String msg) {
                        // A null body, or a failure while storing or serializing the config, is
                        // routed to onServerError with code 1, which then chooses the fallback.
                        try {
                            if (configurationBean != null) {
                                SessionStore.setConfig(configurationBean);
                                String defaultParams = GsonFactory.getSingletonGson()
                                        .toJson(configurationBean);
                                SessionStore.setDefaultConfig(defaultParams);
                                postShowLoading().showConfiguration(configurationBean);
                            } else {
                                onServerError(1, ResUtils.getAppString(R.string.error_parse_data));
                            }
                        } catch (AppRuntimeException exception) {
                            CrashReport.postCatchedException(exception);
                            onServerError(1, ResUtils.getAppString(R.string.error_parse_data));
                        } catch (JsonSyntaxException exception) {
                            // A new exception with a fixed message is reported in place of the
                            // caught one.
                            CrashReport.postCatchedException(new JsonSyntaxException(
                                    "json is not a valid representation for an object of type " + "ConfigurationBean"));
                            onServerError(1, ResUtils.getAppString(R.string.error_parse_data));
                        }
                    }

                    @Override
                    public void onException(Pair<Integer, String> pair) {
                        // When offline, the no-network state is shown. When online, the stored
                        // config is reused unless it is marked manually created, in which case the
                        // message is toasted and the fallback is shown. SessionStore.getConfig()
                        // must not return null here, because isManualCreated is called on it
                        // directly.
                        if (!NetworkUtils.isConnected()) {
                            ToastUtils.showShortToast(pair.second);
                            postShowLoading().showNoNetwork();
                            return;
                        }
                        ConfigurationBean c = SessionStore.getConfig();
                        if (!c.isManualCreated()) {// 非手动创建的才正常使用
                            postShowLoading().showConfiguration(c);
                        } else {
                            ToastUtils.showShortToast(pair.second);
                            postShowLoading().showFallback();
                        }
                    }

                    @Override
                    public void onServerError(int errorCode, String msg) {
                        // Makes the same decision as onException, using the server's message for
                        // the toast.
                        if (!NetworkUtils.isConnected()) {
                            ToastUtils.showShortToast(msg);
                            postShowLoading().showNoNetwork();
                            return;
                        }
                        ConfigurationBean c = SessionStore.getConfig();
                        if (!c.isManualCreated()) {
                            postShowLoading().showConfiguration(c);
                        } else {
                            ToastUtils.showShortToast(msg);
                            postShowLoading().showFallback();
                        }
                    }

                    @Override
                    public void onFinished() {
                        postShowLoading().cancelLoading();
                    }
                });
    }

}
