/*
 * Lets the approval presenter read the view's current date-range filter.
 */
package live.approval;

import app.mvp.GenericListView;
import room.ApprovalRecord;

public interface ApprovalView extends GenericListView<ApprovalRecord> {

    String getStartDate();

    String getEndDate();
}
