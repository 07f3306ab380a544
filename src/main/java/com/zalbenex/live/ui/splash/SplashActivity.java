/*
 * Startup screen that picks an API base URL, loads configuration, and then opens the main screen
 * or first asks for privacy consent. onResume calls checkDomains, DomainSorter hands its result to
 * onDomainSelected, and that moves on to presenter.checkOaid. The presenter calls back through
 * SplashView methods such as onChannelReady, showConfiguration, showFallback and enterApp.
 * presenter.retryCount is the shared gate: 0 lets onResume start a check, 1 marks a check in
 * progress, and 2 marks a dialog waiting on the user. A network listener rechecks on reconnect and
 * shows a blocking dialog on loss, and declining privacy makes onDestroy exit the process.
 */
package com.zalbenex.live.ui.splash;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.ImageView;

import app.core.SessionStore;
import app.ui.image2.ImageLoader;
import app.ui.image2.ImageLoader2;

import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.progressindicator.BaseProgressIndicator;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.model.ConfigurationBean;
import com.zalbenex.live.retrofit.ApiClient;
import com.zalbenex.live.ui.main.MainActivity;
import com.zalbenex.live.util.AppLog;
import com.zalbenex.live.util.DialogUtil;
import com.zalbenex.live.util.DomainSorter;
import com.zalbenex.live.util.LinkUtils;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.view.MvpActivity;
import com.smallnine.live.R;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import splash.SplashChecker;
import splash.SplashPresenter;
import splash.SplashView;

public class SplashActivity extends MvpActivity<SplashPresenter> implements SplashView {
    /**
     * Stays null when onCreate finishes early for a non-root task, which the null checks in
     * cancelLoading and postShowLoading cover.
     */
    private CircularProgressIndicator loadingProgress;
    /**
     * Built lazily in onResume, registered at most once, and unregistered in onDestroy.
     */
    private NetworkUtils.OnNetworkStatusChangedListener networkListener;
    /**
     * Set only when the user declines the privacy dialog; onDestroy then notifies the analytics
     * SDK and exits the process.
     */
    private boolean killProcessOnDestroy = false;
    private Dialog networkDialog;
    /**
     * A single Runnable instance, so cancelLoading removes exactly what showLoadingDelayed posted.
     */
    private final Runnable showLoadingRunnable = this::postShowLoading;

    private void goToMain () {
        MainActivity.launch(SplashActivity.this);
        finish();

        // Back to 0, the idle value that onResume checks.
        presenter.retryCount = 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Closes at once unless this activity is the task root, and nothing else in onCreate runs
        // then.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        // Starts at 0 so the first onResume begins the domain check.
        presenter.retryCount = 0;

        com.blankj.utilcode.util.BarUtils.transparentStatusBar(this);

        loadingProgress = findViewById(R.id.loading_progress);

        ImageView imageView = findViewById(R.id.splashBackground);
        if (AppManager.isDebug()) {
            AppLog.debug("SplashActivity", SessionStore.getConfig().getStartScreenUrl());
        }
        // The background uses the start-screen URL currently held in the SessionStore config.
        ImageLoader2.loadInto(Glide.with(this),
                SessionStore.getConfig().getStartScreenUrl(),
                imageView);
    }

    @Override
    public void onChannelReady () {
        // Tags crash reports with the channel code before configuration is requested.
        CrashReport.setAppChannel (this, SessionStore.getChannelCode());

        loadConfig ();
    }

    private void loadConfig() {
        presenter.loadConfiguration();
    }

    @Override
    public void showConfiguration(ConfigurationBean config) {
        // Preloads the three configured images through the application context, so the loads are
        // not tied to this activity.
        ImageLoader.with(AppManager.getAppContext())
                .load(ImageLoader2.buildUrl(SessionStore.getConfig().getStartScreenUrl())).preload();

        ImageLoader.with(AppManager.getAppContext())
                .load(ImageLoader2.buildUrl(SessionStore.getConfig().getLoadingCoverScreenUrl())).preload();

        ImageLoader.with(AppManager.getAppContext())
                .load(ImageLoader2.buildUrl(SessionStore.getConfig().getVideoStopAdvertisingImageUrl())).preload();

        // Setting 2 stops a later onResume from starting another domain check while the privacy
        // dialog is up.
        if (SessionStore.isPrivacyPolicyMissing()) {
            DialogUtil.showPrivacyDialog(this, this::onUserAgreed);
            presenter.retryCount = 2;
        } else {
            goToMain();
        }
    }

    @Override
    public void showFallback () {
        // Reset to 0 so that returning to this screen starts the domain check again.
        presenter.retryCount = 0;

        LinkUtils.open (this);
    }

