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
            view.setText(getTabName(tab));
            view.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.home_tab_text));
            view.setCompoundDrawablesWithIntrinsicBounds(0, getTabIcon(tab), 0, 0);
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

    private static int getTabName(RoomType tab) {
        switch (tab) {
            case LIVE:
                return R.string.home_tab_live;
            case MATCH:
                return R.string.home_tab_match;
            case CHAT:
                return R.string.home_tab_chat;
            case THEME:
                return R.string.home_tab_news;
            case USER:
                return R.string.home_tab_user;
            default:
                throw new IllegalArgumentException(tab + " is no tab of the main screen");
        }
    }

    private static int getTabIcon(RoomType tab) {
        switch (tab) {
            case LIVE:
                return R.drawable.selector_tab_live;
            case MATCH:
                return R.drawable.selector_tab_match;
            case CHAT:
                return R.drawable.selector_tab_notice;
            case THEME:
                return R.drawable.selector_tab_news;
            default:
                return R.drawable.selector_tab_user;
        }
    }
}
