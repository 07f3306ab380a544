package app.mvp;

/**
 * 支持 DiffUtil 的列表项：同一项、内容与局部刷新 payload 的比较。
 */
public interface ListItem<T> extends DataHolder<T> {

    /** 判断是否为同一项 */
    boolean isSameItem(ListItem<?> other);

    /** 该项所占列数，用于 GridLayoutManager 的跨列计算 */
    int getItemType2();

    /** 内容是否相同 */
    boolean isContentSame(ListItem<T> other);

    /** 局部刷新：返回 payload，null 表示整项刷新 */
    Object getChangePayload(ListItem<T> other);
}
