package app.mvp;

import java.util.List;

/**
 * setData 优化：列表已有数据时使用差异更新，完成后滚动到顶部。
 * @param <MvpView>
 * @param <Presenter>
 */
public abstract class RawListFragment <MvpView extends ListView2,
        Presenter extends BaseListPresenter<MvpView>> extends BaseListFragment<MvpView,Presenter> {
    /**
     * Runs from the setDiffNewData callback, so the scroll to top and the page check wait until setDiffNewData invokes it.
     */
    private void resetAndApply(List data) {
        getRecyclerView().scrollToPosition(0);
        this.handlePageLoaded(data);
    }
    @Override
    public void setData(List<? extends ListItem> data, Object loadBy) {
        // Intercepted data still ends the refresh spinner and load more, then skips every list
        // update.
        if(shouldInterceptData(data, loadBy)) {
            getSwipeRefreshLayout().setRefreshing(false);
            this.finishLoadMore();
            return;
        }
        this.finishLoadMore();
        if(data == null) {
            this.adapter.setList((List)null);
            this.adapter.setEmptyView(this.createErrorView());
        } else if(data.isEmpty()) {
            this.adapter.setList(data);
            this.adapter.setEmptyView(this.createEmptyView());
        } else {
            // The page advances before setDiffNewData, so the callback sees the advanced page.
            this.getPageInfo().nextPage();
            // With an empty adapter, setDiffNewData is not used and the list is not scrolled to the top.
            if(this.adapter.getData().isEmpty()) {
                this.adapter.setList(data);
                this.handlePageLoaded(data);
            } else {
                this.adapter.setDiffNewData((List<ListItem>) data, () -> {
                    this.resetAndApply(data);
                });
            }
        }

        getSwipeRefreshLayout().setRefreshing(false);
    }
}
