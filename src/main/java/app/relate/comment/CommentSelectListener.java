/*
 * Callback through which a selected video comment is passed on so its details get shown.
 */
package app.relate.comment;

import com.zalbenex.live.ui.relate.model.RelatedVideoComment;

public interface CommentSelectListener {

    /**
     * 显示评论的详情
     *
     * @param relatedVideoComment 视频评论
     */
    void showCommentDetail(RelatedVideoComment relatedVideoComment);
}
