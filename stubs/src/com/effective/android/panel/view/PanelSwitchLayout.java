// Stand-in for PanelSwitchHelper's root layout (com.effective.android.panel), which no registry
// serves: it holds the content and the panels; attribute panel_editText names the input.
package com.effective.android.panel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.effective.android.panel.view.panel.PanelView;

import java.util.ArrayList;
import java.util.List;

/**
 * This layout only reads its input's id from an attribute and finds its panels by walking the view
 * tree; unlike PanelSwitchHelper's layout, it does not open panels or follow the keyboard itself.
 */
public class PanelSwitchLayout extends LinearLayout {

    private final int editTextId;

    public PanelSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        editTextId = attrs == null ? View.NO_ID
                : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "panel_editText", View.NO_ID);
    }

    public int getEditTextId() {
        return editTextId;
    }

    /** The panels under this layout. */
    public List<PanelView> panels() {
        List<PanelView> panels = new ArrayList<>();
        collect(this, panels);
        return panels;
    }

    /** Lets go of the panels' listeners. */
    public void recycle() {
        for (PanelView panel : panels()) {
            View trigger = getRootView().findViewById(panel.getTriggerViewId());
            if (trigger != null) {
                trigger.setOnClickListener(null);
            }
        }
    }

    /** The first PanelSwitchLayout in this view tree, or null. */
    public static PanelSwitchLayout find(View view) {
        if (view instanceof PanelSwitchLayout) {
            return (PanelSwitchLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                PanelSwitchLayout found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<PanelView> panels) {
        if (view instanceof PanelView) {
            panels.add((PanelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), panels);
            }
        }
    }
}
