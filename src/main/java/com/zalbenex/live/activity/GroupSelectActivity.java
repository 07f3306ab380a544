/*
 * Lists the available groups and returns the tapped one to the caller. launch starts the screen
 * for a result with request code 206, and initListeners asks ResultPresenter for the groups, which
 * arrive in showGroups. There, each row shows a group name, and a tap sends back that group's id
 * and name and then closes the screen.
 */
package com.zalbenex.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.ThemeClassifyBean;

import java.util.List;

import app.presenter2.ResultPresenter;

import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.view.MvpActivity;
import com.smallnine.live.R;

import communityview.GroupSelectView;

public class GroupSelectActivity extends MvpActivity<ResultPresenter> implements GroupSelectView, View.OnClickListener {

    private RecyclerView groupList;

    /**
     * The caller must handle the result; CommunityPublishActivity reads the id and name extras
     * when the result code is 207.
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

    /** One row per group; the tapped group goes back to the composer with result code 207. */
    @Override
    public void showGroups(List<ThemeClassifyBean> groups) {
        BaseQuickAdapter<ThemeClassifyBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<ThemeClassifyBean, BaseViewHolder>(R.layout.item_group_select, groups) {
                    @Override
                    protected void convert(BaseViewHolder holder, ThemeClassifyBean group) {
                        holder.setText(R.id.tv_name, group.getName());
                    }
                };
        // The position indexes the same list the adapter was built from, so the extras match the
        // tapped row.
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent data = new Intent();
            data.putExtra("id", groups.get(position).getId());
            data.putExtra("name", groups.get(position).getName());
            setResult(207, data);
            finish();
        });
        // The layout manager and adapter are replaced on each call, so a new group list fully
        // replaces the old one.
        groupList.setLayoutManager(new LinearLayoutManager(this));
        groupList.setAdapter(adapter);
    }
}
