package com.zalbenex.live.activity;

import com.zalbenex.live.util.SpUtil;
import com.zalbenex.live.view.BaseActivity;
import com.smallnine.live.R;

public class UsageViewActivity extends BaseActivity {

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        // Opening this screen turns on all five card and goal alert settings, overwriting any
        // earlier choice.
        SpUtil.getInstance().putBoolean("redAndYellowCard", true);
        SpUtil.getInstance().putBoolean("goalSound", true);
        SpUtil.getInstance().putBoolean("goalVibrator", true);
        SpUtil.getInstance().putBoolean("redCardSound", true);
        SpUtil.getInstance().putBoolean("redCardVibrator", true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_usage_view;
    }
}
