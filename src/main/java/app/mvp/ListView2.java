/*
 * Non-generic list view contract taking ListItem lists; unlike GenericListView, it lets the
 * presenter rewind paging through resetPage.
 */
package app.mvp;

import com.zalbenex.live.recyclerview.PageInfo;

import java.util.List;

import app.base2.ActivityCallback;

/**
 * List 列表视图接口。
 */
public interface ListView2 extends ActivityCallback {
    void setData(List<? extends ListItem> data, Object loadBy);
    void appendData(List<? extends ListItem> data, Object loadBy);
    void resetPage();
    PageInfo getPageInfo();
}
