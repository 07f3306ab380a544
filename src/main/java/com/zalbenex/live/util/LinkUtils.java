/*
 * Opens links outside the current screen. Plain URLs go to whatever app handles ACTION_VIEW, while
 * policy pages open in WebViewActivity. Addresses come from SessionStore: the current API base,
 * the default API base and the stored configuration. Launch failures are swallowed, so a bad URL
 * or a missing handler just does nothing.
 */
package com.zalbenex.live.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zalbenex.live.activity.WebViewActivity;
import com.zalbenex.live.model.ConfigurationBean;
import com.zalbenex.live.retrofit.ApiClient;
import com.smallnine.live.R;

import app.core.SessionStore;

public class LinkUtils {

    public static void openUrlInBrowser(Context context, String url) {
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Parsing and launching share one try block, so a malformed URL or no matching activity
        // ends silently.
        try {
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Opens the site of the current API base in the browser: where the start-up fallback sends
     * the user when no configuration could be loaded.
     */
    public static void open(Context context) {
        openUrlInBrowser(context, SessionStore.getApiBase());
    }

    public static void shareApp(Context context) {
        ConfigurationBean configurationBean = SessionStore.getConfig();
        Uri uri = null;
        // If reading or parsing the share domain throws, for example on a null configuration, uri
        // stays null and the default API base is used instead.
        try {
            uri = Uri.parse(configurationBean.getShareDomain());
        } catch (Throwable ignored) {}
        if (uri == null) {
            uri = Uri.parse(SessionStore.getDefaultApiBase());
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            // ignore
        }
    }

    public static void openPrivacyPolicy(Context context) {
        if (!TextUtils.isEmpty(SessionStore.getConfig().getPrivacyPolicy())) {
            // The stored path is passed through ApiClient.resolveUrl before launch; an empty value
            // opens nothing.
            WebViewActivity.launch(context, ApiClient.resolveUrl(SessionStore.getConfig().getPrivacyPolicy()), context.getString(R.string.user_privacy));
        }
    }

    public static void openUserAgreement(Context context) {
        if (!TextUtils.isEmpty(SessionStore.getConfig().getUserAgreement())) {
            WebViewActivity.launch(context, ApiClient.resolveUrl(SessionStore.getConfig().getUserAgreement()), context.getString(R.string.user_agreement));
        }
    }
}
