package app.hotmatch;

import app.mvp.GenericListView;

import com.zalbenex.live.model.HotMatchDetail;

/**
 * List view contract for HotMatchDetail items. It adds nothing to GenericListView.
 */
public interface HotMatchDetailView extends GenericListView<HotMatchDetail> {
}
