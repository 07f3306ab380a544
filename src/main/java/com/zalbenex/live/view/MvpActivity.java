/*
 * Gives BaseActivity a presenter: createPresenter runs before super.onCreate, so the presenter is
 * ready in initData, initViews and initListeners, and it is released after BaseActivity's
 * onDestroy.
 */
package com.zalbenex.live.view;

import app.base.RxPresenter;

import android.os.Bundle;

public abstract class MvpActivity<P extends RxPresenter> extends BaseActivity {

    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            this.presenter.release();
        }
    }

    protected abstract P createPresenter();
}
