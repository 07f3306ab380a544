/*
 * Typed view contract that the generic presenter drives with replaced or appended pages and shared
 * paging state.
 */
package app.mvp;

import com.zalbenex.live.recyclerview.PageInfo;

import java.util.List;

import app.base2.ActivityCallback;

/**
 * 泛型列表视图：类型安全，不创建 wrapper。
 */
public interface GenericListView<DATA> extends ActivityCallback {
    void setData(List<DATA> data, Object loadBy);
    void appendData(List<DATA> data, Object loadBy);
    PageInfo getPageInfo();
}
