/*
 * Shows toasts through the Toaster library and starts it lazily if no init call came first. On API
 * 28 and above, init installs a custom layout style that keeps the system toast's default gravity
 * and offsets. Every show method funnels into showToastInternal. It uses plain Toaster calls when
 * there is no top activity, the activity is in multi-window mode or a navigation bar is detected;
 * otherwise it uses a ToastParams with crossPageShow set.
 */
package com.zalbenex.live.util;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.hjq.toast.ToastParams;
import com.hjq.toast.Toaster;
import com.zalbenex.live.AppManager;
import com.smallnine.live.R;

public class ToastUtils {
    public static void init(Application context) {
        Toaster.init(context);
        if (Build.VERSION.SDK_INT >= 28) {
            setToastStyle(context);
        }
    }

    /**
     * Reports a navigation bar when the app screen height minus the top and bottom system-bar
     * insets differs from the full screen height; with no activity, window or insets it returns
     * false.
     */
    static boolean hasNavigationBar(Activity activity) {
        if (activity == null) {
            return false;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return false;
        }
        View decorView = window.getDecorView();
        WindowInsetsCompat windowInsetsCompat = ViewCompat.getRootWindowInsets(decorView);
        if (windowInsetsCompat == null) {
            return false;
        }
        Insets insets = windowInsetsCompat.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars());

        return com.blankj.utilcode.util.ScreenUtils.getAppScreenHeight() - insets.top - insets.bottom - com.blankj.utilcode.util.ScreenUtils.getScreenHeight() != 0;
    }

    private static void setToastStyle(Application context) {
        // This toast is never shown; it is made only to read the platform's default gravity and
        // offsets.
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        Toaster.setStyle(new AppToastStyle(
                R.layout.view_toast,
                toast.getGravity(),
                toast.getXOffset(),
                toast.getYOffset()
        ));
    }

    public static void showShortToast(CharSequence message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        showToastInternal(message, Toast.LENGTH_SHORT, 0L);
    }

    public static void showResourceToast(int resId) {
        showResourceToastDelayed(resId, Toast.LENGTH_SHORT, 0L);
    }

    /**
     * Resolves the text through the application, and unlike the CharSequence variants it does not
     * skip empty strings.
     */
    private static void showResourceToastDelayed(int resId, int duration, long delayMillis) {
        String text = AppManager.getInstance().getString(resId);
        showToastInternal(text, duration, delayMillis);
    }

    private static void showToastInternal(CharSequence text, int duration, long delayMillis) {
        if (!Toaster.isInit()) {
            // Toasts may come before the app has called init, e.g. from a network callback.
            init(AppManager.getInstance());
        }
        Activity activity = AppManager.getInstance().getTopActivity();

        if (activity == null || activity.isInMultiWindowMode() || hasNavigationBar(activity)) {
            // In this branch a delay takes precedence over the duration.
            if (delayMillis != 0) {
                Toaster.delayedShow(text, delayMillis);
            } else if (duration == Toast.LENGTH_LONG) {
                Toaster.showLong(text);
            } else {
                Toaster.showShort(text);
            }
        } else {
            ToastParams toastParams = new ToastParams();
            toastParams.text = text;
            toastParams.duration = duration;
            toastParams.crossPageShow = true;
            toastParams.delayMillis = delayMillis;
            Toaster.show(toastParams);
        }
    }

    public static void showLongToast(CharSequence message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        showToastInternal(message, Toast.LENGTH_LONG, 0L);
    }

    public static void show(CharSequence message) {
        showShortToast(message);
    }
}
