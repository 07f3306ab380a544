package com.zalbenex.live.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.smallnine.live.R;

import java.util.List;

import app.transform.RoomType;

/**
 * The main screen's bottom tab bar: one tab (icon and name) per page of the main pager. A tap
 * reports the tab to the listener; the screen then selects it.
 */
public class HomeTabLayout extends LinearLayout {

    public interface OnSwitchTabListener {
        void onSwitchTab(RoomType switchTab);
    }

    /** Name and icon of each tab, in RoomType order (LIVE, MATCH, CHAT, THEME, USER); the forum has none. */
    private static final int[] NAMES = {R.string.home_tab_live, R.string.home_tab_match, R.string.home_tab_chat,
            R.string.home_tab_news, R.string.home_tab_user};
    private static final int[] ICONS = {R.drawable.selector_tab_live, R.drawable.selector_tab_match,
            R.drawable.selector_tab_notice, R.drawable.selector_tab_news, R.drawable.selector_tab_user};

    private OnSwitchTabListener listener;

    public HomeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnSwitchTabListener(OnSwitchTabListener listener) {
        this.listener = listener;
    }

    /** Builds one tab per entry, in the given order. */
    public void setTabs(List<RoomType> tabs) {
        removeAllViews();
        for (RoomType tab : tabs) {
            TextView view = new TextView(getContext());
            view.setTag(tab);
            view.setGravity(Gravity.CENTER);
            view.setText(NAMES[tab.ordinal()]);
            view.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.home_tab_text));
            view.setCompoundDrawablesWithIntrinsicBounds(0, ICONS[tab.ordinal()], 0, 0);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSwitchTab(tab);
                }
            });
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    /** Marks the tab as the selected one (icon and text colour). */
    public void setCurrentTab(RoomType current) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(getChildAt(i).getTag() == current);
        }
    }
}
