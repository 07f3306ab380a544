/*
 * Base fragment that shows a paged grid of ListItem rows with pull-to-refresh and a load-more
 * footer. On first resume, setupRecyclerView builds the adapter from the subclass factory and
 * fills it with the presenter's initial items. It then wires the load-more module, a grid whose
 * span sizes come from each item, scroll and fling listeners that pause and resume
 * getRequestManager2(), and the swipe refresh. The presenter delivers pages through setData, which
 * replaces the list, or appendData, which adds to it. Both advance the shared PageInfo only for
 * non-empty data and use handlePageLoaded to decide whether more pages remain.
 */
package app.mvp;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.recyclerview.PageInfo;
import com.zalbenex.live.util.AppLog;

import java.util.List;

import com.smallnine.live.R;

import app.base2.PresenterFragment;
import loadmore.QuickLoadMoreView;
import com.google.android.material.color.MaterialColors;

/**
 * 实体列表扩展"最后一页"/"没有更多数据"的加载动画
 * @param <MvpView>
 * @param <Presenter>
 */
public abstract class BaseListFragment <MvpView extends ListView2,
        Presenter extends BaseListPresenter<MvpView>> extends PresenterFragment<Presenter>
        implements ListView2  {
    /**
     * RcvAdapter.
     */
    protected BaseProviderMultiAdapter<ListItem> adapter;
    /**
     * Built once in the constructor and shared by all paging steps: setData and appendData advance
     * it, and resetPage rewinds it.
     */
    private final PageInfo pageInfo;
    /**
     * 构造器.
     */
    public BaseListFragment() {
        super();
        // createPageInfo runs from the base constructor, so an override executes before any
        // subclass field initialisers and must not read those fields.
        pageInfo = createPageInfo();
    }

    /**
     * Called only from onFirstResume and the only place adapter is assigned, so setData,
     * appendData and the load-more helpers rely on it having run first.
     */
    private void setupRecyclerView() {
        adapter = createAdapter().get();
        // The presenter's initial items show before any page arrives; by default that is an empty
        // list.
        adapter.setList(presenter.getInitialData());
        adapter.setGridSpanSizeLookup(this::getSpanSize);
        //添加加载更多模块
        if(isLoadMoreEnabled()) {
            adapter.getLoadMoreModule().setLoadMoreView(new QuickLoadMoreView());
            // The library calls onLoadMore when the footer is reached; that method does nothing
            // here unless a subclass overrides it.
            adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
            adapter.getLoadMoreModule().setAutoLoadMore(true);
            adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        }
        RecyclerView recyclerView = getRecyclerView();
        recyclerView.setHasFixedSize(true);
        // A grid is always used; with the default two columns, an item span of 1 fills half a row
        // and 2 fills a whole row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), getSpanCount()));
        recyclerView.setAdapter(adapter);
        final RecyclerView.OnScrollListener scrollListener =
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        if (AppManager.isDebug()){
                            AppLog.debug(tag, "scroll newState:" + newState);
                        }
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            if (getRequestManager2().isPaused()) {
                                if (AppManager.isDebug()){
                                    AppLog.debug(tag, "resumeRequests scroll newState:" + newState);
                                }
                                getRequestManager2().resumeRequests();
                            }
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // dy is in pixels per scroll callback. Slow scrolling under 100 also
                        // reaches resumeRequests(), not only the idle state.
                        if (Math.abs(dy) < 100 && getRequestManager2().isPaused()) {
                            if (AppManager.isDebug()){
                                AppLog.debug(tag, "resumeRequests scroll dy:" + dy);
                            }
                            getRequestManager2().resumeRequests();
                        }
                    }
                };
        recyclerView.addOnScrollListener(scrollListener);

        // 高速滚动（fling）时暂停请求，停止滚动后再恢复
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                if (AppManager.isDebug()){
                    AppLog.debug(tag, "fling velocityY:" + velocityY);
                }
                // velocityY is in pixels per second; only flings faster than 10000 in either
                // direction reach pauseRequests().
                if (Math.abs(velocityY) > 10000 && !getRequestManager2().isPaused()) {
                    if (AppManager.isDebug()){
                        AppLog.debug(tag, "pauseRequests fling velocityY:" + velocityY);
                    }
                    getRequestManager2().pauseRequests();
                }
                // Returning false leaves the fling to RecyclerView's normal handling, so this
                // listener only watches velocity and does not consume the gesture.
                return false;
            }
        });

        SwipeRefreshLayout swipeRefreshLayout = getSwipeRefreshLayout();
        //修改颜色并设置下拉刷新
        swipeRefreshLayout.setColorSchemeColors(MaterialColors.getColor(swipeRefreshLayout, R.attr.colorAccent));
        // Pull-to-refresh goes through refreshData, which changes the page counter before the
        // subclass's refresh() runs.
        swipeRefreshLayout.setOnRefreshListener(this::refreshData);
    }

    /**
     * Advances the shared page counter and then hands control to the subclass's refresh().
     */
    private void refreshData() {
        getPageInfo().nextPage();
        refresh();
    }
    @Override
    public void onDestroyView() {
        // 移除滚动监听器
        RecyclerView recyclerView = getRecyclerView();
        // Removes the scroll listeners added in setupRecyclerView, so they stop reaching
        // getRequestManager2() once the view is gone.
        recyclerView.clearOnScrollListeners();
        super.onDestroyView();
    }
    /**
     * Runs after a non-empty page has been shown, and clears the footer's loading state first.
     */
    protected void handlePageLoaded(List<?> data) {
        this.finishLoadMore();
        // A short page means no more pages: if getPageCount() reports 20 and 15 items arrived, the
        // footer shows its end state. With 20 or more items, load-more stays enabled, but only
        // when isLoadMoreEnabled() is true.
        if (getPageInfo().getPageCount() > data.size()){
            showLoadMoreEnd();
        }else if (isLoadMoreEnabled()){
            setHasMore(true);
        }
    }
    @Override
    public void appendData(List<? extends ListItem> data, Object loadBy) {
        // An intercepting subclass handles the data itself; only the footer's loading state is
        // cleared, and neither the page nor the adapter changes.
        if (shouldInterceptData(data,loadBy)) {
            this.finishLoadMore();
            return;
        }
        // A null list marks a failed request: the footer shows its fail state and the page counter
        // stays where it was.
        if (data == null) {
            this.showLoadMoreFail();
        } else if (data.isEmpty()) {
            showLoadMoreEnd();
        } else {
            // The page advances only for non-empty data, before addData adds the items.
            getPageInfo().nextPage();
            adapter.addData(data);
            handlePageLoaded(data);
        }
    }

    @Override
    public void setData(List<? extends ListItem> data, Object loadBy) {
        // When intercepted, both spinners stop but the list, the empty or error view and the page
        // counter stay untouched.
        if(shouldInterceptData(data, loadBy)) {
            getSwipeRefreshLayout().setRefreshing(false);
            this.finishLoadMore();
            return;
        }
        // Closes any pending load-more, so a refresh that lands during a load does not leave the
        // footer spinning.
        this.finishLoadMore();
        if(data == null) {
            // A failed first load clears the list and shows the error view; the page counter does
            // not move.
            adapter.setList(null);
            adapter.setEmptyView(createErrorView());
        } else if(data.isEmpty()) {
            adapter.setList(data);
            adapter.setEmptyView(createEmptyView());
        } else {
            // Only non-empty data advances the counter, so empty and failed answers leave the page
            // unchanged.
            getPageInfo().nextPage();
            adapter.setList(data);
            handlePageLoaded(data);
        }

        // The pull-to-refresh spinner stops on every non-intercepted path, null and empty
        // included.
        getSwipeRefreshLayout().setRefreshing(false);
    }

    /**
     * Gives each position a column span equal to its item's getItemType2(), which ListItem's
     * default sets to 1.
     */
    private int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
        ListItem item = adapter.getData().get(position);
        return item.getItemType2();
    }

    /**
     * GridLayoutManager 列数，默认 2 列；子类可重写返回其他列数。
     */
    protected int getSpanCount() {
        return 2;
    }

    /**
     * Subclasses start the data request here; pull-to-refresh reaches it after refreshData has
     * advanced the page.
     */
    protected abstract void refresh();

    @Override
    public void onFirstResume() {
        setupRecyclerView();
    }

    /**
     * 创建 Provider 对应的适配器。
     * @return AdapterFactory<BaseProviderMultiAdapter < T>> 适配器工厂
     */
    protected abstract AdapterFactory<BaseProviderMultiAdapter<ListItem>> createAdapter();

    protected PageInfo createPageInfo() {
        return new PageInfo(1, 20);
    }

    /**
     * 是否启用加载更多（滑到底自动请求下一页）
     * @return true 启用，false 禁用
     */
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    /**
     * 加载更多完成（没有更多数据了）
     */
    protected void showLoadMoreEnd() {
        // Adapters that are not a LoadMoreModule skip this silently; the same holds for the helpers below.
        if (adapter instanceof LoadMoreModule){
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }
    @Override
    public PageInfo getPageInfo() {
        return pageInfo;
    }
    /**
     * The target of the load-more listener; a subclass that keeps load-more enabled overrides it
     * to request a page and pass the result to appendData.
     */
    protected void onLoadMore() {
    }

    protected void finishLoadMore() {
        if (adapter instanceof LoadMoreModule){
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * 加载更多失败
     */
    protected void showLoadMoreFail() {
        if (adapter instanceof LoadMoreModule){
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * 在处理 MVP 回调数据前拦截特殊请求，子类可重写。
     * 返回 true 表示已拦截，框架只结束刷新/加载更多状态，不再处理数据。
     */
    protected boolean shouldInterceptData(List<? extends ListItem> data, Object loadBy) {
        return false;
    }

    protected abstract RecyclerView getRecyclerView();
    /**
     * 获取 SwipeRefreshLayout，用于框架统一处理下拉刷新取消
     */
    protected abstract SwipeRefreshLayout getSwipeRefreshLayout();
    /**
     * Turns the footer's load-more on or off; adapters without LoadMoreModule ignore it.
     */
    protected void setHasMore(boolean hasMore) {
        if (adapter instanceof LoadMoreModule){
            adapter.getLoadMoreModule().setEnableLoadMore(hasMore);
        }
    }
    @Override
    public void resetPage() {
        getPageInfo().resetPage();
    }
}
