package app.related.view;

import com.zalbenex.live.model.MatchListBean;

import app.mvp.GenericListView;

/**
 * A result tab of the live search: the matches found for the keyword.
 */
public interface RelatedMatchView extends GenericListView<MatchListBean> {
}
