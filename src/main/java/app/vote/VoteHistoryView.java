/*
 * Lets VoteHistoryPresenter read the confirmed date range filters from the list screen.
 */
package app.vote;

import app.mvp.GenericListView;
import app.vote.model.VoteDetail;

public interface VoteHistoryView extends GenericListView<VoteDetail> {
    String getStartDateParam();

    String getEndDateParam();
}
