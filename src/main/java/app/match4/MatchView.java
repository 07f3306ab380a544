/*
 * View contract for the reserved-match list, adding an end-of-paging signal to the generic list
 * callbacks.
 */
package app.match4;

import app.mvp.GenericListView;

public interface MatchView extends GenericListView<MatchItem> {
    void onLastPage();
}
