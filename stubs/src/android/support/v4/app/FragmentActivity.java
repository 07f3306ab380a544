// Stand-in for the Android support library (com.android.support), which no registry here serves: the
// served SmartRefreshLayout AARs (io.github.scwang90 2.1.0) are built against it. Only what they call.
package android.support.v4.app;

import android.app.Activity;

/** Type the refresh layout tests its context for; the app's activities are AndroidX ones. */
public abstract class FragmentActivity extends Activity {
    public abstract FragmentManager getSupportFragmentManager();
}
