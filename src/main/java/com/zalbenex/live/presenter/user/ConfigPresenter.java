package com.zalbenex.live.presenter.user;

import android.content.Context;
import android.util.Pair;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.s_2;
import com.hjq.gson.factory.GsonFactory;
import com.zalbenex.live.model.ConfigurationBean;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.ui.main.MainActivity;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.RequestUtils;
import com.zalbenex.live.util.ToastUtils;
import com.smallnine.live.R;
import com.tencent.bugly.crashreport.CrashReport;

import app.base.ValueHolder;
import app.core.SessionStore;
import app.exception.AppRuntimeException;
import views.ConfigView;

/**
 * 系统配置
 */
public class ConfigPresenter extends ValueHolder<ConfigView> {
    public ConfigPresenter(ConfigView commonView) {
        super(commonView);
    }

    /**
     * This guard stops overlapping checkUpdate requests. It is cleared only in onFinished.
     */
    private boolean updating;

    public void checkUpdate() {
        if (updating) {
            return;
        }
        // The flag is set before the request starts, so a repeated call while waiting returns at
        // once.
        updating = true;
        postShowLoading().showLoading(500L);
        subscribeWith2(getApi().getHotConfiguration(SessionStore.getChannelCode()), new BaseObserver<ConfigurationBean>() {
            @Override
            public void onException(Pair<Integer, String> info) {
                // A failed request shows the same update_version_latest toast as a server error.
                ToastUtils.showShortToast(ResUtils.getAppString(R.string.update_version_latest));
            }

            @Override
            public void onServerError(int code, String msg) {
                ToastUtils.showShortToast(ResUtils.getAppString(R.string.update_version_latest));
            }

            @Override
            public void onSuccess(ConfigurationBean bean, String msg) {
                // Errors while storing the config are reported to Bugly instead of propagating.
                // The view is then not told the config loaded.
                try {
                    if (bean != null) {
                        SessionStore.setConfig(bean);
                        SessionStore.setDefaultConfig(GsonFactory.getSingletonGson().v(bean));
                        postShowLoading().onConfigLoaded(bean);
                    } else {
                        // A null body is routed through onServerError, so the user sees the same
                        // toast as a server failure.
                        onServerError(1, ResUtils.getAppString(R.string.error_parse_data));
                    }
                } catch (AppRuntimeException e) {
                    CrashReport.postCatchedException(e);
                } catch (s_2 ex) {
                    CrashReport.postCatchedException(new s_2("json is not a valid representation for an object of type ConfigurationBean"));
                }

            }

            @Override
            public void onFinished() {
                // The guard is released here, after success and failure alike, and the loading
                // shown at the start is hidden.
                updating = false;
                postShowLoading().hideLoading();
            }
        });
    }

    /**
     * The session is cleared and MainActivity.startClearTask runs in onFinished, whatever the
     * server answers. The success body is ignored.
     */
    public void logout(final Context c) {
        subscribeWith2(getApi().signOut(RequestUtils.toGsonBody(new JsonObject())), new BaseObserver<JsonElement>() {
            @Override
            public void onSuccess(JsonElement bean, String msg) {

            }

            @Override
            public void onFinished() {
                SessionStore.clearLogin();
                MainActivity.startClearTask(c);
            }
        });
    }

}
