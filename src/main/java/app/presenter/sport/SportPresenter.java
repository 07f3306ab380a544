/*
 * Binds a SportView to the shared RxPresenter base and adds no requests of its own.
 */
package app.presenter.sport;

import app.base.RxPresenter;
import views.SportView;

public class SportPresenter extends RxPresenter<SportView> {
    public SportPresenter(SportView view) {
        super(view);
    }
}
