package app.mvp;

import android.util.Pair;

import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.base.ValueHolder;

/**
 * List 列表 Presenter 基类。
 * 无需创建 wrapper，类型安全。
 *
 * 子类需要实现：
 * - requestPage(int page, Object loadBy): 请求数据
 */
public abstract class BaseGenericListPresenter<DATA, T extends GenericListView<DATA>> extends ValueHolder<T> {

    /**
     * BaseGenericListFragment.onLoadMore calls onLoadMore here. With its empty default nothing
     * calls appendData, so override it or disable load more.
     */
    public BaseGenericListPresenter(T mvpView) {
        super(mvpView);
    }

    /**
     * 初始化列表数据项
     * @return 初始列表项
     */
    public List<DATA> getInitialData(){
        // Returns a new empty list on each call; override it to show items before any request.
        return new ArrayList<>();
    }

    /**
     * 子类实现：请求分页数据。请求完成后调用 mvpView.setData()（首次/刷新）或 appendData()（加载更多）。
     *
     * @param page   请求的页码（由 PageInfo 管理）
     * @param loadBy 用户自定义传递字段，用于区分刷新/延迟/筛选等触发来源；不用传 null
     */
    public abstract void requestPage(int page, Object loadBy);

    /**
     * 加载更多：框架在列表滑到底时调用，子类重写后调用 {@link app.mvp.GenericListView#appendData(List, Object)} 追加。
     * 默认不做任何处理。
     */
    public void onLoadMore(int page, Object loadBy) {
    }

    /**
     * The answer of a first page, handed to the view as it came; a failure shows the server's
     * message and hands it null.
     */
    protected <E extends DATA> BaseObserver<List<E>> pageObserver(Object loadBy) {
        return new BaseObserver<List<E>>() {
            @Override
            public void onSuccess(List<E> rows, String msg) {
                getView().setData(new ArrayList<>(rows), loadBy);
            }

            @Override
            public void onServerError(int errorCode, String msg) {
                ToastUtils.showShortToast(msg);
                getView().setData(null, loadBy);
            }

            @Override
            public void onException(Pair<Integer, String> error) {
                ToastUtils.showShortToast(error.second);
                getView().setData(null, loadBy);
            }
        };
    }
}
