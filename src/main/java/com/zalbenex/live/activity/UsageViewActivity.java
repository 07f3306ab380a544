/*
 * Shows the usage layout and, on every setup, turns on five stored boolean flags for red and
 * yellow cards, goal sound and vibration, and red card sound and vibration.
 */
package com.zalbenex.live.activity;

import com.zalbenex.live.util.PrefsStore;
import com.zalbenex.live.view.BaseActivity;
import com.smallnine.live.R;

public class UsageViewActivity extends BaseActivity {

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        // Each flag is written as true unconditionally, overwriting any value stored before.
        PrefsStore.getInstance().putBoolean("redAndYellowCard", true);
        PrefsStore.getInstance().putBoolean("goalSound", true);
        PrefsStore.getInstance().putBoolean("goalVibrator", true);
        PrefsStore.getInstance().putBoolean("redCardSound", true);
        PrefsStore.getInstance().putBoolean("redCardVibrator", true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_usage_view;
    }
}
