package org.cybergarage.ui;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

/**
 * Colours of the casting dialogs, taken from the theme.
 */
final class MediaRouterThemeHelper {

    private MediaRouterThemeHelper() {
    }

    /** The theme's accent colour, which the dialog buttons use for their text. */
    static int getButtonTextColor(Context context) {
        return MaterialColors.getColor(context, android.R.attr.colorAccent, 0xFF1E88E5);
    }
}
