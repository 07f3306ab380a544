package app.brateria;

import app.mvp.GenericListView;

import com.zalbenex.live.model.BrateRiaDetail;

/**
 * List view contract for BrateRiaDetail items. It adds nothing to GenericListView.
 */
public interface BrateRiaDetailView extends GenericListView<BrateRiaDetail> {
}
