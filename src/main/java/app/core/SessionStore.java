/*
 * Keeps the session and app settings in preferences through PrefsStore, with in-memory copies of
 * user info, manager permission, remote config and channel code. A login stores uid, token and
 * user JSON. A visitor has its own uid and token, and getUid and getCurrentToken fall back to that
 * pair when no account token is stored. User info and permission are parsed on first read and
 * emptied by clearLogin, so callers should read through the getters and not the raw keys.
 */
package app.core;

import android.text.TextUtils;

import com.hjq.gson.factory.GsonFactory;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.model.ConfigurationBean;
import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.ui.manager.ManagerUserInfo;
import com.zalbenex.live.util.JsonUtils;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.PrefsStore;
import com.smallnine.live.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Login state, tokens, user info, manager permission, the active API base URL
 * and the active remote config, kept in preferences with in-memory caches.
 */
public class SessionStore {

    private static final PrefsStore prefs = PrefsStore.getInstance();

    // In-memory caches
    private static UserInfo userInfo;
    /**
     * Parsed from user_manage_permission on first read; null means it is not loaded yet.
     */
    private static ManagerUserInfo permission;
    /**
     * Volatile so a value from setConfig is seen by other threads. While it is null, getConfig
     * parses the stored default.
     */
    private static volatile ConfigurationBean config;
    /**
     * Held only in memory. getChannelCode never reads the saved channel_code, so after a restart
     * it returns the default until a setter runs.
     */
    private static volatile String channelCode;

    // region Auth

    public static void saveLogin(String uid, String token, UserInfo userInfo) {
        // The userInfo cache is left alone here; getUserInfo re-reads the stored JSON only while
        // that cache is null.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("userInfo", GsonFactory.getSingletonGson().toJson(userInfo));
        prefs.putAll(map);
    }

    public static void saveVisitor(String uid, String token) {
        // Visitor keys are separate from the account keys. After clearLogin removes the account
        // uid, getUid returns this visitor uid.
        Map<String, String> map = new HashMap<>();
        map.put("visitorUserSERVER", uid);
        map.put("visitor_token", token);
        prefs.putAll(map);
    }

    public static void clearLogin() {
        // Both caches are emptied first. Then the account keys are removed if a token exists;
        // otherwise only the visitor token is removed. The visitor uid is kept in both cases.
        userInfo = null;
        permission = null;
        if (isLoggedIn()) {
            prefs.removeKeys(
                    "uid",
                    "token",
                    "userSign",
                    "userInfo",
                    "blockInfo",
                    "unread_list",
                    "user_manage_permission"
            );
        } else {
            prefs.removeKeys("visitor_token");
        }
    }

