// Stand-in for Tencent VasSonic (com.tencent.sonic.sdk), which no registry here serves: the
// runtime a host app subclasses to give the engine its cookies, user agent, threads and cache.
package com.tencent.sonic.sdk;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public abstract class SonicRuntime {

    protected final Context context;

    public SonicRuntime(Context context) {
        this.context = context;
    }

    /** The engine's cache folder under the app's files. */
    public File getSonicCacheDir() {
        return new File(context.getFilesDir(), "sonic");
    }

    public abstract boolean isNetworkValid();

    public abstract boolean isSonicUrl(String url);

    public abstract String getHostDirectAddress(String host);

    public abstract String getUserAgent();

    public abstract String getCurrentUserAccount();

    public abstract boolean setCookie(String url, List<String> cookies);

    public abstract String getCookie(String url);

    public abstract void showToast(CharSequence text, int duration);

    public abstract void notifyError(SonicSessionClient client, String url, int errorCode);

    public abstract void log(String tag, int level, String message);

    public abstract Object createWebResourceResponse(String mimeType, String encoding, InputStream data, Map<String, String> headers);

    public abstract void postTaskToThread(Runnable task, long delayMillis);
}
