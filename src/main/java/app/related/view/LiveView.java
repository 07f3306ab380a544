package app.related.view;

import com.zalbenex.live.model.LiveBean;

import app.mvp.GenericListView;

/**
 * A result tab of the live search: the live rooms found for the keyword.
 */
public interface LiveView extends GenericListView<LiveBean> {
}
