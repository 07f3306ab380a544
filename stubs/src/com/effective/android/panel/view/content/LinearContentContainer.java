// Stand-in for PanelSwitchHelper's content area (com.effective.android.panel), which no registry serves.
package com.effective.android.panel.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearContentContainer extends LinearLayout {

    public LinearContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
