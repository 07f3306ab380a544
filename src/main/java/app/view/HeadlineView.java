package app.view;

import com.zalbenex.live.model.HeadlineBean;
import com.zalbenex.live.model.MovingBean;

import java.util.List;

/**
 * View of the headline detail screen (app.presenter2.HeadlinePresenter): the headline with its
 * recommended articles, then one page of its comments.
 */
public interface HeadlineView {
    void showHeadline(HeadlineBean headline, List<HeadlineBean> articles);

    void showComments(List<MovingBean> comments);
}
