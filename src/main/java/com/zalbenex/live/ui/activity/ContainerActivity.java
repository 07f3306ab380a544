/*
 * Shows one of two fragments in a single container, picked by an integer page type: 1 shows the
 * vote history fragment, and any other value shows the account-bind fragment. start passes the
 * type as an intent extra. initData reads it, preferring saved state after recreation, and
 * onSaveInstanceState writes it back so a recreated activity shows the same page. initViews then
 * replaces the container's content with the chosen fragment.
 */
package com.zalbenex.live.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalbenex.live.view.BaseActivity;
import com.smallnine.live.R;

import app.vote.VoteHistoryFragment;
import app.vote.XcAccountBindFragment;

public class ContainerActivity extends BaseActivity {

    private int pageType;

    public static void start(Context context, int pageType) {
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra("pageType", pageType);
        // FLAG_ACTIVITY_NEW_TASK lets the context be a non-activity one, such as an application
        // context, and CLEAR_TOP reuses an existing instance already in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_xc;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            pageType = savedInstanceState.getInt("pageType", 0);
        } else {
            // A missing extra gives 0, which picks the bind fragment.
            pageType = getIntent().getIntExtra("pageType", 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_xc);
    }

    @Override
    protected void initViews() {
        // Uses replace rather than add, so running this again leaves one fragment in the
        // container.
        if (pageType == 1) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, VoteHistoryFragment.newInstance())
                    .commit();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, XcAccountBindFragment.newInstance())
                    .commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("pageType", pageType);
    }
}
