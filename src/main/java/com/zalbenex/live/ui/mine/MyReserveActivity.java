/*
 * Shows the reservations screen: it sets the `user_my_reserve` title and puts a new
 * `MatchFragment` into the `container` layout. The activity keeps no state of its own.
 */
package com.zalbenex.live.ui.mine;

import android.content.Context;
import android.content.Intent;

import app.match4.MatchFragment;

import com.zalbenex.live.view.BaseActivity;
import com.smallnine.live.R;

/**
 * 我的预约
 */
public class MyReserveActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyReserveActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_reserve;
    }

    @Override
    protected void initViews() {
        setTitleText(getString(R.string.user_my_reserve));
        // `replace` swaps out any fragment already in `container` instead of stacking another one
        // on top.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, MatchFragment.newInstance()).commit();
    }
}
