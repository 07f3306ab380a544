/*
 * View interface that adds nothing to ActivityCallback and is paired with PlainPresenter.
 */
package app.task;

import app.base2.ActivityCallback;

public interface PlainView extends ActivityCallback {
}
