/*
 * Key-value storage on the default MMKV instance, reached through a lazily created singleton. When
 * the class is first loaded, it imports the old "SharedPreferences" file into MMKV, logs every key
 * in debug builds and then clears that file, so later reads come only from MMKV. Absent keys read
 * as false, 0 or an empty string unless a default is passed.
 */
package com.zalbenex.live.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.zalbenex.live.AppManager;
import com.tencent.mmkv.MMKV;

import java.util.Map;

public class PrefsStore {

    // 将旧的SharedPreferences数据迁移到MMKV后清空
    static {
        // Runs once, when the class is first loaded and before getInstance can return, and needs
        // AppManager.application to be set by then.
        MMKV defaultMMKV = MMKV.defaultMMKV();
        SharedPreferences preferences = AppManager.application.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
        defaultMMKV.importFromSharedPreferences(preferences);
        if (AppManager.isDebug()) {
            String[] allKeys = defaultMMKV.allKeys();
            if (allKeys != null) {
                for (String key :allKeys) {
                    AppLog.debug("SpUtil", key + ":" + defaultMMKV.decodeString(key));
                }
            }
        }
        // commit writes the clear synchronously, so the old file is already empty when the block
        // ends and a later import finds nothing.
        preferences.edit().clear().commit();
    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile PrefsStore instance;

    private final MMKV mmkv = MMKV.defaultMMKV();

    private PrefsStore() {
    }

    public static PrefsStore getInstance() {
        if (instance == null) {
            synchronized (PrefsStore.class) {
                if (instance == null) {
                    instance = new PrefsStore();
                }
            }
        }
        return instance;
    }

    public void removeKeys(String... keys) {
        for (String key:keys) {
            mmkv.removeValueForKey(key);
        }
    }


    /**
     * Stores every entry of {@code map}; a null or empty map is ignored.
     *
     * @param map <key, value>
     */
    public void putAll(Map<String, String> map) {
        // Each value is written with encode inside the loop; the editor is applied once after it.
        if (map == null || map.size() == 0) return;
        SharedPreferences.Editor editor = mmkv.edit();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            mmkv.encode(key, value);
        }
        editor.apply();
    }

    public boolean getBoolean(String key) {
        // An absent key reads as false; getBooleanOrDefault lets the caller choose the fallback.
        return mmkv.decodeBool(key, false);
    }

    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return mmkv.decodeBool(key, defaultValue);
    }

    public int getInt(String key) {
        return mmkv.decodeInt(key, 0);
    }

    public String getString(String key) {
        // An absent key reads as an empty string.
        return mmkv.decodeString(key, "");
    }

    public void putBoolean(String key, boolean value) {
        mmkv.encode(key, value);
    }

    @SuppressLint("ApplySharedPref")
    public void putInt(String key, int value) {
        mmkv.encode(key, value);
    }

    public void putString(String key, String value) {
        mmkv.encode(key, value);
    }
}
