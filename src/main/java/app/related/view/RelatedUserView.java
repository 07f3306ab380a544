package app.related.view;

import com.zalbenex.live.model.UserInfo;

import app.mvp.GenericListView;

/**
 * A result tab of the live search: the anchors found for the keyword.
 */
public interface RelatedUserView extends GenericListView<UserInfo> {
}
