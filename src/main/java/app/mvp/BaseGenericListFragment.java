package app.mvp;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.recyclerview.PageInfo;
import com.zalbenex.live.util.AppLog;

import java.util.List;

import com.smallnine.live.R;

import app.base2.PresenterFragment;
import loadmore.QuickLoadMoreView;
import com.google.android.material.color.MaterialColors;

/**
 * 通用 List Fragment 基类，实体列表扩展"最后一页"/"没有更多数据"的加载动画。
 *
 * @param <DATA>      数据项类型，即 adapter 的泛型参数和 setData(List&lt;DATA&gt;) 的 List 类型
 * @param <MvpView>   列表 View 类型，须实现 GenericListView&lt;DATA&gt;；拦截逻辑在 setData/appendData 开头调用，需在子类重写 shouldInterceptData(List&lt;DATA&gt;, Object)
 * @param <Presenter> Presenter 类型
 */
public abstract class BaseGenericListFragment<DATA, MvpView extends GenericListView<DATA>,
        Presenter extends BaseGenericListPresenter<DATA, MvpView>> extends PresenterFragment<Presenter>
        implements GenericListView<DATA> {

    /**
     * RcvAdapter.
     */
    protected com.chad.library.adapter.base.BaseQuickAdapter<DATA, BaseViewHolder> adapter;
    protected final PageInfo pageInfo;

    /**
     * 构造器.
     */
    public BaseGenericListFragment() {
        super();
        // createPageInfo runs inside this constructor, before subclass field initialisers, so
        // overrides must not read subclass fields.
        pageInfo = createPageInfo();
    }

    private void reloadData() {
        // refresh() resets the page again, so an override that skips the reset still starts from a
        // reset page here.
        getPageInfo().resetPage();
        refresh();
    }

    /**
     * 由框架调用，刷新列表：重置分页并调用 Presenter.requestPage。
     * 可重写以修改刷新逻辑。
     */
    protected void refresh() {
        getPageInfo().resetPage();
        // Requests the page just reset, with null loadBy; setData advances it only for non-empty
        // data.
        presenter.requestPage(getPageInfo().currentPage, null);
    }

    @Override
    public void onFirstResume() {
        // adapter is assigned only here, on first resume; setData, appendData and onLoadMore need
        // it set first.
        adapter = createAdapter().get();
        adapter.setList(presenter.getInitialData());
        //添加加载更多模块
        if(isLoadMoreEnabled()) {
            adapter.getLoadMoreModule().setLoadMoreView(new QuickLoadMoreView());
            adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
            adapter.getLoadMoreModule().setAutoLoadMore(true);
            adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
            // Unlike BaseListFragment, setEnableLoadMore(true) is also called here, before any data arrives.
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        }
        RecyclerView recyclerView = getRecyclerView();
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
                // Returning false leaves the fling to RecyclerView's default handling.
                return false;
            }
        });
        // The layout manager and adapter are set after the listeners; subclasses choose the layout
        // through createLayoutManager.
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(adapter);

        SwipeRefreshLayout swipeRefreshLayout = getSwipeRefreshLayout();
        //修改颜色并设置下拉刷新
        swipeRefreshLayout.setColorSchemeColors(MaterialColors.getColor(swipeRefreshLayout, R.attr.colorAccent));
        swipeRefreshLayout.setOnRefreshListener(this::reloadData);
    }
    /**
     * 校验最后一页
     * @param data 本页数据
     */
    protected void handlePageLoaded(List<DATA> data) {
        this.finishLoadMore();
        // A page shorter than getPageCount() is the last one. With 20, 15 items call onLastPage
        // and 20 items keep load more on. A full last page ends on the next, empty appendData.
        if (getPageInfo().getPageCount() > data.size()){
            onLastPage();
        }else if (isLoadMoreEnabled()){
            setHasMore(true);
        }
    }

    @Override
    public void onDestroyView() {
        RecyclerView recyclerView = getRecyclerView();
        // Removes every scroll listener on the view, including any added by subclasses.
        recyclerView.clearOnScrollListeners();
        super.onDestroyView();
    }
    /**
     * 追加一页数据（加载更多）。框架在 RecyclerView 滑到底时触发 onLoadMore，请求成功后由 Presenter 调用本方法。
     *
     * @param data   下一页数据；为 null 时显示加载失败，为空列表时显示「最后一页」尾部
     * @param loadBy 用户自定义传递字段，用于区分刷新/延迟/筛选等触发来源
     */
    @Override
    public void appendData(List<DATA> data, Object loadBy) {
        // 执行子类拦截逻辑
        if (shouldInterceptData(data,loadBy)) {
            this.finishLoadMore();
            return;
        }
        if (data == null) {
            // Null means a failed load; the page is not advanced.
            this.showLoadMoreFail();
        } else if (data.isEmpty()) {
            // Empty data means no more pages; the page is not advanced.
            onLastPage();
        } else {
            // Advancing before addData means the next onLoadMore passes the following page number.
            getPageInfo().nextPage();
            adapter.addData(data);
            handlePageLoaded(data);
        }
    }
    @Override
    public void setData(List<DATA> data, Object loadBy) {
        // 执行子类拦截逻辑
        if (shouldInterceptData(data,loadBy)) {
            // Interception ends load more first, then the refresh spinner; nothing else runs.
            this.finishLoadMore();
            getSwipeRefreshLayout().setRefreshing(false);
            return;
        }
        // Null and empty data skip finishLoadMore here; only non-empty data reaches it, through
        // handlePageLoaded.
        if (data == null) {
            this.adapter.setList(null);
            this.adapter.setEmptyView(this.createErrorView());
        } else if (data.isEmpty()) {
            adapter.setList(data);
            this.adapter.setEmptyView(this.createEmptyView());
        } else {
            getPageInfo().nextPage();
            adapter.setList(data);
            handlePageLoaded(data);
        }

        // Every path that is not intercepted ends the pull-to-refresh spinner.
        getSwipeRefreshLayout().setRefreshing(false);
    }


    /**
     * 创建适配器。
     * @return AdapterFactory<BaseQuickAdapter> 适配器工厂
     */
    protected abstract AdapterFactory<com.chad.library.adapter.base.BaseQuickAdapter<DATA, BaseViewHolder>> createAdapter();

    protected PageInfo createPageInfo() {
        return new PageInfo(1, 20);
    }

    /**
     * 创建 LayoutManager。默认使用 LinearLayoutManager。
     * 子类可重写以使用 GridLayoutManager 等。
     *
     * @return LayoutManager
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * 是否启用加载更多（滚动到底部时自动请求下一页并显示加载动画）。
     * 默认启用。
     *
     * @return true 启用，false 禁用
     */
    protected boolean isLoadMoreEnabled() {
        return true;
    }
    /**
     * 加载更多完成（没有更多数据了）
     */
    protected void onLastPage() {
        // Adapters that are not a LoadMoreModule skip this silently; the same holds for the helpers below.
        if (adapter instanceof LoadMoreModule) {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }
    /**
     * 触发加载更多：框架在 RecyclerView 滑到底部时调用，默认委托给 Presenter.onLoadMore(pageInfo.currentPage, null)。
     * 子类应实现 Presenter.onLoadMore 以请求下一页并调用 mvpView.appendData(data, loadBy) 追加。
     * 子类可重写此方法以自定义触发逻辑。
     */
    protected void onLoadMore() {
        BaseGenericListPresenter<DATA, MvpView> genericPresenter = presenter;
        // Passes currentPage as advanced by the last non-empty setData or appendData; loadBy is
        // always null here.
        genericPresenter.onLoadMore(getPageInfo().currentPage, null);
    }
    @Override
    public PageInfo getPageInfo() {
        return pageInfo;
    }


    protected void finishLoadMore() {
        if (adapter instanceof LoadMoreModule) {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * 加载更多失败
     */
    protected void showLoadMoreFail() {
        if (adapter instanceof LoadMoreModule) {
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * 在处理 MVP 回调数据前拦截特殊请求，子类可重写。
     * <p>
     * 返回 true 调用它的代码：
     * <ul>
     *   <li>{@link #setData(List, Object)}：data 为 null、空列表或正常数据时，内容拦截</li>
     *   <li>{@link #appendData(List, Object)}：加载更多时，内容拦截</li>
     * </ul>
     * 当为 true 时：框架只结束加载更多（setData 时还结束下拉刷新），不会调用 {@code adapter.setList()} 替换内容，
     * 也不展示空状态/错误视图，且不会调用 {@code handlePageLoaded} 等逻辑，直接 return。
     *
     * @param data   本页数据
     * @param loadBy 用户自定义传递字段
     * @return true 表示已拦截并自行处理，框架不再处理；false 表示按通用逻辑处理
     */
    protected boolean shouldInterceptData(List<DATA> data, Object loadBy) {
        return false;
    }

    protected abstract RecyclerView getRecyclerView();
    /**
     * 获取 SwipeRefreshLayout，用于框架统一处理下拉刷新取消
     */
    protected abstract SwipeRefreshLayout getSwipeRefreshLayout();
    protected void setHasMore(boolean hasMore) {
        if (adapter instanceof LoadMoreModule) {
            adapter.getLoadMoreModule().setEnableLoadMore(hasMore);
        }
    }

}
