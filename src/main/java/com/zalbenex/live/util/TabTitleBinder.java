package com.zalbenex.live.util;

import com.smallnine.live.R;
import com.zalbenex.live.custom.CustomPagerTitleView;

/**
 * Styles a tab title of the screens' dark header strips: 14sp, half-white until selected, white
 * while selected.
 */
public class TabTitleBinder {

    public static void bindTabTitle(CustomPagerTitleView titleView, String title) {
        titleView.setNormalColor(titleView.getResources().getColor(R.color.c_80FFFFFF));
        titleView.setSelectedColor(titleView.getResources().getColor(R.color.white));
        titleView.setText(title);
        titleView.setTextSize(14);
    }

    /** The same styling, for a title view that is bound again. */
    public static void rebindTabTitle(CustomPagerTitleView titleView, String title) {
        bindTabTitle(titleView, title);
    }
}
