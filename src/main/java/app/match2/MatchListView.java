/*
 * View contract that ties the generic list view to MatchItem rows.
 */
package app.match2;

import app.mvp.GenericListView;

public interface MatchListView extends GenericListView<MatchItem> {
}
