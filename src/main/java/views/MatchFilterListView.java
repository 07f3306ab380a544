package views;

import com.zalbenex.live.model.FilterBean;

import java.util.List;

/**
 * One page of the match filter: the competition groups, the country groups, the number of
 * competitions and how many of them are checked.
 */
public interface MatchFilterListView {
    void showFilters(List<FilterBean> list, List<FilterBean> secondList, int total, int selected);
}
