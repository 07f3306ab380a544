/*
 * Works out the casting dialogs' size. The width comes from a resource that differs by orientation
 * and is resolved against the display metrics, and the height always wraps content.
 */
package org.cybergarage.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.smallnine.live.R;

/**
 * Sizes the casting dialogs: the fixed width of the screen's orientation, content height.
 */
final class MediaRouterDialogHelper {

    private MediaRouterDialogHelper() {
    }

    static int getDialogWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // A square screen is not portrait and gets the major width.
        boolean portrait = metrics.widthPixels < metrics.heightPixels;
        TypedValue value = new TypedValue();
        context.getResources().getValue(portrait ? R.dimen.dlna_dialog_fixed_width_minor : R.dimen.dlna_dialog_fixed_width_major, value, true);
        if (value.type == TypedValue.TYPE_DIMENSION) {
            return (int) value.getDimension(metrics);
        } else if (value.type == TypedValue.TYPE_FRACTION) {
            // A fraction is taken of the screen width, so 80% of 1080 px gives 864; any other
            // value type falls back to WRAP_CONTENT.
            return (int) value.getFraction(metrics.widthPixels, metrics.widthPixels);
        }
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    static int getDialogHeight(Context context) {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
