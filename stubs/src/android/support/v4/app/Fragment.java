// Stand-in for the Android support library (com.android.support), which no registry here serves: the
// served emojicon AAR (io.github.rockerhieu 1.4.1) is built against it. Only what it needs.
package android.support.v4.app;

/** The type the emojicon pager fragment extends; the app uses its static input helpers only. */
public class Fragment {
}
