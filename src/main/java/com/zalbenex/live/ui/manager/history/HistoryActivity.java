/*
 * Hosts the history screen: it inflates its layout and puts a single HistoryTabsFragment in the
 * container, and start() launches it from any Context.
 */
package com.zalbenex.live.ui.manager.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalbenex.live.view.BaseActivity;
import com.smallnine.live.R;

public class HistoryActivity extends BaseActivity {

    @Override
    protected void initViews() {
        // Because this uses replace and not add, running it again swaps in a fresh tab fragment
        // instead of stacking a second one.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, HistoryTabsFragment.newInstance()).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, HistoryActivity.class);
        // NEW_TASK lets a non-Activity context call start(), and CLEAR_TOP clears any activities
        // above an existing instance.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_approval_history;
    }
}
