package app.related.view;

import com.zalbenex.live.model.HeadlineBean;

import app.mvp.GenericListView;

/**
 * A result tab of the live search: the headlines found for the keyword.
 */
public interface HeadlineView extends GenericListView<HeadlineBean> {
}
