/*
 * Logging front end over android.util.Log, gated by a debug flag read once from
 * AppManager.isDebug() when the class loads. Debug, info and warn messages are written only when
 * that flag was true, while both error methods always log. Debug output goes through the chunking
 * path, so long bodies are split instead of being cut off.
 */
package com.zalbenex.live.util;

import android.util.Log;

import com.zalbenex.live.AppManager;

public class AppLog {
    private static String TAG = "zalbenex";
    private static boolean DEBUG = AppManager.isDebug();

    public static void debug(String tag, String msg) {
        if(DEBUG) debugChunked(tag, msg);
    }

    public static void info(String tag, String msg) {
        if(DEBUG) Log.i(tag, msg);
    }

    public static void debugChunked(String tag, String longBody) {
        if(tag == null) tag = TAG;
        if (longBody == null) {
            longBody = "null";
        }
        // Bodies are split into 3072-character pieces; for example, 7000 characters are logged as
        // 3072, then 3072, then the remaining 856.
        int maxLogSize = 3072;
        if (longBody.length() <= maxLogSize) {
            Log.d(tag, longBody);
        } else {
            while (longBody.length() > maxLogSize) {
                String leftPart = longBody.substring(0, maxLogSize);
                longBody = longBody.substring(maxLogSize);
                Log.d(tag, leftPart);
            }
            Log.d(tag, longBody);
        }
    }

    public static void warn(String tag, String msg) {
        if(DEBUG) Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void errorWithThrowable(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
