/*
 * Runs HeadlinePresenter.loadDetail against the StandInServer rule and records each view callback
 * as one text line in shown. showHeadline writes the title, the author's nickname and the ids of
 * the accompanying articles. showComments writes each comment as id:content. One loadDetail call
 * produces a headline line followed by a comments line, so the test waits for two new lines after
 * each call.
 */
package app.presenter2;

import static org.junit.Assert.assertEquals;

import com.zalbenex.live.model.HeadlineBean;
import com.zalbenex.live.model.MovingBean;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;

import java.util.ArrayList;
import java.util.List;

import app.view.HeadlineView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeadlinePresenterTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private final List<String> shown = new ArrayList<>();

    private final HeadlineView detail = new HeadlineView() {
        @Override
        public void showHeadline(HeadlineBean headline, List<HeadlineBean> articles) {
            StringBuilder line = new StringBuilder(headline.getTitle() + " by " + headline.getUser_nickname() + " +");
            articles.forEach(article -> line.append(" ").append(article.getId()));
            shown.add(line.toString());
        }

        @Override
        public void showComments(int page, List<MovingBean> comments) {
            StringBuilder line = new StringBuilder("comments");
            comments.forEach(comment -> line.append(" ").append(comment.getId()).append(":").append(comment.getContent()));
            shown.add(line.toString());
        }

        @Override
        public void onFollowToggled() {
        }

        @Override
        public void onCommentPosted() {
        }
    };

    @Test
    public void theDetailShowsTheHeadlineItsRecommendationsAndItsCommentsInTheChosenOrder() {
        HeadlinePresenter presenter = new HeadlinePresenter(detail);
        // With second argument 0 the comments arrive as 901 then 900; with 1 the same two comments
        // arrive as 900 then 901, while the headline line stays the same.
        presenter.loadDetail(1, 0, 700);
        // Waiting here before the second load keeps the four lines in call order, so the list
        // comparison below is exact.
        Waits.until(() -> shown.size() == 2);
        presenter.loadDetail(1, 1, 700);
        Waits.until(() -> shown.size() == 4);
        assertEquals(List.of("头条详情 700 by 作者甲 + 701 702", "comments 901:晚评论 900:早评论",
                "头条详情 700 by 作者甲 + 701 702", "comments 900:早评论 901:晚评论"), shown);
    }
}
