// Stand-in for PanelSwitchHelper's panel (com.effective.android.panel), which no registry serves:
// a frame that its trigger view (attribute panel_triggerView) opens.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class PanelView extends FrameLayout implements IPanelView {

    private final int triggerViewId;

    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        triggerViewId = attrs == null ? View.NO_ID
                : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "panel_triggerView", View.NO_ID);
    }

    @Override
    public int getTriggerViewId() {
        return triggerViewId;
    }
}
