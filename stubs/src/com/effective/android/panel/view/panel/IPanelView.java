// Stand-in for PanelSwitchHelper's panel type (com.effective.android.panel), which no registry serves.
package com.effective.android.panel.view.panel;

public interface IPanelView {
    int getTriggerViewId();
}
