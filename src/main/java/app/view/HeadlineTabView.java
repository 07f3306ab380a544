package app.view;

import app.base2.ActivityCallback;

/**
 * View of the outer headline screen (app.news.HeadlineTabFragment); TagPresenter asks nothing
 * more of it than loading callbacks.
 */
public interface HeadlineTabView extends ActivityCallback {
}
