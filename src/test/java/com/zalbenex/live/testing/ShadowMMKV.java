/*
 * Stands in for MMKV's storage with one static map that every MMKV instance shares. encode puts
 * into the map, and each decode returns the stored value only when its type matches, otherwise the
 * caller's default. edit hands back the default MMKV as the editor, and apply and commit do
 * nothing.
 */
package com.zalbenex.live.testing;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * MMKV's native library is built for Android and can't load on the JVM that runs Robolectric.
 * This shadow (registered in robolectric.properties) keeps the default MMKV's values in memory
 * for the members the app calls. Each start of the app (MMKV.initialize in AppManager.onCreate,
 * once per test) begins with empty storage, like a fresh install.
 */
@Implements(MMKV.class)
public class ShadowMMKV {

    /**
     * Holds no per-instance split, so every MMKV object reads and writes the same entries; only
     * initialize empties it.
     */
    private static final Map<String, Object> values = new HashMap<>();
    /**
     * Cached so defaultMMKV answers the same object each time; initialize does not reset it, so it
     * outlives a test.
     */
    private static MMKV defaultInstance;

    @Implementation
    protected static String initialize(Context context) {
        values.clear();
        // Answers a path under the app's files dir as MMKV would; nothing is created there.
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    @Implementation
    protected static MMKV defaultMMKV() {
        if (defaultInstance == null) {
            // Built by reflection through the constructor that takes a long, so no native setup
            // runs; this shadow never reads the value passed.
            defaultInstance = ReflectionHelpers.callConstructor(MMKV.class,
                    ReflectionHelpers.ClassParameter.from(long.class, 1L));
        }
        return defaultInstance;
    }

    @Implementation
    protected boolean encode(String key, String value) {
        values.put(key, value);
        return true;
    }

    @Implementation
    protected boolean encode(String key, boolean value) {
        values.put(key, value);
        return true;
    }

    @Implementation
    protected boolean encode(String key, int value) {
        values.put(key, value);
        return true;
    }

    @Implementation
    protected String decodeString(String key) {
        return decodeString(key, null);
    }

    @Implementation
    protected String decodeString(String key, String defaultValue) {
        Object value = values.get(key);
        // A key written with another type reads as the default: after encode("k", 1),
        // decodeString("k", "x") gives "x".
        return value instanceof String ? (String) value : defaultValue;
    }

    @Implementation
    protected boolean decodeBool(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    @Implementation
    protected int decodeInt(String key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    @Implementation
    protected String[] allKeys() {
        return values.keySet().toArray(new String[0]);
    }

    @Implementation
    protected void removeValueForKey(String key) {
        values.remove(key);
    }

    @Implementation
    protected int importFromSharedPreferences(SharedPreferences preferences) {
        Map<String, ?> all = preferences.getAll();
        // Copies every entry as it is and overwrites equal keys, so a Long or Float from the
        // preferences is stored but no decode here returns it.
        values.putAll(all);
        return all.size();
    }

    @Implementation
    protected SharedPreferences.Editor edit() {
        return defaultMMKV();
    }

    @Implementation
    protected void apply() {
    }

    @Implementation
    protected boolean commit() {
        // Always reports success, since the map was already written.
        return true;
    }
}
