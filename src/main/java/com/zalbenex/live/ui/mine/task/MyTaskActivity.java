/*
 * Shows a screen whose only content is a CheckInFragment, swapped into the flContainer view of the
 * activity_my_task layout. A PlainPresenter is created for the MVP base class, but nothing in this
 * activity calls it.
 */
package com.zalbenex.live.ui.mine.task;

import android.content.Context;
import android.content.Intent;

import app.task.CheckInFragment;
import app.task.PlainPresenter;
import app.task.PlainView;

import com.zalbenex.live.view.MvpActivity;
import com.smallnine.live.R;

public class MyTaskActivity extends MvpActivity<PlainPresenter> implements PlainView {

    public static void start(Context context){
        context.startActivity(new Intent(context, MyTaskActivity.class));
    }

    @Override
    protected PlainPresenter createPresenter() {
        return new PlainPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_task;
    }

    @Override
    protected void initViews() {
        getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, CheckInFragment.newInstance()).commit();

    }
}
