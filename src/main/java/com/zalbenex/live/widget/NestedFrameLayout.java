package com.zalbenex.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of the recommend page, which lies in the live tab's ViewPager2. The banner inside it keeps
 * its horizontal drags from the outer pager itself (Banner.setIntercept), so this adds nothing to
 * FrameLayout.
 */
public class NestedFrameLayout extends FrameLayout {

    public NestedFrameLayout(Context context) {
        super(context);
    }

    public NestedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