    public static void saveToken(String token) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        prefs.putAll(map);
    }

    public static void saveUserInfo(UserInfo info) {
        // A null argument changes neither the cache nor the stored JSON.
        if (info == null) {
            return;
        }
        userInfo = info;
        Map<String, String> map = new HashMap<>();
        map.put("userInfo", GsonFactory.getSingletonGson().toJson(info));
        // The manager permission read by getPermission comes with the member info; an answer
        // without it (a profile edit) keeps the stored one.
        if (info.getManagePermission() != null) {
            permission = info.getManagePermission();
            map.put("user_manage_permission", GsonFactory.getSingletonGson().toJson(permission));
        }
        prefs.putAll(map);
    }

    /**
     * Logged in means a non-empty account token; a visitor token alone does not count.
     */
    public static Boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken());
    }

    public static Boolean isNotLoggedIn() {
        return TextUtils.isEmpty(getToken());
    }

    public static String getUid() {
        // Returns the account uid first, otherwise the visitor uid, which may itself be absent.
        String uid = prefs.getString("uid");
        if (!TextUtils.isEmpty(uid)) {
            return uid;
        }
        return getVisitorUid();
    }

    public static String getCurrentToken() {
        if (isLoggedIn()) {
            return getToken();
        }
        return getVisitorToken();
    }

    public static UserInfo getUserInfo() {
        // Without an account token this returns null, even when user JSON is still stored.
        if (TextUtils.isEmpty(getToken())) {
            return null;
        }
        if (userInfo != null) {
            return userInfo;
        }
        String raw = prefs.getString("userInfo");
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        // The result is cached; if parsing gives null, the next call tries again.
        userInfo = JsonUtils.fromJson(GsonFactory.getSingletonGson(), raw, UserInfo.class);
        return userInfo;
    }

    public static String getDisplayName() {
        // Visitors, and accounts with no stored user info, get the localised visitor label
        // followed by getUid.
        if (TextUtils.isEmpty(getToken()) || getUserInfo() == null) {
            return ResUtils.getAppString(R.string.visitor) + getUid();
        }
        UserInfo u = getUserInfo();
        return u != null ? u.getUserNickname() : "";
    }

    public static ManagerUserInfo getPermission() {
        // Never returns null. Being logged out, having nothing stored, or a failed parse each
        // gives a fresh empty ManagerUserInfo, and that object is not cached.
        if (TextUtils.isEmpty(getToken())) {
            return new ManagerUserInfo();
        }
        if (permission != null) {
            return permission;
        }
        String raw = prefs.getString("user_manage_permission");
        if (TextUtils.isEmpty(raw)) {
            return new ManagerUserInfo();
        }
        permission = JsonUtils.fromJson(GsonFactory.getSingletonGson(), raw, ManagerUserInfo.class);
        return permission != null ? permission : new ManagerUserInfo();
    }

    public static int getPermissionLevel() {
        return getPermission().getType();
    }

    public static String getVisitorUid() {
        return prefs.getString("visitorUserSERVER");
    }

    public static String getVisitorToken() {
        return prefs.getString("visitor_token");
    }

    private static String getToken() {
        return prefs.getString("token");
    }

    // endregion

    // region Config

    public static String getDefaultApiBase() {
        String defaultBase = "https://home.example";

        return defaultBase;
    }

    public static synchronized void setConfig(ConfigurationBean c) {
        // Replaces only the cache; nothing is written to preferences.
        config = c;
    }

    /**
     * On a cache miss this parses the stored defaultConfig. If that gives null, it returns a new
     * ConfigurationBean(true) without caching it, so the next call parses again.
     */
    public static synchronized ConfigurationBean getConfig() {
        if (config != null) {
            return config;
        }
        String raw = prefs.getString("defaultConfig");
        config = JsonUtils.fromJson(GsonFactory.getSingletonGson(), raw, ConfigurationBean.class);
        return config != null ? config : new ConfigurationBean(true);
    }

    public static void setDefaultConfig(String json) {
        // getConfig reads this only while no config is cached, so a config already in memory stays
        // in effect.
        prefs.putString("defaultConfig", json);
    }

    public static String getRegisterWay2() {
        String way = getConfig().getRegisterWay();
        // An empty register way becomes "1"; any other value passes through unchanged.
        return TextUtils.isEmpty(way) ? "1" : way;
    }

    public static boolean isFeatureDisabled() {
        return false;
    }

    // endregion

    // region Channel

    public static void setChannelCodeInMemory(String code) {
        channelCode = code;
    }

    public static String getChannelCodeOrDefault() {
        return TextUtils.isEmpty(channelCode) ? AppManager.getDefaultChannel() : channelCode;
    }

    // region Channel code

    public static void setChannelCode(String code) {
        // Writes both memory and channel_code, so getChannelCode and getSavedChannelCode agree
        // afterwards.
        channelCode = code;
        prefs.putString("channel_code", code);
    }

    public static String getSavedChannelCode() {
        return prefs.getString("channel_code");
    }

    public static String getChannelCode() {
        return getChannelCodeOrDefault();
    }

    // endregion

    // endregion

    // region Uid

    public static Boolean isUidEmpty() {
        // Checks only the account uid, unlike getUid, which falls back to the visitor uid.
        return TextUtils.isEmpty(prefs.getString("uid"));
    }

    // endregion

    // region API base URL

    public static void setApiBaseStrs(String strs) {
        prefs.putString("api_base_strs", strs);
    }

    public static String getApiBaseStrs() {
        return prefs.getString("api_base_strs");
    }

    /** Currently selected base URL, or the built-in default. */
    public static String getApiBase() {
        String base = prefs.getString("api_base_str");
        // An empty selection falls back to getDefaultApiBase, so the result is never empty.
        return TextUtils.isEmpty(base) ? getDefaultApiBase() : base;
    }

    public static void setApiBaseStored(String base) {
        PrefsStore.getInstance().putString("api_base_str", base);
    }

    // endregion

    // region Other

    public static void setReferer(String v) {
        prefs.putString("referer", v);
    }

    public static void setNotificationBeep(boolean enabled) {
        prefs.putBoolean("notificationBeep", enabled);
    }

    public static boolean isNotificationBeep() {
        // Beep is on when it has never been set.
        return prefs.getBooleanOrDefault("notificationBeep", true);
    }

    public static void acceptPrivacyPolicy() {
        // Any non-empty value marks acceptance, because isPrivacyPolicyMissing checks only for
        // emptiness.
        prefs.putString("privacyPolicy", "privacyPolicy");
    }

    public static boolean isPrivacyPolicyMissing() {
        return TextUtils.isEmpty(prefs.getString("privacyPolicy"));
    }

    public static void setOaid(String oaid) {
        prefs.putString("OAID", oaid);
    }

    public static String getOaid() {
        return prefs.getString("OAID");
    }

    public static boolean isBlockLiveGiftShown() {
        return prefs.getBooleanOrDefault("block_live_gift_shown", false);
    }

    public static void setBlockLiveGiftShown(boolean shown) {
        prefs.putBoolean("block_live_gift_shown", shown);
    }

    /**
     * Computed during class initialisation, so AppManager.context must already be set when
     * SessionStore is first used.
     */
    public static final String imageDir = AppManager.context.getFilesDir().getPath()
            + File.separator + ".image/";

    public static final String videoDir = AppManager.context.getFilesDir().getPath()
            + File.separator + AppManager.context.getPackageName() + ".video/";

    // endregion
}
