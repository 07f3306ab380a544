/*
 * View contract for the related comment list, adding a callback for a posted comment.
 */
package app.relatedcomment;

import com.zalbenex.live.ui.relate.model.RelatedVideoComment;

import app.mvp.GenericListView;

public interface RelatedCommentView extends GenericListView<RelatedVideoComment> {

    // 发表评论成功
    void onCommentPosted(RelatedVideoComment comment);

}
