/*
 * Supplies the Sonic SDK's runtime hooks. It gives fixed answers for network state, the Sonic URL
 * check, the user agent and the account name. Cookies are read and written through the WebView
 * CookieManager, and log levels map to Android logging. Responses are wrapped as
 * WebResourceResponse, and each posted task runs on its own thread. Toasts and error notifications
 * are accepted and do nothing.
 */
package com.zalbenex.live.ui.disscuz.sonic;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;

import com.tencent.sonic.sdk.SonicRuntime;
import com.tencent.sonic.sdk.SonicSessionClient;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public class DefaultSonicRuntimeImpl extends SonicRuntime {

    @Override
    public boolean isNetworkValid() {
        // Reports the network as usable for every call, whatever the device state.
        return true;
    }

    @Override
    public boolean isSonicUrl(String url) {
        // Every URL is treated as a Sonic URL.
        return true;
    }


    @Override
    public String getHostDirectAddress(String host) {
        // Returns null for every host.
        return null;
    }

    @Override
    public String getUserAgent() {
        return "Mozilla/5.0 (Linux; Android 5.1.1; Nexus 6 Build/LYZ28E) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/61.0.3163.100 Mobile Safari/537.36";
    }

    @Override
    public String getCurrentUserAccount() {
        return "sonic-demo-master";
    }

    @Override
    public boolean setCookie(String url, List<String> cookies) {
        // An empty URL or a null or empty list returns false without touching CookieManager.
        // Otherwise each cookie is set in list order and true is returned.
        if (!TextUtils.isEmpty(url) && cookies != null && cookies.size() > 0) {
            CookieManager cookieManager = CookieManager.getInstance();
            for (String cookie : cookies) {
                cookieManager.setCookie(url, cookie);
            }
            return true;
        }

        return false;
    }

    @Override
    public String getCookie(String url) {
        return CookieManager.getInstance().getCookie(url);
    }

    @Override
    public void showToast(CharSequence text, int duration) {

    }

    @Override
    public void notifyError(SonicSessionClient client, String url, int errorCode) {

    }

    @Override
    public void log(String tag, int level, String message) {
        // INFO goes to Log.i and ERROR to Log.e. Every other level, including WARN, goes to Log.d.
        switch (level) {
            case Log.INFO:
                android.util.Log.i(tag, message);
                break;
            case Log.ERROR:
                android.util.Log.e(tag, message);
                break;
            default:
                android.util.Log.d(tag, message);
                break;
        }
    }

    @Override
    public File getSonicCacheDir() {
        return super.getSonicCacheDir();
    }

    @Override
    public Object createWebResourceResponse(String mimeType, String encoding, InputStream data, Map<String, String> headers) {
        WebResourceResponse resourceResponse = new WebResourceResponse(mimeType, encoding, data);
        // Headers are attached after construction, since the three-argument constructor takes
        // none.
        resourceResponse.setResponseHeaders(headers);
        return resourceResponse;
    }

    @Override
    public void postTaskToThread(Runnable task, long delayMillis) {
        // Each call starts a separate thread named SonicThread, which begins the task at once.
        new Thread(task, "SonicThread").start();
    }

    public DefaultSonicRuntimeImpl(Context context) {
        super(context);
    }
}
