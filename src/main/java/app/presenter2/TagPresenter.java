/*
 * Binds a HeadlineTabView to ValueHolder and adds no behaviour.
 */
package app.presenter2;

import app.base.ValueHolder;

import app.view.HeadlineTabView;

public class TagPresenter extends ValueHolder<HeadlineTabView> {

    public TagPresenter(HeadlineTabView v) {
        super(v);
    }
}
