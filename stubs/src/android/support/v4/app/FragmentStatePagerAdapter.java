// Stand-in for the Android support library (com.android.support), which no registry here serves: the
// served emojicon AAR (io.github.rockerhieu 1.4.1) is built against it. Only what it needs.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;

/** The base of the emojicon pager's adapter; the app never shows that pager. */
public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    public FragmentStatePagerAdapter(FragmentManager fragmentManager) {
    }
}
