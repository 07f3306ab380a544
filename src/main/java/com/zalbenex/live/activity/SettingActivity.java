/*
 * Runs the settings screen. initView binds the rows, and initData fills the floating-play switch,
 * the overlay-permission tip and the cache size. Every row tap goes through one onClick switch.
 * The overlay tip is shown by initData when the app may not draw over other apps, and onResume
 * hides it again once drawing is allowed, so coming back from the system overlay page updates it.
 * Clearing the cache deletes files at once and uses a shared Handler to close the loading dialog
 * and refresh the size three seconds later; onDestroy drops that pending callback.
 */
package com.zalbenex.live.activity;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import app.core.SessionStore;
import com.zalbenex.live.mvp.presenter.SettingPresenter;
import com.zalbenex.live.util.DialogUtil;
import com.zalbenex.live.util.FileUtil;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.util.PrefsStore;
import com.zalbenex.live.view.MvpActivity;
import com.zalbenex.live.view.contract.SettingView;
import com.smallnine.live.R;

import java.lang.reflect.Method;

/**
 * 设置
 */
@SuppressLint("UseSwitchCompatOrMaterialCode")
public class SettingActivity extends MvpActivity<SettingPresenter> implements SettingView, View.OnClickListener {

    /**
     * The row that opens the system overlay page. initData can make it visible and onResume can
     * hide it; no code here hides it any other way.
     */
    private LinearLayout tipLayout;
    private Switch floatingSwitch;
    private TextView cacheSizeText;
    /**
     * Created on the first cache clear and null until then, which is why onDestroy checks it
     * before use.
     */
    private Handler handler;

