/*
 * Provides the view layer for the generic list fragment. It inflates PageFragmentBinding as the
 * content view and returns its recyclerView and swipeLayout from the base class's abstract
 * getters.
 */
package app.mvp;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.PageFragmentBinding;

/**
 * list fragment.
 *
 * @param <DATA>      数据项类型
 * @param <MvpView>   列表 View 类型
 * @param <Presenter> Presenter 类型
 */
public abstract class BindingGenericListFragment<DATA, MvpView extends GenericListView<DATA>,
        Presenter extends BaseGenericListPresenter<DATA, MvpView>>
        extends BaseGenericListFragment<DATA, MvpView, Presenter> {
    protected PageFragmentBinding binding;

    @Override
    protected final View createContentView(LayoutInflater inflater) {
        // createContentView is final, so subclasses cannot replace this layout. The getters read
        // binding, so they work only after this has run.
        binding = PageFragmentBinding.inflate(inflater);
        return binding.getRoot();
    }
    @Override
    protected RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }
    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return binding.swipeLayout;
    }
}
