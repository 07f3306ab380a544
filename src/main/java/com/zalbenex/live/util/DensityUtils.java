/*
 * Converts dp values to pixels using the display density, which is read once from the application
 * context when the class loads.
 */
package com.zalbenex.live.util;

import com.zalbenex.live.AppManager;

public class DensityUtils {

    private static float density = AppManager.appContext.getResources().getDisplayMetrics().density;

    /**
     * dp转px
     */
    public static float dpToPx(float dpVal) {
        return dpVal * density;
    }

    /**
     * dp转px
     */
    public static int dpToPxInt(int dpVal) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 28.
        return (int) (dpVal * density + 0.5f);
    }

    public static int dp2px(int dpVal) {
        return dpToPxInt(dpVal);
    }
}
