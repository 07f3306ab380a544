// Stand-in for the Android support library (com.android.support), which no registry here serves: the
// served SmartRefreshLayout AARs (io.github.scwang90 2.1.0) are built against it. Only what they call.
package android.support.v4.content;

import android.content.Context;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
