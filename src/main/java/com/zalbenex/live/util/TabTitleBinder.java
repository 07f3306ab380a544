package com.zalbenex.live.util;

import com.smallnine.live.R;
import com.zalbenex.live.custom.CustomPagerTitleView;

/**
 * Gives a tab title its text and the app's tab colours: the selected tab stands out.
 */
public final class TabTitleBinder {

    private TabTitleBinder() {
    }

    public static void bindTabTitle(CustomPagerTitleView titleView, String title) {
        titleView.setText(title);
        titleView.setTextColor(titleView.getContext().getResources().getColorStateList(R.color.news_tab_title, null));
    }
}
