/*
 * Base presenter that holds a ListView2 through ValueHolder; its only behaviour is supplying the
 * initial items, which are empty by default.
 */
package app.mvp;

import java.util.ArrayList;
import java.util.List;

import app.base.ValueHolder;

public abstract class BaseListPresenter<T extends ListView2> extends ValueHolder<T> {

    public BaseListPresenter(T mvpView) {
        super(mvpView);
    }

    /**
     * 初始化列表项
     * @return 初始列表项
     */
    public List<? extends ListItem<?>> getInitialData(){
        return new ArrayList<>();
    }
}
