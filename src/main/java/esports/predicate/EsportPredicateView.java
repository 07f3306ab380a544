/*
 * Contract the presenter uses to read the match ids and deliver the loaded rows.
 */
package esports.predicate;

import app.mvp.ListItem;

import java.util.List;

import app.base.ActiveListener;
import app.base.BaseView;

public interface EsportPredicateView extends BaseView, ActiveListener {
    int getGameId();

    void onDataLoaded(List<ListItem> data);

    int getMatchId();
}
