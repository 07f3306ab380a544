/*
 * A vertical list view that, on each finger lift, asks a PanelSwitchHelper supplied from outside
 * to hook the system back action before normal RecyclerView touch handling runs. The helper is
 * injected through setPanelSwitchHelper after construction; while it is null, touches go straight
 * to the superclass.
 */
package com.zalbenex.live.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.effective.android.panel.PanelSwitchHelper;

public class AutoHidePanelRecyclerView extends RecyclerView {

    public AutoHidePanelRecyclerView(Context context) {
        this(context, null);
    }

    public AutoHidePanelRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoHidePanelRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Every constructor funnels here, so each instance starts with a vertical
        // LinearLayoutManager; a later setLayoutManager call replaces it.
        setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only ACTION_UP triggers the hook, and the event is still passed to super.onTouchEvent
        // afterwards.
        if (ev != null && ev.getAction() == MotionEvent.ACTION_UP && ev.getAction() != MotionEvent.ACTION_CANCEL) {
            if (panelSwitchHelper != null) {
                panelSwitchHelper.hookSystemBackByPanelSwitcher();
            }
        }
        return super.onTouchEvent(ev);
    }

    PanelSwitchHelper panelSwitchHelper;

    public void setPanelSwitchHelper(PanelSwitchHelper panelSwitchHelper) {
        this.panelSwitchHelper = panelSwitchHelper;
    }
}
