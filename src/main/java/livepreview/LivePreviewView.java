/*
 * Ties the live preview presenter and fragment to the generic list view contract for LivePreview
 * items.
 */
package livepreview;

import com.zalbenex.live.model.LivePreview;

import app.mvp.GenericListView;

public interface LivePreviewView extends GenericListView<LivePreview> {
}
