/*
 * Binds a ThemeCollectionView to ValueHolder; it adds no methods of its own.
 */
package app.presenter2;

import app.base.ValueHolder;

import app.view.ThemeCollectionView;

public class RankPresenter extends ValueHolder<ThemeCollectionView> {

    public RankPresenter(ThemeCollectionView v) {
        super(v);
    }
}
