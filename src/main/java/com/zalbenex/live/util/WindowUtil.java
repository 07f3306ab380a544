/*
 * Reads the status bar height from the decor view's root window insets, falling back to BarUtils
 * when no insets exist yet, for example before the view is attached.
 */
package com.zalbenex.live.util;

import android.view.Window;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.blankj.utilcode.util.BarUtils;

public class WindowUtil {

    /**
     * 获取状态栏高度
     *
     * @param window 窗体
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Window window) {
        WindowInsetsCompat windowInsetsCompat = ViewCompat.getRootWindowInsets(window.getDecorView());
        if (windowInsetsCompat != null) {
            return windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        }
        return BarUtils.getStatusBarHeight();
    }

}
