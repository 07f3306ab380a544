/*
 * Shows the common-problem list. The adapter is attached to the list first, then the presenter is
 * asked for the problems and hands them back through showProblems, which replaces the whole list.
 */
package com.zalbenex.live.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.ProblemView;

import com.zalbenex.live.adapter.CommonProblemAdapter;
import com.zalbenex.live.model.ProblemBean;
import com.zalbenex.live.presenter.user.ProblemPresenter;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.view.MvpActivity;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 常见问题
 */

public class CommonProblemActivity extends MvpActivity<ProblemPresenter> implements View.OnClickListener,
        ProblemView {
    private RecyclerView recyclerView;
    /**
     * Created in initListeners; null until then.
     */
    private CommonProblemAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_problem;
    }

    @Override
    protected void initViews() {
        setTitleText(ResUtils.getContextString(this, R.string.user_common_problem));
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    protected void initListeners() {
        adapter = new CommonProblemAdapter(R.layout.item_common_problem, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Loaded once, after the adapter exists, since showProblems writes into it; there is no
        // refresh or paging here.
        presenter.loadProblems();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected ProblemPresenter createPresenter() {
        return new ProblemPresenter(CommonProblemActivity.this);
    }

    @Override
    public void showProblems(List<ProblemBean> beans) {
        // A null result leaves whatever rows are already shown.
        if (beans != null) {
            adapter.setList(beans);
        }
    }
}
