// Stand-in for PanelSwitchHelper (com.effective.android.panel), which no registry serves: it
// switches the panels of a PanelSwitchLayout. A click on a panel's trigger view opens that panel
// (the keyboard is hidden), a second click or a focus on the input closes it; the listeners hear
// each change. No keyboard height is measured: a panel keeps the height of its layout.
package com.effective.android.panel;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.effective.android.panel.interfaces.listener.OnEditFocusChangeListener;
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.interfaces.listener.OnViewClickListener;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.panel.PanelView;

import java.util.ArrayList;
import java.util.List;

public final class PanelSwitchHelper {

    private final PanelSwitchLayout layout;
    private final Builder builder;
    private PanelView openPanel;

    private PanelSwitchHelper(Builder builder, PanelSwitchLayout layout) {
        this.builder = builder;
        this.layout = layout;
        if (layout == null) {
            return;
        }
        for (PanelView panel : layout.panels()) {
            panel.setVisibility(View.GONE);
            View trigger = layout.getRootView().findViewById(panel.getTriggerViewId());
            if (trigger != null) {
                trigger.setOnClickListener(v -> {
                    for (OnViewClickListener listener : builder.clickListeners) {
                        listener.onClickBefore(v);
                    }
                    if (openPanel == panel) {
                        close();
                    } else {
                        open(panel);
                    }
                });
            }
        }
        View input = layout.findViewById(layout.getEditTextId());
        if (input != null) {
            input.setOnFocusChangeListener((v, hasFocus) -> {
                for (OnEditFocusChangeListener listener : builder.focusListeners) {
                    listener.onFocusChange(v, hasFocus);
                }
                if (hasFocus && openPanel != null) {
                    openPanel.setVisibility(View.GONE);
                    openPanel = null;
                    for (OnPanelChangeListener listener : builder.panelListeners) {
                        listener.onKeyboard();
                    }
                }
            });
        }
    }

    private void open(PanelView panel) {
        if (openPanel != null) {
            openPanel.setVisibility(View.GONE);
        }
        openPanel = panel;
        panel.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = panel.getLayoutParams();
        int height = params != null && params.height > 0 ? params.height : panel.getHeight();
        for (OnPanelChangeListener listener : builder.panelListeners) {
            listener.onPanel(panel);
            listener.onPanelSizeChange(panel, true, 0, 0, layout.getWidth(), height);
        }
        for (OnKeyboardStateListener listener : builder.keyboardListeners) {
            // Keyboard listeners only ever hear this call, with the keyboard hidden and a height
            // of 0, and only when a panel opens. The library instead reports each real show and
            // hide of the soft keyboard, with its height.
            listener.onKeyboardChange(false, 0);
        }
    }

    private void close() {
        openPanel.setVisibility(View.GONE);
        openPanel = null;
        for (OnPanelChangeListener listener : builder.panelListeners) {
            listener.onNone();
        }
    }

    /** True when no panel is open. */
    public boolean isResetState() {
        return openPanel == null;
    }

    /** Closes the open panel, if any. */
    public void resetState() {
        if (openPanel != null) {
            close();
        }
    }

    /** Closes the open panel, if any: true when there was one (the back press is then used up). */
    public boolean hookSystemBackByPanelSwitcher() {
        if (openPanel == null) {
            return false;
        }
        close();
        return true;
    }

    public static final class Builder {
        private final Fragment fragment;
        private final List<OnEditFocusChangeListener> focusListeners = new ArrayList<>();
        private final List<OnViewClickListener> clickListeners = new ArrayList<>();
        private final List<OnKeyboardStateListener> keyboardListeners = new ArrayList<>();
        private final List<OnPanelChangeListener> panelListeners = new ArrayList<>();

        public Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder addEditTextFocusChangeListener(OnEditFocusChangeListener listener) {
            focusListeners.add(listener);
            return this;
        }

        public Builder addViewClickListener(OnViewClickListener listener) {
            clickListeners.add(listener);
            return this;
        }

        public Builder addKeyboardStateListener(OnKeyboardStateListener listener) {
            keyboardListeners.add(listener);
            return this;
        }

        public Builder addPanelChangeListener(OnPanelChangeListener listener) {
            panelListeners.add(listener);
            return this;
        }

        /**
         * The flag is ignored in this stub. In the library it turns on logging of the helper's
         * internal events.
         */
        public Builder logTrack(boolean log) {
            return this;
        }

        public PanelSwitchHelper build() {
            View root = fragment.getView();
            return new PanelSwitchHelper(this, root == null ? null : PanelSwitchLayout.find(root));
        }
    }
}
