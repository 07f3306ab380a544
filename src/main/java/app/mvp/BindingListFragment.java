/*
 * Provides the view layer for BaseListFragment by inflating PageFragmentBinding and returning its
 * recyclerView and swipeLayout.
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
 * @param <MvpView>  mvp view
 * @param <Presenter> presenter
 */
public abstract class BindingListFragment<MvpView extends ListView2, Presenter extends BaseListPresenter<MvpView>>
        extends BaseListFragment<MvpView, Presenter> {
    protected PageFragmentBinding binding;

    @Override
    protected View createContentView(LayoutInflater inflater) {
        // Not final here, so a subclass can override it, but the getters still read binding and
        // need it set.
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
