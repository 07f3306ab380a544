/*
 * Checks the paging contract of BindingGenericListFragment through a minimal String list.
 * RowsFragment builds a RowsPresenter that only records the page numbers asked of it, and a
 * RowsAdapter that renders each string in a stock one-line layout. setUp attaches the fragment to
 * a Robolectric activity. Each test then drives the fragment the way a presenter would, with
 * refresh, setData, onLoadMore and appendData, and reads the result back from the adapter, its
 * load-more module, the fragment's PageInfo and the swipe layout. Twenty rows count as a full page
 * here, and fewer rows end loading.
 */
package app.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseGenericListFragmentTest {

    public interface RowsView extends GenericListView<String> {
    }

    public static class RowsPresenter extends BaseGenericListPresenter<String, RowsView> {
        /**
         * Both requestPage and onLoadMore add to this list, so the tests can tell which page
         * number the fragment passed on each request.
         */
        final List<Integer> requestedPages = new ArrayList<>();

        public RowsPresenter(RowsView view) {
            super(view);
        }

        @Override
        public void requestPage(int page, Object loadBy) {
            requestedPages.add(page);
        }

        @Override
        public void onLoadMore(int page, Object loadBy) {
            requestedPages.add(page);
        }
    }

    /**
     * Implements LoadMoreModule so that getLoadMoreModule on this adapter returns a module the
     * tests can query for load-more state.
     */
    public static class RowsAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {
        public RowsAdapter() {
            super(android.R.layout.simple_list_item_1);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            holder.setText(android.R.id.text1, item);
        }
    }

    public static class RowsFragment extends BindingGenericListFragment<String, RowsView, RowsPresenter> implements RowsView {
        @Override
        protected RowsPresenter createPresenter() {
            return new RowsPresenter(this);
        }

        @Override
        protected AdapterFactory<BaseQuickAdapter<String, BaseViewHolder>> createAdapter() {
            // The fragment receives a factory rather than an adapter, so the fragment decides when
            // the RowsAdapter is built.
            return RowsAdapter::new;
        }

        /**
         * Exposes the inherited presenter field so the tests can read requestedPages.
         */
        RowsPresenter rowsPresenter() {
            return presenter;
        }
    }

    private RowsFragment fragment;

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new RowsFragment();
        // commitNow followed by idling the main looper runs the fragment through view creation
        // before any test calls it, so its binding and adapter already exist.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Each row is the prefix followed by its index, so rows("c", 5) gives c0 to c4, and the last
     * appended row is c4.
     */
    private static List<String> rows(String prefix, int count) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            rows.add(prefix + i);
        }
        return rows;
    }

    private LoadMoreStatus loadMoreStatus() {
        return fragment.adapter.getLoadMoreModule().getLoadMoreStatus();
    }

    @Test
    public void firstPageReplacesAndNextPagesAppendUntilAShortPageEndsLoading() {
        // setData replaces the adapter's data, so after the second call only the b rows remain,
        // and a full page of 20 leaves load more enabled.
        fragment.refresh();
        fragment.setData(rows("a", 20), null);
        fragment.setData(rows("b", 20), null);
        assertEquals(rows("b", 20), fragment.adapter.getData());
        assertTrue(fragment.adapter.getLoadMoreModule().isEnableLoadMore());

        fragment.onLoadMore();
        // A page of 5 is short: it is appended after the 20 rows and still advances the page from
        // 3 to 4, but it switches the load-more state to End.
        fragment.appendData(rows("c", 5), null);

        assertEquals(25, fragment.adapter.getData().size());
        assertEquals("c4", fragment.adapter.getData().get(24));
        // refresh asked for page 1; a full page moved on to 2, so load more asked for page 3.
        assertEquals(List.of(1, 3), fragment.rowsPresenter().requestedPages);
        assertEquals(4, fragment.getPageInfo().currentPage);
        assertEquals(LoadMoreStatus.End, loadMoreStatus());
    }

    @Test
    public void emptyAndFailedPagesKeepThePageAndShowTheirState() {
        // An empty first page leaves the list empty, shows the adapter's empty view and keeps the
        // page at 1.
        fragment.refresh();
        fragment.setData(Collections.emptyList(), null);
        assertTrue(fragment.adapter.getData().isEmpty());
        assertTrue(fragment.adapter.hasEmptyView());
        assertEquals(1, fragment.getPageInfo().currentPage);

        fragment.setData(rows("a", 20), null);
        // A null list shows Fail and an empty list shows End; neither adds rows, and neither moves
        // the page past the 2 reached by the full page above.
        fragment.appendData(null, null);
        assertEquals(LoadMoreStatus.Fail, loadMoreStatus());
        fragment.appendData(Collections.emptyList(), null);
        assertEquals(LoadMoreStatus.End, loadMoreStatus());
        assertEquals(20, fragment.adapter.getData().size());
        assertEquals(2, fragment.getPageInfo().currentPage);
        // Both outcomes also leave the swipe layout's refresh indicator off.
        assertFalse(fragment.binding.swipeLayout.isRefreshing());
    }
}
