/*
 * Lets list fragments read the shared date filter and subscribe to refreshes when that date
 * changes.
 */
package com.zalbenex.live.ui.manager.history;

public interface HistoryHost {
    void removeRefreshListener(HistoryRefreshListener refreshListener);

    String getDate();

    void addRefreshListener(HistoryRefreshListener refreshListener);
}
