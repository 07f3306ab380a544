// Stand-in for the Android support library (com.android.support), which no registry here serves: the
// served SmartRefreshLayout AARs (io.github.scwang90 2.1.0) are built against it. Only what they call.
package android.support.design.widget;

import android.content.Context;
import android.view.ViewGroup;

/** Type the refresh layout tests its parent for; the app's coordinator layouts are AndroidX ones. */
public abstract class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
