/*
 * Adds a presenter to BaseFragment. createPresenter runs in onCreate after BaseFragment's own
 * setup, and the presenter is released in onDestroyView after the view is torn down.
 */
package app.base2;

import app.base.RxPresenter;

import android.os.Bundle;

import com.zalbenex.live.util.AppLog;

public abstract class PresenterFragment<P extends RxPresenter> extends BaseFragment {


    protected P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public void onDestroyView() {
        AppLog.debug(tag, "onDestroyView");
        super.onDestroyView();
        // The null check covers a subclass whose createPresenter returns null.
        if (presenter != null) {
            presenter.release();
        }
    }

    protected abstract P createPresenter();
}
