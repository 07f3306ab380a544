/*
 * Binds a FootballMatchSettingView to the shared RxPresenter base and adds no requests of its own.
 */
package app.presenter.sport;

import app.base.RxPresenter;
import views.FootballMatchSettingView;

public class FootballPresenter extends RxPresenter<FootballMatchSettingView> {
    public FootballPresenter(FootballMatchSettingView view) {
        super(view);
    }
}
