/*
 * Item that can carry a payload; getData returns null unless an implementation overrides it.
 */
package app.mvp;

import app.item.BaseItem;

public interface DataHolder<T>  extends BaseItem{
    default T getData() {
        return null;
    }
}
