/*
 * Declares a single no-argument refresh call for types that can be told to refresh.
 */
package com.zalbenex.live.ui.search;

public interface Refreshable {
    void refresh();
}
