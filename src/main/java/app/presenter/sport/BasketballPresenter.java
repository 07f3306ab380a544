/*
 * Binds a MatchFilterView to the shared RxPresenter base and adds no requests of its own.
 */
package app.presenter.sport;

import app.base.RxPresenter;
import views.MatchFilterView;

public class BasketballPresenter extends RxPresenter<MatchFilterView> {
    public BasketballPresenter(MatchFilterView view) {
        super(view);
    }
}
