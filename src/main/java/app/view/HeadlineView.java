package app.view;

import com.zalbenex.live.model.HeadlineBean;
import com.zalbenex.live.model.MovingBean;

import java.util.List;

/**
 * View of the headline detail screen (app.presenter2.HeadlinePresenter): the headline with its
 * recommended articles, then one numbered page of its comments; told when a follow or a comment
 * has gone through.
 */
public interface HeadlineView {
    void showHeadline(HeadlineBean headline, List<HeadlineBean> articles);

    void showComments(int page, List<MovingBean> comments);

    void onFollowToggled();

    void onCommentPosted();
}
