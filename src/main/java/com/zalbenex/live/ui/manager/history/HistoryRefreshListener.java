/*
 * A HistoryHost calls this on each registered listener when its date filter changes, so the lists
 * reload.
 */
package com.zalbenex.live.ui.manager.history;

public interface HistoryRefreshListener {
    // 刷新列表
    void refresh2();
}
