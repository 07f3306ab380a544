/*
 * Fetches the WindowManager system service from a context, cast to its type.
 */
package com.zalbenex.live.util;

import android.content.Context;
import android.view.WindowManager;

public class WindowUtils {
    public static WindowManager getWindowManager(Context context){
        return (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
    }
}
