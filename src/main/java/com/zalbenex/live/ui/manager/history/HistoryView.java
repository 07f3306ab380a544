/*
 * Adds the two filters HistoryPresenter sends to the generic list view: the tab type and the apply
 * date.
 */
package com.zalbenex.live.ui.manager.history;

import app.mvp.GenericListView;

public interface HistoryView extends GenericListView<ApprovalRecord> {
    String getApplyTime();

    String getType();
}
