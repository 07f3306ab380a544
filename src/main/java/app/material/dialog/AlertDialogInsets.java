/*
 * Works out the space between a Material alert dialog's window edge and its drawn background, then
 * wraps a background drawable with that space. computeInsets reads the four background inset
 * attributes from the MaterialAlertDialog style. It returns them as a Rect already mapped to left
 * and right for the current layout direction, and insetDrawable applies such a Rect to a drawable.
 */
package app.material.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.internal.ThemeEnforcement;

public class AlertDialogInsets {

  public static Rect computeInsets(Context context, int defStyleAttr, int defStyleRes) {
    TypedArray a =
        ThemeEnforcement.obtainStyledAttributes(
            context,
            null,
            R.styleable.MaterialAlertDialog,
            defStyleAttr,
            defStyleRes);

    // Each inset falls back to the Material default dimension when neither the theme nor the style
    // sets the attribute.
    int backgroundInsetStart =
        a.getDimensionPixelSize(
            R.styleable.MaterialAlertDialog_backgroundInsetStart,
            context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));

    int backgroundInsetTop =
        a.getDimensionPixelSize(
            R.styleable.MaterialAlertDialog_backgroundInsetTop,
            context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));

    int backgroundInsetEnd =
        a.getDimensionPixelSize(
            R.styleable.MaterialAlertDialog_backgroundInsetEnd,
            context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));

    int backgroundInsetBottom =
        a.getDimensionPixelSize(
            R.styleable.MaterialAlertDialog_backgroundInsetBottom,
            context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));

    // Recycled only after all four values are read; the TypedArray must not be used after this
    // call.
    a.recycle();

    boolean isRtl =
        context.getResources().getConfiguration().getLayoutDirection()
            == View.LAYOUT_DIRECTION_RTL;
    // In a right-to-left layout, start is the right side, so start and end swap: a start inset of
    // 24 and an end inset of 16 become left 16 and right 24.
    if (isRtl) {
      return new Rect(
          backgroundInsetEnd, backgroundInsetTop, backgroundInsetStart, backgroundInsetBottom);

    } else {
      return new Rect(
          backgroundInsetStart, backgroundInsetTop, backgroundInsetEnd, backgroundInsetBottom);
    }
  }

  public static InsetDrawable insetDrawable(Drawable dialogBackground, Rect computedInsets) {
    return new InsetDrawable(
        dialogBackground,
        computedInsets.left,
        computedInsets.top,
        computedInsets.right,
        computedInsets.bottom);
  }
}
