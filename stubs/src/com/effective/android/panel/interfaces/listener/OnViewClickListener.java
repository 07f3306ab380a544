// Stand-in for PanelSwitchHelper's listener type (com.effective.android.panel), which no registry serves.
package com.effective.android.panel.interfaces.listener;

import android.view.View;

public interface OnViewClickListener {
    void onClickBefore(View view);
}
