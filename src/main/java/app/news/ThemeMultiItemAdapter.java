/*
 * Multi-type list adapter with load-more support; it registers every given provider and picks each
 * row's provider by the type that row's item reports.
 */
package app.news;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.Collection;
import java.util.List;

import app.mvp.ItemProvider;
import app.mvp.ListItem;
import app.mvp.ProviderAdapter;

public class ThemeMultiItemAdapter extends ProviderAdapter<ListItem> implements LoadMoreModule {

    public ThemeMultiItemAdapter(LifecycleOwner lifecycleOwner, Collection<ItemProvider> itemProviders) {
        super();
        // Load-more is added before the providers are registered.
        addLoadMoreModule(ThemeMultiItemAdapter.this);
        for (ItemProvider t : itemProviders) {
            addItemProvider(t);
        }
    }

    @Override
    protected int getItemType(@NonNull List<? extends ListItem> dataList, int position) {
        // Each row's type comes from its item, so the row renders only if one of the registered
        // providers handles that type.
        return dataList.get(position).getItemType();
    }


}
