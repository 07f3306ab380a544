/*
 * Shows the creator application screen: it inflates its layout, binds a SchedulePresenter with
 * itself as the view, and sets the title, while its listener setup and click handler do nothing.
 */
package com.zalbenex.live.activity;

import android.view.View;

import app.presenter2.SchedulePresenter;

import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.view.MvpActivity;
import com.smallnine.live.R;

import communityview.CreatorApplyView;

public class CreatorApplyActivity extends MvpActivity<SchedulePresenter> implements CreatorApplyView, View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_creator_apply;
    }

    @Override
    protected SchedulePresenter createPresenter() {
        return new SchedulePresenter(this);
    }

    @Override
    protected void initViews() {

        setTitleText(ResUtils.getContextString(this, R.string.title_creator_apply));
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onClick(View view) {

    }
}
