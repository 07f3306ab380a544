/*
 * The contract between MatchDataPresenter and MatchDataFragment. It carries a status code, a team
 * logo URL for each side, and for each side three lists: column headers, per-row player headers,
 * and the cells of each row.
 */
package matchstats;

import java.util.List;

import live.match.table.DetailedMatchTableRow;
import live.match.table.MatchTableRow;
import live.match.table.PlainMatchTableRow;

import app.base2.ActivityCallback;

import app.base.ActiveListener;
import app.base.BaseView;

public interface MatchDataView extends ActivityCallback, ActiveListener, BaseView {
    void showAwayMessage(String str);

    void showAwayStats(List<PlainMatchTableRow> list, List<DetailedMatchTableRow> list2, List<List<MatchTableRow>> list3);

    void showHomeMessage(String str);

    void showHomeStats(List<PlainMatchTableRow> list, List<DetailedMatchTableRow> list2, List<List<MatchTableRow>> list3);

    // 1: no data, 2: request failed, 3: data available
    void showState(int i);
}
