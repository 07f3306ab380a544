package app.theme;

import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Colours of the theme of a view's context, by attribute (e.g. R.attr.colorAccent).
 */
public final class ThemeColors {

    private ThemeColors() {
    }

    /** The colour the attribute names in the view's theme; 0 when the theme does not set it. */
    public static int resolveColor(View view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.resourceId != 0 ? ContextCompat.getColor(view.getContext(), value.resourceId) : value.data;
    }
}
