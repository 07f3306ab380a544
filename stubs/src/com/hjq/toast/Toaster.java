// Stand-in for Toaster (com.hjq.toast), which no registry here serves: only what the app calls.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;

/** Shows toasts on the main thread through android.widget.Toast, in the style set last. */
public final class Toaster {
    private static Application application;
    private static IToastStyle<?> style;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static boolean isInit() {
        return application != null;
    }

    public static void setStyle(IToastStyle<?> toastStyle) {
        style = toastStyle;
    }

    public static void showShort(CharSequence text) {
        ToastParams params = new ToastParams();
        params.text = text;
        params.duration = Toast.LENGTH_SHORT;
        show(params);
    }

    public static void showLong(CharSequence text) {
        ToastParams params = new ToastParams();
        params.text = text;
        params.duration = Toast.LENGTH_LONG;
        show(params);
    }

    public static void delayedShow(CharSequence text, long delayMillis) {
        ToastParams params = new ToastParams();
        params.text = text;
        params.delayMillis = delayMillis;
        show(params);
    }

    public static void show(ToastParams params) {
        if (application == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        }
        if (params == null || TextUtils.isEmpty(params.text)) {
            return;
        }
        HANDLER.postDelayed(() -> showNow(params), Math.max(0L, params.delayMillis));
    }

    private static void showNow(ToastParams params) {
        IToastStyle<?> toastStyle = params.style != null ? params.style : style;
        Toast toast;
        // Falls back to the platform's plain toast when no style is set, whereas Toaster's init
        // installs a default style.
        if (toastStyle == null) {
            toast = Toast.makeText(application, params.text, params.duration);
        } else {
            toast = new Toast(application);
            View view = toastStyle.createView(application);
            TextView message = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
            if (message != null) {
                message.setText(params.text);
            }
            toast.setView(view);
            toast.setDuration(params.duration);
            toast.setGravity(toastStyle.getGravity(), toastStyle.getXOffset(), toastStyle.getYOffset());
        }
        // Each toast is shown without cancelling the one on screen, so they queue, whereas
        // Toaster's default strategy replaces the visible toast.
        toast.show();
    }
}
