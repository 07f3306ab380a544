/*
 * Looks up strings through the application object from AppManager, for code that has no Context at
 * hand, and through a given Context in one method; getString is an alias of getAppString.
 */
package com.zalbenex.live.util;

import android.content.Context;

import com.zalbenex.live.AppManager;

public class ResUtils {

    public static String getAppString(int strRes) {
        return AppManager.getInstance().getResources().getString(strRes);
    }

    public static String getAppStringFormatted(int strRes, Object... o) {
        return AppManager.getInstance().getString(strRes, o);
    }

    public static String getContextString(Context context, int strRes) {
        return context.getResources().getString(strRes);
    }

    public static String getString(int strRes) {
        return getAppString(strRes);
    }
}
