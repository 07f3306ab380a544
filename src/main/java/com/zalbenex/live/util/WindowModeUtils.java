/*
 * Detects a freeform window by searching the Configuration's toString text for one of three
 * windowing-mode strings, logging that text first when debug is on.
 */
package com.zalbenex.live.util;

import android.content.res.Configuration;

import com.zalbenex.live.AppManager;

public class WindowModeUtils {
    public static boolean isFreeformWindow(Configuration newConfig) {
        String configStr = newConfig.toString();
        if(AppManager.isDebug()) AppLog.debug("WindowModeUtils", "configStr:" + configStr);
        return configStr.contains("mWindowingMode=freeform") || configStr.contains("mWindowingMode=100")  // 自由窗口模式（悬浮窗）
                || configStr.contains("mWindowingMode=hwMultiwindow-freeform");
    }
}
