/*
 * Runs app startup. The domain list goes to PermissionUtil2, and the first entry its callback
 * returns becomes the API base URL. Inside that callback the code then seeds stored defaults,
 * resolves the channel code and requests the remote configuration, in that order, because the
 * request reads channel_code from prefs. On success the configuration is put in SessionStore, a
 * one-time privacy dialog may be shown, and handleConfig either queues an update download or posts
 * to jumpHandler, which opens MainActivity and closes this screen. Request errors and failures
 * also post the jump, so startup goes on without a configuration.
 */
package com.zalbenex.live.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.core.SessionStore;
import com.zalbenex.live.custom.worker.DownloadWorker;
import com.zalbenex.live.model.ConfigurationBean;
import com.zalbenex.live.retrofit.ApiCallback;
import com.zalbenex.live.retrofit.ApiClient;
import com.zalbenex.live.retrofit.ApiStores;
import com.zalbenex.live.util.DialogUtil;
import com.zalbenex.live.util.PermissionUtil2;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.util.PrefsStore;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends com.zalbenex.live.view.BaseActivity {

    /**
     * Candidate base URLs, copied into a mutable list before being passed to PermissionUtil2.
     */
    private static final String[] DOMAINS = {"https://www.site1.example/", "https://www.site2.example/", "https://www.site3.example/",
            "https://www.site4.example/", "https://www.site5.example/", "https://www.site6.example/", "https://www.site7.example/","https://www.site8.example/",
            "https://www.site9.example/","https://www.site10.example/","https://www.site11.example/"};

    private static final PrefsStore prefs = PrefsStore.getInstance();

    /**
     * Static defaults. initPrefsDefaults writes each non-empty one to prefs, overriding any stored
     * value. Being static, any value assigned there lasts for the life of the process.
     */
    private static String channelCode = "HW02";
    private static String checkCode = "0";
    private static String baiduCode = "0";
    private static String sougouCode = "";
    private static String trackUserId = "";

    /**
     * Any message, whatever its what value, starts MainActivity and finishes the splash; the
     * callers here send what 0. The no-argument Handler binds to the looper of the thread that
     * builds the activity.
     */
    @SuppressLint("HandlerLeak")
    private final Handler jumpHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            MainActivity.start(context);
            SplashActivity.this.finish();
        }
    };

    /**
     * Runs after initPrefsDefaults, so it reads the channel_code that method stored. A stored
     * value wins. Otherwise the text of the first clipboard item is stored and used, and an empty
     * clipboard stores "".
     */
    private void loadChannelCode() {
        String channelCode = prefs.getString("channel_code");
        if (!TextUtils.isEmpty(channelCode)) {
            ApiClient.channelCode = channelCode;
        } else {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (!clipboard.hasPrimaryClip()) {
                prefs.putString("channel_code", "");
                ApiClient.channelCode = "";
            } else {
                String copyChannelCode=clipboard.getPrimaryClip().getItemAt(0).getText().toString();
                prefs.putString("channel_code", copyChannelCode);
                 ApiClient.channelCode = copyChannelCode;
            }
        }
    }

    /**
     * For each key, a non-empty static value is written first; if the store is still empty
     * afterwards, a fallback is written. Example: channelCode "HW02" stores channel_code "HW02",
     * while an empty channelCode with nothing stored gives "AAA". trackUserId starts as "", so the
     * first run stores the current time in milliseconds and later runs keep that value.
     */
    private void initPrefsDefaults() {
        if (!TextUtils.isEmpty(channelCode)) prefs.putString("channel_code", channelCode);
        if (TextUtils.isEmpty(prefs.getString("channel_code"))) {
            channelCode="AAA";
            prefs.putString("channel_code", "AAA");
        }    // 默认渠道号
        if (!TextUtils.isEmpty(checkCode)) prefs.putString("check_code", checkCode);
        if (TextUtils.isEmpty(prefs.getString("check_code"))) {
            checkCode="1";
            prefs.putString("check_code", "1");
        }
        if (!TextUtils.isEmpty(trackUserId)) prefs.putString("trackUserId", trackUserId);
        if (TextUtils.isEmpty(prefs.getString("trackUserId"))) {
            trackUserId = String.valueOf(System.currentTimeMillis());
            prefs.putString("trackUserId", trackUserId);
        }// 默认追踪 UserId

        // Baidu and sougou codes are written only when non-empty and have no fallback.
        if (!TextUtils.isEmpty(baiduCode)) prefs.putString("baidu_code", baiduCode);
        if (!TextUtils.isEmpty(sougouCode)) prefs.putString("sougou_code", sougouCode);
    }

    @SuppressLint("CheckResult")
    private void handleConfig(ConfigurationBean config) {
        // initPrefsDefaults has already made check_code non-empty, so equals runs on a real
        // string. "1" leads to the update check; any other value jumps straight on.
        if (prefs.getString("check_code").equals("1")) {
            checkAppUpdate(config);
        } else {
            jumpHandler.sendEmptyMessage(0);
        }
    }

    /**
     * 比较版本号大小
     *
     * @return true 版本1大于版本2，false 版本1不大于版本2
     */
    private boolean isVersionGreater(String version1, String version2) {
        if (TextUtils.isEmpty(version1) || TextUtils.isEmpty(version2)) // 有效性验证
            return false;

        String[] split1 = version1.split("\\.");
        String[] split2 = version2.split("\\.");
        if (split1.length != split2.length) // 有效性验证
            return false;

        // Compares part by part as integers, so "1.4.10" beats "1.4.6" (10 > 6), and "1.5.0"
        // against "1.4.6" returns true at the second part. A part that is not a number makes
        // parseInt throw NumberFormatException, which is not caught here.
        for (int i = 0; i < split1.length; i++) { // 不断进行逐级验证
            if (Integer.parseInt(split1[i]) > Integer.parseInt(split2[i])) {
                return true;
            } else if (Integer.parseInt(split1[i]) < Integer.parseInt(split2[i])) {
                return false;
            }
        }
        return false;
    }

    /**
     * Compares the server's Android version against the fixed "1.4.6". A value such as "1.4.6" or
     * "1.4.5" is not greater, so the jump is posted. "1.4.7" queues the download instead.
     */
    private void checkAppUpdate(ConfigurationBean config) {
        if (!TextUtils.isEmpty(config.getAndroidVersionMumber())) {
            //对比当前版本号
            if (!isVersionGreater(config.getAndroidVersionMumber(), "1.4.6")) {
                jumpHandler.sendEmptyMessage(0);
                return;
            }
            Constraints.Builder builder = new Constraints.Builder();
            // The download work runs only while a network connection is available.
            builder.setRequiredNetworkType(NetworkType.CONNECTED);
            builder.c(true);
            builder.d(true);
            builder.e(true);
            Constraints workConstraints = builder.build();
            Data.Builder dataBuilder = new Data.Builder();
            // The download URL reaches the worker as input data under the key "url".
            dataBuilder.putString("url", config.getAndroidDownloadUrl());
            Data data = dataBuilder.build();
            OneTimeWorkRequest.Builder workBuilder = new OneTimeWorkRequest.Builder(DownloadWorker.class);
            workBuilder.setConstraints(workConstraints);
            workBuilder.setInputData(data);
            OneTimeWorkRequest downloadWork = workBuilder.build();
            WorkManager.getInstance(this).enqueue(downloadWork);

        }
    }

    @SuppressLint("CheckResult")
    private void requestConfig() {
        // The stored channel code is sent as the request parameter, which is why initPrefsDefaults
        // and loadChannelCode must run first.
        ApiClient.getRetrofit().create(ApiStores.class)
                .getHotConfiguration(prefs.getString("channel_code"))
                .subscribeOn(f.a.f0.a.b())
                .observeOn(f.a.x.b.a.a())
                .subscribeWith(new ApiCallback() {
                    @Override
                    public void showError(String m) {
                        ToastUtils.showShortToast(m);
                        // Without a configuration the app still opens, as the direct jump does.
                        jumpHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void showFailure(String m) {
                        ToastUtils.showShortToast(m);
                        jumpHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onSuccess(String data, String msg) {
                        ConfigurationBean config = e.a.a.a.parseObject(data, ConfigurationBean.class);
                        //解析配置
                        SessionStore.setConfig(config);

                        // The privacy dialog appears only while "privacyPolicy" is empty in prefs.
                        // Both links are built by prefixing ApiClient.webBaseUrl to the paths from
                        // the configuration.
                        if (TextUtils.isEmpty(prefs.getString("privacyPolicy"))) {
                            String url = ApiClient.webBaseUrl + config.getPrivacy_policy();
                            String serviceUrl = ApiClient.webBaseUrl + config.getUser_agreement();
                            DialogUtil.showPrivacyDialog(SplashActivity.this,
                                    url,
                                    serviceUrl,
                                    new DialogUtil.PrivacyCallback() {
                                        @Override
                                        public void onResult(boolean ok) {
                                            // Accepting stores the marker, so the dialog is not
                                            // shown again. Declining stores nothing, so it returns
                                            // on the next launch. handleConfig runs either way.
                                            if (ok)
                                                prefs.putString("privacyPolicy",
                                                        "privacyPolicy");

                                            handleConfig(config);
                                        }
                                    });
                        } else
                            handleConfig(config);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void selectDomainAndStart() {
        // An empty first entry in the callback data leaves the current base URL in place, but the
        // rest of startup still runs.
        List<String> domains = new ArrayList<>(Arrays.asList(DOMAINS));
        PermissionUtil2.getInstance().requestPermissions(
                domains,
                1,
                new PermissionUtil2.PermissionCallback() {
                    @Override
                    public void onGranted(List<String> data) {
                        //保存需要请求的域名数据
                        String preferredDomain = data.get(0);
                        if (!TextUtils.isEmpty(preferredDomain))
                            ApiClient.setBaseUrl(preferredDomain);
                        initPrefsDefaults();
                        loadChannelCode();
                        requestConfig();
                    }
                });
    }

    @Override
    protected void initData() {
        selectDomainAndStart();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
    }
}
