/*
 * Picture-in-picture checks and navigation. isPipSupported decides from the API level, the system
 * feature, the window mode and a ROM check whether an activity may enter PIP. isPipAllowed reads
 * whether the PIP app-op is granted to this app's uid. openPipSettings sends the user to the
 * system page where that permission is changed.
 */
package com.zalbenex.live.util;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;

import com.blankj.utilcode.util.RomUtils;

public class PipUtils {
    /**
     * 跳转到系统的画中画设置
     *
     */
    public static void openPipSettings(Context context) {
        Intent intent;
        // The package: URI points the settings screen at this app; NEW_TASK lets a non-activity
        // context start it.
        intent = new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS", Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isPipAllowed(Context context) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode;
        // API 29 and later use unsafeCheckOpNoThrow, older releases use checkOpNoThrow; both
        // report a mode instead of throwing.
        if (Build.VERSION.SDK_INT >= 29) {
            mode = appOpsManager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, android.os.Process.myUid(), context.getPackageName());
        } else {
            mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, android.os.Process.myUid(), context.getPackageName());
        }
        // Only MODE_ALLOWED counts; MODE_IGNORED, MODE_ERRORED or MODE_DEFAULT all give false.
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * 判断当前设备是否支持画中画（PIP）功能
     *
     */
    public static boolean isPipSupported(Activity activity) {
        int sdk = Build.VERSION.SDK_INT;

        // 基础系统版本支持判断：Android O (26) 及以上才支持画中画
        if (sdk >= Build.VERSION_CODES.O) {
            // 设备硬件/系统特性支持
            PackageManager pm = activity.getPackageManager();
            boolean hasPipFeature = pm.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
            if (!hasPipFeature) {
                return false;
            }

            // 窗口模式排除：自由窗口 (freeform) 或 多窗口模式下不应进入 PIP
            Configuration config = activity.getResources().getConfiguration();
            // Freeform is detected from the configuration's text by WindowModeUtils, since it is
            // checked separately from multi-window mode.
            boolean isFreeform = WindowModeUtils.isFreeformWindow(config);
            boolean isMultiWindow = activity.isInMultiWindowMode();
            if (isFreeform || isMultiWindow) {
                return false;
            }

            // Android 12 (API 31) 上额外判断
            boolean isAndroid12 = Build.VERSION.SDK_INT == Build.VERSION_CODES.S;
            // Applies only on API 31: returns false on a Xiaomi ROM.
            if(isAndroid12 && RomUtils.isXiaomi()) {
                return false;
            }
            return true;
        }

        return false;
    }



}
