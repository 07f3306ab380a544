/*
 * Multi-type RecyclerView adapter with load-more support. It binds each ListItem through the
 * ItemProvider registered for its item type. List updates are diffed through the items' own
 * comparison methods.
 */
package app.common.media;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import app.mvp.ItemProvider;
import app.mvp.ListItem;

import java.util.Collection;
import java.util.List;

public class MultiTypeAdapter extends BaseProviderMultiAdapter<ListItem>
    implements LoadMoreModule
{

    public MultiTypeAdapter(LifecycleOwner owner,
                            Collection<? extends ItemProvider<? extends ListItem<?>>> itemProviders)
    {
        addLoadMoreModule(this);
        //2.根据类型注册item
        for (ItemProvider itemProvider : itemProviders)
        {
            addItemProvider(itemProvider);
        }
        //3.添加DiffUtil
        this.setDiffCallback(new DiffUtil.ItemCallback<ListItem>()
        {
            @Override
            public boolean areContentsTheSame(ListItem oldItem, ListItem newItem)
            {
                return oldItem.isContentSame(newItem);
            }

            @Override
            public boolean areItemsTheSame(ListItem oldItem, ListItem newItem)
            {
                return oldItem.isSameItem(newItem);
            }

            @Override
            public Object getChangePayload(ListItem oldItem, ListItem newItem)
            {
                return oldItem.getChangePayload(newItem);
            }
        });
    }

    /**
     * 此方法是获取 item的type
     */
    @Override
    protected int getItemType(List<? extends ListItem> data, int position)
    {
        // The returned type picks which registered provider binds the row, so each item type in
        // use needs a matching provider.
        return data.get(position).getItemType();
    }
}
