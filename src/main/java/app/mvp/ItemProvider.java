package app.mvp;

/**
 * item Provider.
 *
 * @param <T> 模型
 */
public abstract class ItemProvider<T> extends com.chad.library.adapter.base.provider.BaseItemProvider<T> {
}
