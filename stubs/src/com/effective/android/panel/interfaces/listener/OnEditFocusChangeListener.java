// Stand-in for PanelSwitchHelper's listener type (com.effective.android.panel), which no registry serves.
package com.effective.android.panel.interfaces.listener;

import android.view.View;

public interface OnEditFocusChangeListener {
    void onFocusChange(View view, boolean hasFocus);
}
