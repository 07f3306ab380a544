package app.mvp;

/**
 * 支持 DiffUtil 的列表项：同一项、内容与局部刷新 payload 的比较。
 */
public interface ListItem<T> extends DataHolder<T> {

    /** 判断是否为同一项 */
    default boolean isSameItem(ListItem<?> other) {
        return equals(other);
    }

    /** 该项所占列数，用于 GridLayoutManager 的跨列计算 */
    default int getItemType2() {
        return 1;
    }

    /** 内容是否相同 */
    default boolean isContentSame(ListItem<T> other) {
        return equals(other);
    }

    /** 局部刷新：返回 payload，null 表示整项刷新 */
    default Object getChangePayload(ListItem<T> other) {
        return null;
    }
}
