package app.common.media;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of a date-sectioned list: either a content row (type 0) or a date header (type 1) that
 * DateSectionHelper inserts before the first row of each date.
 */
public abstract class SectionItem implements DatedItem, MultiItemEntity {
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