    public boolean showSelectDialogIfAny() {
        // Loads the optional class by reflection; any of the caught failures leaves the object
        // null, and the method returns false.
        Object show_dialog = null;

        try {
            // Optional dialog class; absent in builds that do not ship it
            show_dialog = Class.forName("com.zalbenex.live.ui.splash.ShowSelectDialog").newInstance();
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException ig) {
        }

        // True only when the object implements SplashChecker and its check returns true; onResume
        // then stops there.
        return show_dialog instanceof SplashChecker && ((SplashChecker) show_dialog).check(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only the idle state starts work; 1 (check running) and 2 (dialog shown) both skip it.
        if (presenter.retryCount == 0) {
            if (showSelectDialogIfAny()) {
                return;
            }

            // The listener is built only while the field is null, and registration is skipped if
            // it is already registered.
            if (networkListener == null && !NetworkUtils.isRegisteredNetworkStatusChangedListener (networkListener = new NetworkUtils.OnNetworkStatusChangedListener() {
                @Override
                public void onConnected(NetworkUtils.NetworkType network) {
                    if (networkDialog != null && networkDialog.isShowing()) {
                        networkDialog.dismiss();
                    }

                    // On reconnect, a new check starts only when none is in progress (retryCount
                    // not 1).
                    if (presenter.retryCount != 1) {
                        recheckNetwork();
                    }
                }

                @Override
                public void onDisconnected() {
                    showNoNetwork();
                }
            })) {
                NetworkUtils.registerNetworkStatusChangedListener(networkListener);
            }

            checkDomains();
        }
    }

    private void recheckNetwork() {
        checkDomains();
    }

    private void checkDomains() {
        presenter.retryCount = 1;

        showLoadingDelayed(2000);

        // Built-in and saved domains go into one set, so duplicates collapse: built-in a, b plus
        // saved "b,c" give three entries. HashSet order is not insertion order.
        Set<String> urls = new HashSet<>(Arrays.asList(AppManager.getDomains()));
        String savedUrls = SessionStore.getApiBaseStrs();

        AppLog.debug("SplashActivity", "saved domain urls:" + savedUrls);

        if (!TextUtils.isEmpty(savedUrls)) {
            // The saved list is comma-separated, so "a,b" adds a and b.
            urls.addAll(Arrays.asList(savedUrls.split(",")));
        }

        SessionStore.setReferer("https://beta.livesite.example");
        String[] url_array = urls.toArray(new String[]{});

        AppLog.debug("SplashActivity", "domain:" + Arrays.toString(url_array));

        // Sorts asynchronously, with 1 as the second argument, and passes the sorted list to
        // onDomainSelected along with the unsorted array.
        DomainSorter.create().sortDomainsAsync(
                url_array,
                1,
                sorted ->
                        onDomainSelected(url_array, sorted)
        );
    }

    private void onDomainSelected(String[] url_array, List<String> validUrls) {
        AppLog.debug("SplashActivity", "after network available filter:" + validUrls);

        // Uses the first sorted entry when the list is present and that entry is non-empty;
        // otherwise it falls back to the array's first element, whose position comes from HashSet
        // order.
        if (validUrls != null && !validUrls.isEmpty() && !TextUtils.isEmpty(validUrls.get(0))) {
            ApiClient.setBaseUrl(validUrls.get(0));    // 设置网络请求地址
        } else {
            ApiClient.setBaseUrl(url_array[0]);    // 设置网络请求地址
        }

        // Both branches go on to the OAID step, so configuration loading proceeds even when no
        // domain came back from the sort.
        fetchConfig();
    }

    public void fetchConfig () {
        presenter.checkOaid();
    }

    @Override
    public void enterApp() {
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left attached to a finishing
        // activity.
        if (networkDialog != null && networkDialog.isShowing()) {
            networkDialog.dismiss();
        }

        super.onDestroy();

        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener);

        if (killProcessOnDestroy) {
            MobclickAgent.onKillProcess(this);
            // System.exit ends the whole process right after the analytics SDK is notified.
            System.exit(0);
        }
    }

    @Override
    public void cancelLoading () {
        // A pending show is removed first, so work that finishes within the delay never shows the
        // spinner.
        handler.removeCallbacks(showLoadingRunnable);
        BaseProgressIndicator progress = loadingProgress;
        if (progress != null) {
            progress.hide();
        }
    }

    @Override
    public void postShowLoading() {
        BaseProgressIndicator progress = loadingProgress;
        if (progress != null) {
            progress.show();
        }
    }

    @Override
    public void showLoadingDelayed(long delayMillis) {
        // The spinner appears only if cancelLoading does not run within delayMillis; checkDomains
        // passes 2000 ms.
        handler.postDelayed(showLoadingRunnable, delayMillis);
    }

    @Override
    public void showNoNetwork() {
        // Built once and reused, so later calls only show it again.
        if (networkDialog == null) {
            networkDialog = new DialogUtil.Builder(this)
                    .setTitle(ResUtils.getString(R.string.tips))
                    .setContent(ResUtils.getString(R.string.please_check_your_network_state))
                    .setConfirmText(SplashActivity.this.getString(R.string.setting))
                    .setCancelText(null)
                    .setCancelable(false)
                    .setListener(new DialogUtil.PermissionDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog, String bt) {
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel() {
                        }
                    })
                    .create();

            networkDialog.setOnDismissListener(this::onNetworkDialogDismissed);
        }

        // Never shown on a finishing or destroyed activity, or twice; while it is up, retryCount 2
        // keeps onResume from rechecking.
        if (!isFinishing() && !isDestroyed() && !networkDialog.isShowing()) {
            presenter.retryCount = 2;
            networkDialog.show();
        }
    }

    private void onNetworkDialogDismissed(DialogInterface dialog) {
        // Any dismissal, including the one in onConnected, returns to idle so the next onResume
        // can check again.
        presenter.retryCount = 0;
    }

    private void onUserAgreed(boolean agree) {
        if (agree) {
            // Consent is recorded in SessionStore before the main screen opens.
            SessionStore.acceptPrivacyPolicy();
            goToMain ();
        } else {
            // On decline the activity finishes, and the flag set next makes onDestroy exit the
            // process.
            finish();
            killProcessOnDestroy = true;
        }
    }
}
