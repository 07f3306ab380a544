// Stand-in for the Android support library (com.android.support), which no registry here serves: the
// served SmartRefreshLayout AARs (io.github.scwang90 2.1.0) are built against it. Only what they call.
package android.support.v4.view;

/** Type the refresh layout tests its content for; no view of this app is one. */
public interface NestedScrollingChild {
}
