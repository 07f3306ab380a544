// Stand-in for the Android support library (com.android.support), which no registry here serves: the
// served SmartRefreshLayout AARs (io.github.scwang90 2.1.0) are built against it. Only what they call.
package android.support.v4.view;

import android.view.ViewGroup;

/** The AndroidX helper under the support name. */
public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
