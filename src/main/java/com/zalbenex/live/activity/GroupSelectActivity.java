package com.zalbenex.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.presenter2.ResultPresenter;

import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.view.MvpActivity;
import com.smallnine.live.R;

import communityview.GroupSelectView;

public class GroupSelectActivity extends MvpActivity<ResultPresenter> implements GroupSelectView, View.OnClickListener {

    private RecyclerView groupList;

    /**
     * This opens the group picker with request code 206. The caller's onActivityResult matches on
     * result code 207, not on this request code.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, GroupSelectActivity.class);
        activity.startActivityForResult(intent, 206);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_select;
    }

    @Override
    protected ResultPresenter createPresenter() {
        return new ResultPresenter(this);
    }

    @Override
    protected void initViews() {
        setTitleText(ResUtils.getContextString(this, R.string.select_group));
        groupList = findViewById(R.id.recyclerView);

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initListeners() {
        presenter.loadGroups();
    }
}
