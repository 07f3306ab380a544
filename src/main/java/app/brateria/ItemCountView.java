package app.brateria;

import app.mvp.GenericListView;

import app.model.match.MatchInfo;

/**
 * List view for MatchInfo items that also has to report a total count.
 */
public interface ItemCountView extends GenericListView<MatchInfo> {
    int getTotalCount();
}
