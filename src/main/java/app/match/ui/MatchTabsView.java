/*
 * Bundles the callback, data-source, match-data and view contracts that MatchTabsFragment fulfils
 * and MatchTabsPresenter calls.
 */
package app.match.ui;

import app.base2.ActivityCallback;

import app.base.ActiveListener;
import app.base.BaseView;
import listener.MatchDataListener;

public interface MatchTabsView extends ActivityCallback, ActiveListener, MatchDataListener, BaseView {
}
