// Stand-in for the Android support library (com.android.support), which no registry here serves: the
// served SmartRefreshLayout AARs (io.github.scwang90 2.1.0) are built against it. Only what they call.
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

/** Type the refresh layout tests its parent's children for; the app's app bars are Material ones. */
public abstract class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context) {
        super(context);
    }

    public abstract int getTotalScrollRange();

    public abstract void addOnOffsetChangedListener(OnOffsetChangedListener listener);

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
