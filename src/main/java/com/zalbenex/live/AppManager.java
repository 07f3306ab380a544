package com.zalbenex.live;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.GsonBuilder;
import com.hjq.gson.factory.GsonFactory;
import com.opensource.svgaplayer.SVGAParser;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;

import java.lang.ref.WeakReference;

import app.core.CrashHandler;
import app.core.ServerUrls;
import app.core.SessionStore;
import app.json.JsonFieldNaming;
import cn.jpush.android.api.JPushInterface;
import logging.LogConfig;

/**
 * The Application. It holds the process-wide context, starts the SDKs nothing else starts, and
 * offers the login gates that run an action only for a logged-in user.
 */
public class AppManager extends Application {

    /** Class name of the login screen the login gates open. */
    private static final String LOGIN_ACTIVITY = "com.zalbenex.live.ui.login.LoginActivity";

    /** Build channel meant when the manifest names none. */
    private static final String NO_CHANNEL = "AAA";

    @SuppressLint("StaticFieldLeak")
    public static AppManager application;
    @SuppressLint("StaticFieldLeak")
    public static Context context;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    private WeakReference<Activity> topActivity = new WeakReference<>(null);
    private SVGAParser svgaParser;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        context = this;
        appContext = this;
        registerActivityLifecycleCallbacks(new TopActivityTracker());

        // Models name their JSON keys with @JsonField.
        GsonFactory.setSingletonGson(new GsonBuilder().setFieldNamingStrategy(new JsonFieldNaming()).create());
        LogConfig.INSTANCE.setEnabled(isLogEnabled());
        // util/PrefsStore and with it SessionStore read MMKV.
        MMKV.initialize(this);
        CrashHandler.getInstance();
        // The Bugly app id comes from the manifest meta-data BUGLY_APPID.
        CrashReport.initCrashReport(this);
        CrashReport.setAppChannel(this, getChannel());
        // The Umeng app key comes from the manifest meta-data UMENG_APPKEY; full init waits for
        // the privacy consent.
        UMConfigure.setLogEnabled(isDebug());
        UMConfigure.preInit(this, null, getChannel());
        if (!SessionStore.isPrivacyPolicyMissing()) {
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        }
        JPushInterface.setDebugMode(isDebug());
        JPushInterface.init(this);
    }

    public static AppManager getInstance() {
        return application;
    }

    /** Same as {@link #getInstance()}. */
    public static AppManager j() {
        return application;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Application getApplication() {
        return application;
    }

    /** True in a debuggable build. */
    public static boolean isDebug() {
        return application != null
                && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    public static boolean isLogEnabled() {
        return isDebug();
    }

    /** The built-in API bases the splash races. */
    public static String[] getDomains() {
        return ServerUrls.urls.clone();
    }

    /** The build channel from the manifest meta-data UMENG_CHANNEL, or "AAA" when there is none. */
    public static String getChannel() {
        if (application == null) {
            return NO_CHANNEL;
        }
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get("UMENG_CHANNEL");
            return channel == null || TextUtils.isEmpty(channel.toString()) ? NO_CHANNEL : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return NO_CHANNEL;
        }
    }

    /** The channel code used while none has been fetched or saved. */
    public static String getDefaultChannel() {
        return getChannel();
    }

    public static String getVersionName() {
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getApplicationId() {
        return application.getPackageName();
    }

    public static RequestManager getRequestManager(Fragment fragment) {
        return Glide.with(fragment);
    }

    /** Null becomes "", any other text loses surrounding blanks. */
    public static String normalizeString(String text) {
        return text == null ? "" : text.trim();
    }

    @Nullable
    public Activity getTopActivity() {
        return topActivity.get();
    }

    public synchronized SVGAParser getSvgaParser() {
        if (svgaParser == null) {
            svgaParser = new SVGAParser(this);
        }
        return svgaParser;
    }

    // region login gates

    /**
     * Runs the action when a user is logged in; otherwise opens the login screen and drops it.
     */
    public static void requireLogin(Context context, Runnable action) {
        if (SessionStore.isLoggedIn()) {
            action.run();
            return;
        }
        Intent intent = new Intent().setClassName(context, LOGIN_ACTIVITY);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void runAfterLogin(Context context, Runnable action) {
        requireLogin(context, action);
    }

    public static void checkLogin(Context context, Runnable action) {
        requireLogin(context, action);
    }

    public static void runIfLoggedIn(Context context, Runnable action) {
        requireLogin(context, action);
    }

    public static void runIfAllowed(Context context, Runnable action) {
        requireLogin(context, action);
    }

    public static void runWhenLoggedIn(Context context, Runnable action) {
        requireLogin(context, action);
    }

    public static void runChecked(Context context, Runnable action) {
        requireLogin(context, action);
    }

    // endregion

    /** Keeps the resumed activity for toasts and dialogs that need one. */
    private class TopActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            topActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            topActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            if (topActivity.get() == activity) {
                topActivity = new WeakReference<>(null);
            }
        }
    }
}
