/*
 * Shows one category's headlines as a paged list that takes a banner row and headline rows. The
 * category id travels through the fragment arguments into the presenter. The first resume sets up
 * the list, shows the refresh spinner and starts a refresh. The presenter then returns items to
 * the base fragment, and tapping a headline row opens its detail screen.
 */
package app.news;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import app.mvp.AdapterFactory;
import app.mvp.BindingListFragment;
import app.mvp.ItemProvider;
import app.mvp.ListItem;
import app.view.HeadlineListView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalbenex.live.ui.news.HeadlineDetailActivity;
import com.zalbenex.live.ui.provider.HeadlineBannerProvider;
import com.zalbenex.live.ui.provider.HeadlineProvider;

public class HeadlineListFragment extends BindingListFragment<HeadlineListView, HeadlineListPresenter> implements HeadlineListView {

    /**
     * Stores the category id under "id"; getCategoryId reads it back when the presenter is
     * created.
     */
    public static HeadlineListFragment newInstance(int categoryId) {
        HeadlineListFragment fragment = new HeadlineListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addItemDecoration(new HeadlineSpacingDecoration());
        adapter.setOnItemClickListener(HeadlineListFragment.this::onItemClick);
        binding.swipeLayout.setRefreshing(true);
        refresh();
    }

    @Override
    protected AdapterFactory<BaseProviderMultiAdapter<ListItem>> createAdapter() {
        // The providers are created once here and captured by the factory, so each adapter it
        // builds shares the same two provider instances.
        ArrayList<ItemProvider> itemProviders = new ArrayList<>();
        itemProviders.add(new HeadlineBannerProvider(HeadlineListFragment.this, getRequestManager2()));
        itemProviders.add(new HeadlineProvider(getRequestManager2()));
        return () -> buildAdapter(itemProviders);
    }

    private BaseProviderMultiAdapter buildAdapter(ArrayList<ItemProvider> itemProviders) {
        return new ThemeMultiItemAdapter(HeadlineListFragment.this, itemProviders);
    }


    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object item = this.adapter.getItem(position);
        // Banner rows and any other item types are ignored; only headline rows open a detail
        // screen.
        if (!(item instanceof HeadlineProvider.HeadlineItem)) {
            return;
        }
        HeadlineProvider.HeadlineItem headlineItem = (HeadlineProvider.HeadlineItem) item;
        HeadlineDetailActivity.start(getContext(), headlineItem.getData().getId());
    }

    private int getCategoryId() {
        Bundle arguments = ensureArguments();
        return arguments.getInt("id");
    }

    @Override
    protected void refresh() {
        // The page is reset before the request because the presenter reads currentPage when it
        // builds the call.
        getPageInfo().resetPage();
        presenter.refresh(null);
    }

    @Override
    protected void onLoadMore() {
        presenter.loadMore(null);
    }

    @Override
    protected HeadlineListPresenter createPresenter() {
        return new HeadlineListPresenter(this, getCategoryId());
    }
}
