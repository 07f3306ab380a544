/*
 * Screen that hosts a headline tab fragment: start() launches it from any context, and initViews()
 * places that fragment into the container view.
 */
package com.zalbenex.live.ui.main.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.news.HeadlineTabFragment;

import com.zalbenex.live.view.BaseActivity;
import com.smallnine.live.R;

public class HeadlineActivity extends BaseActivity {


    public static void start(Context context) {
        Intent intent = new Intent(context, HeadlineActivity.class);
        // NEW_TASK lets a non-activity context start this screen, and CLEAR_TOP closes any screens
        // stacked above an existing instance of it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_xc);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_headline;
    }

    @Override
    protected void initViews() {
        // replace rather than add, so a repeated call leaves a single fragment in the container.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, HeadlineTabFragment.newInstance(true))
                .commit();
    }


}
