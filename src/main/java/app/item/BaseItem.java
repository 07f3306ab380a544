package app.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A list row with a view type (getItemType), usable in the multi-type adapters.
 */
public interface BaseItem extends MultiItemEntity {
}
