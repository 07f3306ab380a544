/*
 * View contract that also supplies the date bounds used to filter each approval request.
 */
package app.replay;

import app.mvp.GenericListView;

import room.ApprovalRecord;

public interface ReplayView extends GenericListView<ApprovalRecord> {
    String getStartDate();

    String getEndDate();
}
