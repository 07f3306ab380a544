// Stand-in for the Android support library (com.android.support), which no registry here serves: the
// served emojicon AAR (io.github.rockerhieu 1.4.1) is built against it. Only what it needs.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The base of the emojicon text view; it is AndroidX's. */
public class AppCompatTextView extends androidx.appcompat.widget.AppCompatTextView {
    public AppCompatTextView(Context context) {
        super(context);
    }

    public AppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
