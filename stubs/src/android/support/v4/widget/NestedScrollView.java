// Stand-in for the Android support library (com.android.support), which no registry here serves: the
// served SmartRefreshLayout AARs (io.github.scwang90 2.1.0) are built against it. Only what they call.
package android.support.v4.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** Type the refresh layout tests its content for; the app's scroll views are AndroidX ones. */
public abstract class NestedScrollView extends FrameLayout {
    public NestedScrollView(Context context) {
        super(context);
    }

    public abstract void fling(int velocityY);
}
