/*
 * Binds a BestRightDetailView to the shared RxPresenter base and adds no requests of its own.
 */
package app.presenter.sport;

import app.base.RxPresenter;
import views.BestRightDetailView;

public class BestRightDetailPresenter extends RxPresenter<BestRightDetailView> {
    public BestRightDetailPresenter(BestRightDetailView view) {
        super(view);
    }
}