    /**
     * Calls AppOpsManager.checkOp(op, uid, package) through reflection and reports whether the
     * mode is MODE_ALLOWED. Any exception (method missing, access refused, invocation error)
     * leaves mode at MODE_ALLOWED, so the answer is true. Only a mode that is returned and
     * differs, such as MODE_IGNORED, gives false.
     */
    @SuppressLint("DiscouragedPrivateApi")
    private boolean isOverlayAllowedByAppOps(Context context, int op) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = AppOpsManager.MODE_ALLOWED;
        try {
            // 反射获取 checkOp 方法
            Class<?> appOpsClass = AppOpsManager.class;
            Method checkOpMethod = appOpsClass.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            // Outside a Binder transaction getCallingUid returns this process's own uid, so the
            // check is made for this app with its own package name.
            mode = (int) checkOpMethod.invoke(appOpsManager, op, Binder.getCallingUid(), context.getPackageName());
        } catch (Exception e) {
            // Ignore errors, return default allowed mode
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Shows a loading dialog, deletes the app cache directory and SessionStore.imageDir, then
     * closes the dialog after a fixed delay. It runs only from the clear-cache confirm callback in
     * onClick.
     */
    private void clearCache() {
        Dialog loadingDialog = DialogUtil.createLoadingDialog(context, getString(R.string.setting_clear_cache_ing));
        loadingDialog.show();

        // Both deletions run on the calling thread before the delayed step is posted, so they are
        // finished by the time the size is read again.
        FileUtil.clearDirectory(context.getCacheDir().getPath(), false);
        FileUtil.clearDirectory(SessionStore.imageDir, false);

        if (handler == null) {
            handler = new Handler();
        }

        // The 3000 ms delay does not depend on how long deletion took. After it, getCacheSize is
        // read again, so the label shows what is left on disk.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
                cacheSizeText.setText(FileUtil.getCacheSize());
                ToastUtils.showShortToast(ResUtils.getContextString(context, R.string.setting_clear_cache_success));
            }
        }, 3000);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @SuppressLint({"NonConstantResourceId", "InlinedApi"})
    @Override
    public void onClick(View v) {
        // Each of the eight rows bound in initView lands here. Unknown ids fall to default and do
        // nothing.
        switch (v.getId()) {
            case R.id.ll_tip:
                // Opens the system overlay-permission page for this package. onResume hides the
                // tip once the user grants it there and returns.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
                break;
            case R.id.cl_update:
                // Only shows the latest-version toast; no version check is made on this path.
                ToastUtils.showShortToast(getString(R.string.update_version_latest));
                break;
            case R.id.cl_about_us:
                AboutUsActivity.start(this);
                break;
            case R.id.cl_clear_cache:
                DialogUtil.showConfirm(this, getString(R.string.setting_clear_cache),
                        getString(R.string.setting_clear_cache_confirm), new DialogUtil.ConfirmCallback() {
                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                clearCache();
                            }
                        });
                break;
            // This row and the next two share one guard: a null or empty session token shows the
            // login toast and returns before any screen opens.
            case R.id.ll_pay_pwd:
                if (TextUtils.isEmpty(SessionStore.getCurrentToken())) {
                    ToastUtils.showShortToast(getString(R.string.please_login));
                    return;
                }
                PayPwdSettingActivity.start(this, 0);
                break;
            case R.id.cl_change_pwd:
                if (TextUtils.isEmpty(SessionStore.getCurrentToken())) {
                    ToastUtils.showShortToast(getString(R.string.please_login));
                    return;
                }
                ChangePwdActivity.launch(this);
                break;
            case R.id.cl_logout:
                if (TextUtils.isEmpty(SessionStore.getCurrentToken())) {
                    ToastUtils.showShortToast(getString(R.string.please_login));
                    return;
                }
                LogoutActivity.start(this);
                break;
            case R.id.tv_sign_out:
                DialogUtil.showSignOutDialog(this,
                        ResUtils.getContextString(this, R.string.confirm_sign_out_tip),
                        new DialogUtil.ConfirmCallback() {
                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                // Sign-out goes to the presenter with the activity context once
                                // the user confirms the dialog.
                                presenter.logout(context);
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume only ever hides the tip. A tip made visible by initData stays visible until a
        // resume finds drawing over other apps allowed.
        if (Build.VERSION.SDK_INT >= 23) {
            // 判断是否有悬浮窗权限 23才有权限
            if (Settings.canDrawOverlays(this)) {
                tipLayout.setVisibility(View.GONE);
            }
        } else {
            // Below API 23 the app-ops fallback decides. A failed reflective call counts as
            // allowed, so the tip is hidden in that case too.
            if (isOverlayAllowedByAppOps(this, 24)) {
                tipLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Removes the pending clear-cache runnable, so it cannot dismiss a dialog or set text on a
        // destroyed activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // Reads the "floatingPlay" key that the switch listener in initView writes.
        floatingSwitch.setChecked(PrefsStore.getInstance().getBoolean("floatingPlay"));

        if (Build.VERSION.SDK_INT >= 23) {
            // 判断是否有悬浮窗权限 23特有权限
            if (!Settings.canDrawOverlays(this)) {
                tipLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (!isOverlayAllowedByAppOps(this, 24)) {
                tipLayout.setVisibility(View.VISIBLE);
            }
        }
        // Shows the cache size once on open; clearCache refreshes it after clearing.
        cacheSizeText.setText(FileUtil.getCacheSize());
    }

    @Override
    protected void initView() {
        setStatusBarColor(R.color.c_C41D48);
        setTitleText(ResUtils.getContextString(this, R.string.setting));
        tipLayout = findViewById(R.id.ll_tip);
        floatingSwitch = findViewById(R.id.btn_switch);
        cacheSizeText = findViewById(R.id.tv_cache_size);

        // Binds the same eight ids that onClick switches on; a new row needs both a line here and
        // a case there.
        findViewById(R.id.ll_tip).setOnClickListener(this);
        findViewById(R.id.cl_update).setOnClickListener(this);
        findViewById(R.id.cl_about_us).setOnClickListener(this);
        findViewById(R.id.cl_clear_cache).setOnClickListener(this);
        findViewById(R.id.ll_pay_pwd).setOnClickListener(this);
        findViewById(R.id.cl_change_pwd).setOnClickListener(this);
        findViewById(R.id.cl_logout).setOnClickListener(this);
        findViewById(R.id.tv_sign_out).setOnClickListener(this);

        floatingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes the switch state under "floatingPlay" on every change. isChecked() here
                // holds the same value as the callback's isChecked argument.
                PrefsStore.getInstance().putBoolean("floatingPlay", floatingSwitch.isChecked());
            }
        });

        // The logout row is hidden only when the screen is built. Signing in later does not show
        // it again until the activity is recreated.
        if (TextUtils.isEmpty(SessionStore.getCurrentToken())) {
            findViewById(R.id.cl_logout).setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(SessionStore.getCurrentToken())) {
            findViewById(R.id.tv_sign_out).setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

}
