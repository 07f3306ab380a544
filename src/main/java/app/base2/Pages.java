package app.base2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * Puts one loaded page of a paged list on screen.
 */
public final class Pages {

    private Pages() {
    }

    /**
     * The first page replaces the rows, a later one is appended; an empty page means there is no
     * more. Ends the layout's refresh or load-more and answers the number of the next page.
     */
    public static <T> int fill(BaseQuickAdapter<T, ?> adapter, RefreshLayout layout, int loadedPage, List<T> rows) {
        if (loadedPage == 1) {
            adapter.setList(rows);
            layout.finishRefresh();
        } else {
            adapter.addData(rows);
        }
        if (rows.isEmpty()) {
            layout.finishLoadMoreWithNoMoreData();
        } else {
            layout.finishLoadMore();
        }
        return loadedPage + 1;
    }
}
