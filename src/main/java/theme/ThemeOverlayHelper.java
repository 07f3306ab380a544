/*
 * Builds a Context that applies the Material theme overlay read from a view's attributes or
 * default style. The context is wrapped in a ContextThemeWrapper unless it is already a wrapper
 * with that same theme. Any android:theme or app:theme from the attributes is then forced on top.
 * With no overlay found, the original context comes back unchanged.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ThemeOverlayHelper {
    private static final int[] themeAttrs = { android.R.attr.theme, R.attr.theme };
    private static final int[] overlayAttrs = { R.attr.materialThemeOverlay };

    private static int getThemeAttrResource(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, themeAttrs);
        // android:theme takes precedence; app:theme is read only when the platform attribute is
        // absent.
        int theme = ta.getResourceId(0, 0);
        if ( theme == 0 ) {
            theme = ta.getResourceId(1, 0);
        }
        // The TypedArray is recycled before returning, since it is a pooled resource.
        ta.recycle();
        return theme;
    }

    private static int getOverlayAttrResource(Context context, AttributeSet attrs, int defAttr, int defStyle) {
        // defAttr and defStyle let the overlay come from a default style when the attributes set
        // none.
        TypedArray ta = context.obtainStyledAttributes(attrs, overlayAttrs, defAttr, defStyle);
        int theme = ta.getResourceId(0, 0);
        ta.recycle();
        return theme;
    }

    public static Context createOverlayContext(final Context context, final AttributeSet attrs, int defAttr, int defStyle) {
        Context ctx = context;
        int overlay = getOverlayAttrResource(context, attrs, defAttr, defStyle);
        boolean createNewContext = true;
        if (context instanceof ContextThemeWrapper) {
            // A wrapper already using this overlay is not wrapped again.
            createNewContext = ( ((ContextThemeWrapper)context).getThemeResId() != overlay );
        }

        if ( overlay != 0 && createNewContext ) {
            ctx = new ContextThemeWrapper(context, overlay);

            int t = getThemeAttrResource(context, attrs);
            if ( t != 0 ) {
                // Forcing the view's own theme makes its values override those of the overlay.
                ctx.getTheme().applyStyle(t, true);
            }
        }
        return ctx;
    }
}
