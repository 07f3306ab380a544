package app.mvp;

import java.util.List;

/**
 * 通用 List Fragment：列表已有数据时使用差异更新。
 *
 * @param <DATA>      数据项类型
 * @param <MvpView>   列表 View 类型
 * @param <Presenter> Presenter 类型
 */
public abstract class GenericListFragment<DATA, MvpView extends GenericListView<DATA>,
        Presenter extends BaseGenericListPresenter<DATA, MvpView>> extends BaseGenericListFragment<DATA, MvpView, Presenter> {

    /**
     * 设置数据（首次/刷新），替换适配器内容并显示列表或空/错误状态。
     *
     * @param data   本页数据；为 null 时显示错误视图，为空列表时显示空视图
     * @param loadBy 用户自定义传递字段，用于区分刷新/延迟/筛选等触发来源
     */
    @Override
    public void setData(List<DATA> data, Object loadBy) {
        // 执行子类拦截逻辑
        if (shouldInterceptData(data, loadBy)) {
            getSwipeRefreshLayout().setRefreshing(false);
            finishLoadMore();
            return;
        }
        finishLoadMore();
        if(data == null) {
            adapter.setList(null);
            adapter.setEmptyView(createErrorView());
        } else if(data.isEmpty()) {
            adapter.setList(data);
            adapter.setEmptyView(createEmptyView());
        } else {
            getPageInfo().nextPage();
            // With an empty adapter, setList is followed directly by the size check in
            // handlePageLoaded.
            if(adapter.getData().isEmpty()) {
                adapter.setList(data);
                applyPageResult(data);
            } else {
                // The page check runs in the setDiffNewData callback, after nextPage has already run; this
                // path does not scroll to the top.
                adapter.setDiffNewData(data, () -> applyPageResult(data));
            }
        }

        getSwipeRefreshLayout().setRefreshing(false);
    }

    private void applyPageResult(List data) {
        handlePageLoaded(data);
    }
}
