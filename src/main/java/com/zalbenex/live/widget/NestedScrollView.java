/*
 * Scroll view that measures each child with an AT_MOST height limit taken from its own height
 * spec, so a child is capped at that height; width follows the usual getChildMeasureSpec rules
 * with padding subtracted.
 */
package com.zalbenex.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {

    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        ViewGroup.LayoutParams lp = (ViewGroup.LayoutParams) child.getLayoutParams();
        int childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width);
        int parentH = View.MeasureSpec.getSize(parentHeightMeasureSpec);
        // Only the size of the parent's height spec is reused; its mode is replaced by AT_MOST and
        // vertical padding is not subtracted.
        int childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(parentH, MeasureSpec.AT_MOST);
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // Children must carry MarginLayoutParams, otherwise this cast fails.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        int childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed, lp.width);
        int parentH = View.MeasureSpec.getSize(parentHeightMeasureSpec);
        // A parent height of 800 with top and bottom margins of 16 gives an AT_MOST limit of 768;
        // heightUsed is not subtracted.
        int childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(parentH - lp.topMargin - lp.bottomMargin, MeasureSpec.AT_MOST);
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }
}
