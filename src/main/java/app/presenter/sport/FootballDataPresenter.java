/*
 * Binds a MatchSettingView to the shared RxPresenter base and adds no requests of its own.
 */
package app.presenter.sport;

import app.base.RxPresenter;
import views.MatchSettingView;

public class FootballDataPresenter extends RxPresenter<MatchSettingView> {
    public FootballDataPresenter(MatchSettingView view) {
        super(view);
    }
}
