/*
 * Adds nothing to GenericListView; only fixes its item type to RelatedVideoComment.
 */
package video.comment;

import com.zalbenex.live.ui.relate.model.RelatedVideoComment;

import app.mvp.GenericListView;

public interface RelatedCommentView extends GenericListView<RelatedVideoComment> {
}
