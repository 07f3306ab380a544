package app.hotmatch;

import app.mvp.GenericListView;

import app.model.match.MatchInfo;

/**
 * List view for MatchInfo items that also reports its match type (2 football, 1 basketball, 4
 * esports), which picks the list the presenter asks for.
 */
public interface ItemCountView extends GenericListView<MatchInfo> {
    int getMatchType();
}
