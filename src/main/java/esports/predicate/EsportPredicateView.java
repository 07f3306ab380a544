package esports.predicate;

import entity.ListItem;

import java.util.List;

import mvp.ActiveListener;
import mvp.BaseView;

/**
 * Implemented by EsportPredicateFragment; the ids come from its arguments and are 0 when missing.
 */
public interface EsportPredicateView extends BaseView, ActiveListener {
    int getGameId();

    void onDataLoaded(List<ListItem> data);

    int getMatchId();
}
