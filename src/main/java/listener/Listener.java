package listener;

import android.view.View;

/**
 * Gets the picker's custom layout once it is inflated, to find its views and wire its buttons.
 */
public interface Listener {
    void customLayout(View v);
}
