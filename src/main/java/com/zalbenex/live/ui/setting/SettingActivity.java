/*
 * Settings screen that toggles the notification beep, shows and clears the cache size, and shows
 * either a new-version label or the current version name. Taps on its rows all go through one
 * onClick switch keyed by view id. Presenter results come back through ConfigView: the loading
 * callbacks map onto the activity's delayed spinner, and onConfigLoaded opens the update dialog
 * through UpdateChecker. Clearing the cache and signing out each need a confirmation dialog first.
 * The change-password and sign-out rows are hidden when no user is logged in.
 */
package com.zalbenex.live.ui.setting;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import app.binding.ActivitySettingBinding;
import app.core.SessionStore;

import views.ConfigView;

import com.zalbenex.live.AppManager;
import com.zalbenex.live.activity.AboutUsActivity;
import com.zalbenex.live.model.ConfigurationBean;
import com.zalbenex.live.presenter.user.ConfigPresenter;
import com.zalbenex.live.ui.login.ChangePwdActivity;
import com.zalbenex.live.util.DialogUtil;
import com.zalbenex.live.util.PathUtils;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.view.MvpActivity;
import com.smallnine.live.R;

import cache.CacheUtils;

import update.UpdateChecker;

public class SettingActivity extends MvpActivity<ConfigPresenter> implements ConfigView, View.OnClickListener {
    /**
     * Plain Intent with no extras; the screen reads what it shows from SessionStore, CacheUtils
     * and AppManager.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Set in createContentView, so initViews and every click handler rely on that having run
     * first.
     */
    private ActivitySettingBinding binding;

    @Override
    protected View createContentView() {
        // Inflates and keeps the view binding in one expression, returning its root as the content
        // view.
        return (binding = ActivitySettingBinding.inflate(getLayoutInflater())).getRoot();
    }

    @Override
    protected void initViews() {
        setTitleText(ResUtils.getContextString(this, R.string.setting));
        // The switch starts from the stored SessionStore value, and each toggle writes straight
        // back with no separate save step.
        binding.btnBeep.setChecked(SessionStore.isNotificationBeep());
        binding.btnBeep.setOnCheckedChangeListener(
                (button, b) ->
                        SessionStore.setNotificationBeep(b));

        refreshCacheSize();

        // With an update pending, the version name is hidden and the new-version label shown;
        // otherwise the reverse happens, and only then is the name text set.
        if (UpdateChecker.needsUpdate(SessionStore.getConfig())) {
            binding.tvNewVersion.setVisibility(View.VISIBLE);
            binding.tvVersionName.setVisibility(View.GONE);
        } else {
            binding.tvNewVersion.setVisibility(View.GONE);
            binding.tvVersionName.setVisibility(View.VISIBLE);

            binding.tvVersionName.setText(AppManager.getVersionName());
        }

        // Every row shares this activity as its listener, and onClick tells them apart by view id.
        binding.llTip.setOnClickListener(this);
        binding.clUpdate.setOnClickListener(this);
        binding.clAboutUs.setOnClickListener(this);
        binding.clClearCache.setOnClickListener(this);
        binding.clChangePwd.setOnClickListener(this);
        binding.tvSignOut.setOnClickListener(this);

        // The listeners stay attached, so hiding is what keeps these rows out of reach; the
        // password row is checked again with runIfLoggedIn in onClick.
        if (SessionStore.isNotLoggedIn()) {
            binding.clChangePwd.setVisibility(View.GONE);
            binding.tvSignOut.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    @SuppressLint("NonConstantResourceId, InlinedApi")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_update:
                // The check is handed to the presenter; the update dialog itself is opened from
                // onConfigLoaded.
                presenter.checkUpdate();
                break;

            case R.id.cl_change_pwd:
                AppManager.runIfLoggedIn(this, this::openChangePassword);
                break;

            case R.id.cl_clear_cache:
                // The confirm text embeds the current total cache size, and nothing is deleted
                // unless the confirm callback runs.
                DialogUtil.showConfirmDialog(
                        this,
                        this.getString(R.string.setting_clear_cache),
                        this.getString(R.string.setting_clear_cache_confirm, CacheUtils.getTotalCacheSize(this)),
                        this::onClearCacheConfirmed);
                break;

            case R.id.cl_about_us:
                AboutUsActivity.start(this);
                break;

            case R.id.tv_sign_out:
                new DialogUtil.Builder(this)
                        .setTitle(null)
                        .setContent(ResUtils.getString(R.string.confirm_sign_out_tip))
                        .setConfirmText(ResUtils.getString(R.string.confirm))
                        .setCancelText(ResUtils.getString(R.string.cancel))
                        .setCancelable(true)
                        .setListener(this::onSignOutConfirmed)
                        .create()
                        .show();
                break;

            case R.id.ll_tip:
                // Opens the system overlay-permission page, and the package: URI points it at this
                // app.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    /**
     * The dialog and button text are ignored; the parameters only have to match the confirm
     * listener.
     */
    private void onClearCacheConfirmed(Dialog dialog, String negativeText) {
        clearCache();
    }

    private void openChangePassword() {
        ChangePwdActivity.start(SettingActivity.this);
    }

    private void onSignOutConfirmed(Dialog dialog, String negativeText) {
        // Passes the inherited currentActivity field to the presenter rather than this.
        presenter.logout(currentActivity);
    }

    /**
     * Clears the CacheUtils cache and then the two SessionStore directories (images, videos). The
     * size label is read again afterwards so it shows the total left after deletion.
     */
    private void clearCache() {
        CacheUtils.clearAllCache(this);
        PathUtils.deleteDir(SessionStore.imageDir, false);
        PathUtils.deleteDir(SessionStore.videoDir, false);

        ToastUtils.show(ResUtils.getContextString(currentActivity, R.string.setting_clear_cache_success));

        refreshCacheSize();
    }

    private void refreshCacheSize() {
        // Shows the text returned by CacheUtils.getTotalCacheSize; this runs in initViews and
        // again after clearing.
        binding.tvCacheSize.setText(CacheUtils.getTotalCacheSize(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected ConfigPresenter createPresenter() {
        return new ConfigPresenter(this);
    }

    @Override
    public void showLoading(long delayMillis) {
        // The view's loading calls map onto the activity's own delayed show and cancel helpers.
        showLoadingDelayed(delayMillis);
    }

    @Override
    public void hideLoading() {
        cancelLoading();
    }

    @Override
    public void onConfigLoaded(ConfigurationBean config) {
        // Opens UpdateChecker's update dialog from this activity whenever the presenter reports a
        // loaded configuration.
        UpdateChecker.INSTANCE.showUpdateDialog(this, true);
    }
}
