/*
 * Loads one headline page through HeadlineListPresenter against the StandInServer rule and checks
 * what the presenter hands its view. The anonymous HeadlineListView keeps its own PageInfo,
 * starting at page 1 with 20 per page. It stores whatever list setData or appendData receives in
 * shown, so the test waits for that field to become non-null to know a load has answered.
 */
package app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalbenex.live.recyclerview.PageInfo;
import com.zalbenex.live.testing.StandInServer;
import com.zalbenex.live.testing.Waits;
import com.zalbenex.live.ui.provider.HeadlineBannerProvider;
import com.zalbenex.live.ui.provider.HeadlineProvider;

import java.util.List;

import app.mvp.ListItem;
import app.view.HeadlineListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One headline page of the news tab, as HeadlineListPresenter loads it from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HeadlineListPresenterTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private List<? extends ListItem> shown;

    private final HeadlineListView view = new HeadlineListView() {
        private final PageInfo pageInfo = new PageInfo(1, 20);

        @Override
        public void setData(List<? extends ListItem> data, Object loadBy) {
            shown = data;
        }

        @Override
        public void appendData(List<? extends ListItem> data, Object loadBy) {
            shown = data;
        }

        @Override
        public void resetPage() {
            pageInfo.resetPage();
        }

        @Override
        public PageInfo getPageInfo() {
            return pageInfo;
        }

        @Override
        public void cancelLoading() {
        }

        @Override
        public void postShowLoading() {
        }

        @Override
        public void showLoadingDelayed(long delayMillis) {
        }
    };

    @Test
    public void theHotPageStartsWithTheBannerAndACategoryPageHoldsOnlyItsHeadlines() {
        // With second argument 0 the presenter yields four items: a HeadlineBannerItem first, then
        // headlines, the first of which is marked top with is_top 1.
        new HeadlineListPresenter(view, 0).refresh(null);
        Waits.until(() -> shown != null);
        assertEquals(4, shown.size());
        assertTrue(shown.get(0) instanceof HeadlineBannerProvider.HeadlineBannerItem);
        assertEquals(1, ((HeadlineProvider.HeadlineItem) shown.get(1)).getData().getIs_top());

        // Cleared so that the next wait only passes once the second presenter has answered, not on
        // the first page's leftover list.
        shown = null;
        // With second argument 2 the presenter yields a single HeadlineItem, with no banner before
        // it.
        new HeadlineListPresenter(view, 2).refresh(null);
        Waits.until(() -> shown != null);
        assertEquals(1, shown.size());
        assertEquals("头条详情 702", ((HeadlineProvider.HeadlineItem) shown.get(0)).getData().getTitle());
    }
}
