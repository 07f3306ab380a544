package com.zalbenex.live.util;

import com.zalbenex.live.custom.CustomPagerTitleView;
import com.smallnine.live.R;

/**
 * Gives a tab title its text and the app's tab colours and size.
 */
public final class TabTitleBinder {

    private TabTitleBinder() {
    }

    public static void bindTabTitle(CustomPagerTitleView titleView, String title) {
        titleView.setNormalColor(titleView.getResources().getColor(R.color.c_666666));
        titleView.setSelectedColor(titleView.getResources().getColor(R.color.c_333333));
        titleView.setText(title);
        titleView.setTextSize(14);
    }

    /** The same look, for a title view that shows another text now. */
    public static void rebindTabTitle(CustomPagerTitleView titleView, String title) {
        bindTabTitle(titleView, title);
    }
}
